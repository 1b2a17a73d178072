/*
 * Lets Dagger reach MenuAccountSectionsComponentModule.provides through the Factory interface by
 * holding the module instance given to the constructor or create. get calls the static provides,
 * which runs the module method and fails through Preconditions.checkNotNullFromProvides on a null
 * result. Because the module constructs a component on each call, repeated get calls return
 * distinct objects.
 */
package com.veltara.accounts.menu.account.previews;

import com.veltara.storybook.StorybookComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuAccountSectionsComponentModule_ProvidesFactory implements Factory<StorybookComponent> {
  private final MenuAccountSectionsComponentModule module;

  public MenuAccountSectionsComponentModule_ProvidesFactory(
      MenuAccountSectionsComponentModule module) {
    this.module = module;
  }

  @Override
  public StorybookComponent get() {
    return provides(module);
  }

  public static MenuAccountSectionsComponentModule_ProvidesFactory create(
      MenuAccountSectionsComponentModule module) {
    return new MenuAccountSectionsComponentModule_ProvidesFactory(module);
  }

  public static StorybookComponent provides(MenuAccountSectionsComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provides());
  }
}
