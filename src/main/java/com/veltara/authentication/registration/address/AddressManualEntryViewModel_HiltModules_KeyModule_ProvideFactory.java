/*
 * Serves the AddressManualEntryViewModel key string as a Factory<String>. create() returns one
 * shared instance, built on first use of InstanceHolder. Both get() and the static provide() read
 * KeyModule.provide() and throw if the result is null.
 */
package com.veltara.authentication.registration.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressManualEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddressManualEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddressManualEntryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddressManualEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressManualEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
