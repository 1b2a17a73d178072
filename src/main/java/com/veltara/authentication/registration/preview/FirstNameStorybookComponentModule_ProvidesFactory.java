/*
 * Supplies the first name storybook parameter component to the dependency graph: get() hands the
 * held module to the static provides(), which calls the module's provides() and rejects a null
 * result.
 */
package com.veltara.authentication.registration.preview;

import com.veltara.storybook.StorybookParameterComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the first name storybook component. Each get() calls the module again, so no result is
 * cached here.
 */
public final class FirstNameStorybookComponentModule_ProvidesFactory implements Factory<StorybookParameterComponent<?>> {
  /**
   * The module every get() reads; set once in the constructor and never replaced.
   */
  private final FirstNameStorybookComponentModule module;

  public FirstNameStorybookComponentModule_ProvidesFactory(FirstNameStorybookComponentModule module) {
    this.module = module;
  }

  @Override
  public StorybookParameterComponent<?> get() {
    return provides(module);
  }

  public static FirstNameStorybookComponentModule_ProvidesFactory create(
      FirstNameStorybookComponentModule module) {
    return new FirstNameStorybookComponentModule_ProvidesFactory(module);
  }

  public static StorybookParameterComponent<?> provides(FirstNameStorybookComponentModule instance) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, so no caller
    // receives null.
    return Preconditions.checkNotNullFromProvides(instance.provides());
  }
}
