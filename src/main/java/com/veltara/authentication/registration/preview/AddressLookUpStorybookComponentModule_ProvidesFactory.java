/*
 * Supplies the address look up storybook parameter component to the dependency graph: get() passes
 * the held module to the static provides(), which calls the module's provides() and rejects a null
 * result.
 */
package com.veltara.authentication.registration.preview;

import com.veltara.storybook.StorybookParameterComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the address look up storybook component. Each get() calls the module again, so no result is
 * cached here.
 */
public final class AddressLookUpStorybookComponentModule_ProvidesFactory implements Factory<StorybookParameterComponent<?>> {
  /**
   * The module every get() reads; set once in the constructor and never replaced.
   */
  private final AddressLookUpStorybookComponentModule module;

  public AddressLookUpStorybookComponentModule_ProvidesFactory(AddressLookUpStorybookComponentModule module) {
    this.module = module;
  }

  @Override
  public StorybookParameterComponent<?> get() {
    return provides(module);
  }

  public static AddressLookUpStorybookComponentModule_ProvidesFactory create(
      AddressLookUpStorybookComponentModule module) {
    return new AddressLookUpStorybookComponentModule_ProvidesFactory(module);
  }

  public static StorybookParameterComponent<?> provides(AddressLookUpStorybookComponentModule instance) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, so no caller
    // receives null.
    return Preconditions.checkNotNullFromProvides(instance.provides());
  }
}
