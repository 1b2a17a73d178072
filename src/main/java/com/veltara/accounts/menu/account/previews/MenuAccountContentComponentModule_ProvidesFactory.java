/*
 * Wraps a MenuAccountContentComponentModule instance so Dagger can call its provides method
 * through the Factory interface. get forwards to the static provides, which invokes the module
 * method and throws through Preconditions.checkNotNullFromProvides if it returns null. Every call
 * builds a new component, because the module method constructs one each time.
 */
package com.veltara.accounts.menu.account.previews;

import com.veltara.storybook.StorybookComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuAccountContentComponentModule_ProvidesFactory implements Factory<StorybookComponent> {
  private final MenuAccountContentComponentModule module;

  public MenuAccountContentComponentModule_ProvidesFactory(
      MenuAccountContentComponentModule module) {
    this.module = module;
  }

  @Override
  public StorybookComponent get() {
    return provides(module);
  }

  public static MenuAccountContentComponentModule_ProvidesFactory create(
      MenuAccountContentComponentModule module) {
    return new MenuAccountContentComponentModule_ProvidesFactory(module);
  }

  public static StorybookComponent provides(MenuAccountContentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provides());
  }
}
