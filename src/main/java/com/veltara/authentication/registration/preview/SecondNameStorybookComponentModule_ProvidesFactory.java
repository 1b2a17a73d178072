/*
 * Supplies the second name storybook parameter component to the dependency graph: get() hands the
 * held module to the static provides(), which calls the module's provides() and rejects a null
 * result.
 */
package com.veltara.authentication.registration.preview;

import com.veltara.storybook.StorybookParameterComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the second name storybook component. Each get() calls the module again, so no result is
 * cached here.
 */
public final class SecondNameStorybookComponentModule_ProvidesFactory implements Factory<StorybookParameterComponent<?>> {
  /**
   * The module every get() reads; set once in the constructor and never replaced.
   */
  private final SecondNameStorybookComponentModule module;

  public SecondNameStorybookComponentModule_ProvidesFactory(SecondNameStorybookComponentModule module) {
    this.module = module;
  }

  @Override
  public StorybookParameterComponent<?> get() {
    return provides(module);
  }

  public static SecondNameStorybookComponentModule_ProvidesFactory create(
      SecondNameStorybookComponentModule module) {
    return new SecondNameStorybookComponentModule_ProvidesFactory(module);
  }

  public static StorybookParameterComponent<?> provides(SecondNameStorybookComponentModule instance) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, so no caller
    // receives null.
    return Preconditions.checkNotNullFromProvides(instance.provides());
  }
}
