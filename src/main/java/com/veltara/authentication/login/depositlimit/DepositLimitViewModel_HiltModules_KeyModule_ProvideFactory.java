/*
 * Hands out the DepositLimitViewModel key string from KeyModule, checked non-null by
 * checkNotNullFromProvides. The factory has no state, so create() returns one shared instance,
 * built lazily when InstanceHolder is first loaded.
 */
package com.veltara.authentication.login.depositlimit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositLimitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DepositLimitViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DepositLimitViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DepositLimitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepositLimitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
