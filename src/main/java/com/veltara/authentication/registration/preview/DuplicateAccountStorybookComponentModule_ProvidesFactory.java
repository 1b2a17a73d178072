/*
 * Supplies the duplicate account storybook component to the dependency graph: get() hands the held
 * module to the static provides(), which calls the module's provides() and rejects a null result.
 */
package com.veltara.authentication.registration.preview;

import com.veltara.storybook.StorybookComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the duplicate account storybook component. Each get() calls the module again, so no result is
 * cached here.
 */
public final class DuplicateAccountStorybookComponentModule_ProvidesFactory implements Factory<StorybookComponent> {
  /**
   * The module every get() reads; set once in the constructor and never replaced.
   */
  private final DuplicateAccountStorybookComponentModule module;

  public DuplicateAccountStorybookComponentModule_ProvidesFactory(DuplicateAccountStorybookComponentModule module) {
    this.module = module;
  }

  @Override
  public StorybookComponent get() {
    return provides(module);
  }

  public static DuplicateAccountStorybookComponentModule_ProvidesFactory create(
      DuplicateAccountStorybookComponentModule module) {
    return new DuplicateAccountStorybookComponentModule_ProvidesFactory(module);
  }

  public static StorybookComponent provides(DuplicateAccountStorybookComponentModule instance) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, so no caller
    // receives null.
    return Preconditions.checkNotNullFromProvides(instance.provides());
  }
}
