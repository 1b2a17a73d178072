/*
 * Supplies the password storybook parameter component to the dependency graph: get() hands the
 * held module to the static provides(), which calls the module's provides() and rejects a null
 * result.
 */
package com.veltara.authentication.registration.preview;

import com.veltara.storybook.StorybookParameterComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the password storybook component. Each get() calls the module again, so no result is
 * cached here.
 */
public final class PasswordStorybookComponentModule_ProvidesFactory implements Factory<StorybookParameterComponent<?>> {
  /**
   * The module every get() reads; set once in the constructor and never replaced.
   */
  private final PasswordStorybookComponentModule module;

  public PasswordStorybookComponentModule_ProvidesFactory(PasswordStorybookComponentModule module) {
    this.module = module;
  }

  @Override
  public StorybookParameterComponent<?> get() {
    return provides(module);
  }

  public static PasswordStorybookComponentModule_ProvidesFactory create(
      PasswordStorybookComponentModule module) {
    return new PasswordStorybookComponentModule_ProvidesFactory(module);
  }

  public static StorybookParameterComponent<?> provides(PasswordStorybookComponentModule instance) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, so no caller
    // receives null.
    return Preconditions.checkNotNullFromProvides(instance.provides());
  }
}
