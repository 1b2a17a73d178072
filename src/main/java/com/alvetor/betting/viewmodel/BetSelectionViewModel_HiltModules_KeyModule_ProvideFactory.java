/*
 * Supplies the BetSelectionViewModel key string as a Dagger Factory. create() returns one shared
 * instance, built the first time InstanceHolder is touched. provide() passes KeyModule.provide()
 * through Preconditions, which rejects a null before the string is returned.
 */
package com.alvetor.betting.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BetSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BetSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BetSelectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BetSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BetSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
