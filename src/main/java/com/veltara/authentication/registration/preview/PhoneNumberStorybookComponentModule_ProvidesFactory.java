/*
 * Supplies the phone number storybook parameter component to the dependency graph: get() hands the
 * held module to the static provides(), which calls the module's provides() and rejects a null
 * result.
 */
package com.veltara.authentication.registration.preview;

import com.veltara.storybook.StorybookParameterComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the phone number storybook component. Each get() calls the module again, so no result is
 * cached here.
 */
public final class PhoneNumberStorybookComponentModule_ProvidesFactory implements Factory<StorybookParameterComponent<?>> {
  /**
   * The module every get() reads; set once in the constructor and never replaced.
   */
  private final PhoneNumberStorybookComponentModule module;

  public PhoneNumberStorybookComponentModule_ProvidesFactory(PhoneNumberStorybookComponentModule module) {
    this.module = module;
  }

  @Override
  public StorybookParameterComponent<?> get() {
    return provides(module);
  }

  public static PhoneNumberStorybookComponentModule_ProvidesFactory create(
      PhoneNumberStorybookComponentModule module) {
    return new PhoneNumberStorybookComponentModule_ProvidesFactory(module);
  }

  public static StorybookParameterComponent<?> provides(PhoneNumberStorybookComponentModule instance) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, so no caller
    // receives null.
    return Preconditions.checkNotNullFromProvides(instance.provides());
  }
}
