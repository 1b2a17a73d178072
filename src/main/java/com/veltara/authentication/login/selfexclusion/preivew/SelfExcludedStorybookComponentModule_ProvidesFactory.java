/*
 * Exposes SelfExcludedStorybookComponentModule's provides method as a Dagger Factory for a plain
 * storybook component. The factory keeps the module it was created with and calls it on every get.
 */
package com.veltara.authentication.login.selfexclusion.preivew;

import com.veltara.storybook.StorybookComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfExcludedStorybookComponentModule_ProvidesFactory implements Factory<StorybookComponent> {
  private final SelfExcludedStorybookComponentModule module;

  public SelfExcludedStorybookComponentModule_ProvidesFactory(
      SelfExcludedStorybookComponentModule module) {
    this.module = module;
  }

  @Override
  public StorybookComponent get() {
    return provides(module);
  }

  public static SelfExcludedStorybookComponentModule_ProvidesFactory create(
      SelfExcludedStorybookComponentModule module) {
    return new SelfExcludedStorybookComponentModule_ProvidesFactory(module);
  }

  /**
   * The static form lets a caller invoke a module without creating a factory; a null return throws
   * NullPointerException instead of entering the set.
   */
  public static StorybookComponent provides(SelfExcludedStorybookComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provides());
  }
}
