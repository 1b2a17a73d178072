/*
 * Supplies the GamStopViewModel key string from KeyModule and rejects a null result through
 * checkNotNullFromProvides. The factory holds no state, so create() always returns one shared
 * instance, built lazily when InstanceHolder is first loaded.
 */
package com.veltara.authentication.gamstop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GamStopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GamStopViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GamStopViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GamStopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GamStopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
