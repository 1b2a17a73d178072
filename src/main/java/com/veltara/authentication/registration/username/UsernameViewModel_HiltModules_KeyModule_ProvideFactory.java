/*
 * Wraps KeyModule.provide() in a shared factory that returns the UsernameViewModel key string.
 */
package com.veltara.authentication.registration.username;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsernameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UsernameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException on a null result; the constant string never triggers it.
    return Preconditions.checkNotNullFromProvides(UsernameViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the JVM creates INSTANCE once, the first time create() touches this class.
   */
  private static final class InstanceHolder {
    private static final UsernameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UsernameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
