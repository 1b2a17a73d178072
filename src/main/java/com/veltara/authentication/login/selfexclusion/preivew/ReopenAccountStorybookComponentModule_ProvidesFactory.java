/*
 * Exposes ReopenAccountStorybookComponentModule's provides method as a Dagger Factory for a
 * parameterized storybook component. The factory keeps the module it was created with and calls it
 * on every get.
 */
package com.veltara.authentication.login.selfexclusion.preivew;

import com.veltara.storybook.StorybookParameterComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReopenAccountStorybookComponentModule_ProvidesFactory implements Factory<StorybookParameterComponent<?>> {
  private final ReopenAccountStorybookComponentModule module;

  public ReopenAccountStorybookComponentModule_ProvidesFactory(
      ReopenAccountStorybookComponentModule module) {
    this.module = module;
  }

  @Override
  public StorybookParameterComponent<?> get() {
    return provides(module);
  }

  public static ReopenAccountStorybookComponentModule_ProvidesFactory create(
      ReopenAccountStorybookComponentModule module) {
    return new ReopenAccountStorybookComponentModule_ProvidesFactory(module);
  }

  /**
   * The static form lets a caller invoke a module without creating a factory; a null return throws
   * NullPointerException instead of entering the set.
   */
  public static StorybookParameterComponent<?> provides(ReopenAccountStorybookComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provides());
  }
}
