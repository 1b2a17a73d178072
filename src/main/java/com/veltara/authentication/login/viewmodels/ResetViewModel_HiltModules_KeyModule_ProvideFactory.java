/*
 * Exposes KeyModule.provide() to Dagger as a Factory of String, which supplies ResetViewModel's
 * key.
 */
package com.veltara.authentication.login.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no fields, so every create() call returns one shared instance. That instance
    // is built when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() returns null, since a @Provides method must not return null unless it is
    // marked nullable.
    return Preconditions.checkNotNullFromProvides(ResetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ResetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
