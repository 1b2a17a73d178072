/*
 * Wraps MenuMainContentComponentModule.provides() as a Factory. Because that method is not static,
 * the factory keeps the module instance passed to its constructor or create() and calls through it
 * on every get().
 */
package com.veltara.accounts.menu.main_menu.previews;

import com.veltara.storybook.StorybookComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuMainContentComponentModule_ProvidesFactory implements Factory<StorybookComponent> {
  private final MenuMainContentComponentModule module;

  public MenuMainContentComponentModule_ProvidesFactory(MenuMainContentComponentModule module) {
    this.module = module;
  }

  @Override
  public StorybookComponent get() {
    return provides(module);
  }

  public static MenuMainContentComponentModule_ProvidesFactory create(
      MenuMainContentComponentModule module) {
    return new MenuMainContentComponentModule_ProvidesFactory(module);
  }

  public static StorybookComponent provides(MenuMainContentComponentModule instance) {
    // Throws NullPointerException when the module's provides() returns null.
    return Preconditions.checkNotNullFromProvides(instance.provides());
  }
}
