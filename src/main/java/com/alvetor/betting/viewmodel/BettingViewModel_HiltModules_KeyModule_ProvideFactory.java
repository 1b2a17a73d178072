/*
 * Supplies the BettingViewModel key string as a Dagger Factory. create() returns one shared
 * instance, built when InstanceHolder is first used. provide() checks KeyModule.provide() for null
 * through Preconditions before returning it.
 */
package com.alvetor.betting.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BettingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
