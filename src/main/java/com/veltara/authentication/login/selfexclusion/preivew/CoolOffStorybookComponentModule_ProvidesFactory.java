/*
 * Exposes CoolOffStorybookComponentModule's provides method as a Dagger Factory for a plain
 * storybook component. The factory keeps the module it was created with and calls it on every get.
 */
package com.veltara.authentication.login.selfexclusion.preivew;

import com.veltara.storybook.StorybookComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoolOffStorybookComponentModule_ProvidesFactory implements Factory<StorybookComponent> {
  private final CoolOffStorybookComponentModule module;

  public CoolOffStorybookComponentModule_ProvidesFactory(CoolOffStorybookComponentModule module) {
    this.module = module;
  }

  @Override
  public StorybookComponent get() {
    return provides(module);
  }

  public static CoolOffStorybookComponentModule_ProvidesFactory create(
      CoolOffStorybookComponentModule module) {
    return new CoolOffStorybookComponentModule_ProvidesFactory(module);
  }

  /**
   * The static form lets a caller invoke a module without creating a factory; a null return throws
   * NullPointerException instead of entering the set.
   */
  public static StorybookComponent provides(CoolOffStorybookComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provides());
  }
}
