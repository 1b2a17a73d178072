/*
 * Exposes the FirstNameViewModel key string as a Factory: get() and the static provide() both
 * return KeyModule.provide(), and create() returns one shared instance from the holder class.
 */
package com.veltara.authentication.registration.firstname;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FirstNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a missing key fails
    // here.
    return Preconditions.checkNotNullFromProvides(FirstNameViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FirstNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirstNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
