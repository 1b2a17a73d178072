/*
 * Exposes the class-name key from DateOfBirthViewModel_HiltModules.KeyModule as a Dagger
 * Factory<String>. provide() delegates to that module and rejects a null result through
 * Preconditions. create() returns one lazily made shared instance, since the factory holds no
 * state.
 */
package com.veltara.authentication.registration.dateofbirth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateOfBirthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DateOfBirthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DateOfBirthViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DateOfBirthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DateOfBirthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
