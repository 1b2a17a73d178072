/*
 * Exposes ResetStorybookComponentModule's provides method as a Dagger Factory for a parameterized
 * storybook component. The factory keeps the module it was created with and calls it on every get.
 */
package com.veltara.authentication.login.preview;

import com.veltara.storybook.StorybookParameterComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetStorybookComponentModule_ProvidesFactory implements Factory<StorybookParameterComponent<?>> {
  private final ResetStorybookComponentModule module;

  public ResetStorybookComponentModule_ProvidesFactory(ResetStorybookComponentModule module) {
    this.module = module;
  }

  @Override
  public StorybookParameterComponent<?> get() {
    return provides(module);
  }

  public static ResetStorybookComponentModule_ProvidesFactory create(
      ResetStorybookComponentModule module) {
    return new ResetStorybookComponentModule_ProvidesFactory(module);
  }

  /**
   * The static form lets a caller invoke a module without creating a factory; a null return throws
   * NullPointerException instead of being handed out.
   */
  public static StorybookParameterComponent<?> provides(ResetStorybookComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provides());
  }
}
