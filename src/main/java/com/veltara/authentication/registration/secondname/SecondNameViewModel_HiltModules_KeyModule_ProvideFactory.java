/*
 * Exposes KeyModule.provide() as a shared factory of the SecondNameViewModel key string; the
 * factory takes no dependencies.
 */
package com.veltara.authentication.registration.secondname;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SecondNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if provide() returns null; provide()
    // returns a string constant, so the check always passes.
    return Preconditions.checkNotNullFromProvides(SecondNameViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SecondNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecondNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
