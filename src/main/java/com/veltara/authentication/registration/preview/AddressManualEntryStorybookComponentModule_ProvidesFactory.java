/*
 * Supplies the address manual entry storybook parameter component to the dependency graph: get()
 * hands the held module to the static provides(), which calls the module's own provides() and
 * rejects a null result.
 */
package com.veltara.authentication.registration.preview;

import com.veltara.storybook.StorybookParameterComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the address manual entry storybook component. Each get() calls the module again, so no result is
 * cached here.
 */
public final class AddressManualEntryStorybookComponentModule_ProvidesFactory implements Factory<StorybookParameterComponent<?>> {
  /**
   * The module every get() reads; set once in the constructor and never replaced.
   */
  private final AddressManualEntryStorybookComponentModule module;

  public AddressManualEntryStorybookComponentModule_ProvidesFactory(AddressManualEntryStorybookComponentModule module) {
    this.module = module;
  }

  @Override
  public StorybookParameterComponent<?> get() {
    return provides(module);
  }

  public static AddressManualEntryStorybookComponentModule_ProvidesFactory create(
      AddressManualEntryStorybookComponentModule module) {
    return new AddressManualEntryStorybookComponentModule_ProvidesFactory(module);
  }

  public static StorybookParameterComponent<?> provides(AddressManualEntryStorybookComponentModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // caller receives null.
    return Preconditions.checkNotNullFromProvides(instance.provides());
  }
}
