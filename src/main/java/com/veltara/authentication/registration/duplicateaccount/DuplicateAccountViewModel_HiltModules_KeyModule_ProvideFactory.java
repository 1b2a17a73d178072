/*
 * Wraps DuplicateAccountViewModel_HiltModules.KeyModule.provide() as a Dagger Factory<String>.
 * provide() passes the module's string through Preconditions.checkNotNullFromProvides, so a null
 * result fails there. create() hands out a single stateless instance held in a nested class and
 * initialised on first use.
 */
package com.veltara.authentication.registration.duplicateaccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DuplicateAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DuplicateAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DuplicateAccountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DuplicateAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DuplicateAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
