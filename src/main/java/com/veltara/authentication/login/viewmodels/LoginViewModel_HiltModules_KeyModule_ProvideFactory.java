/*
 * Hands Dagger the string that LoginViewModel_HiltModules.KeyModule.provide() returns. Both get()
 * and the static provide() lead to that call, and create() always returns the one shared factory
 * rather than building a new one.
 */
package com.veltara.authentication.login.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails at this call if the key module returns null.
    return Preconditions.checkNotNullFromProvides(LoginViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is created only when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final LoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
