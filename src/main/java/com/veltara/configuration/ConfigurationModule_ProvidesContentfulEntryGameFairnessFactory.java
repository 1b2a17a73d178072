/*
 * Exposes the module's game fairness entry String through get() and a static method. Both read
 * ConfigurationModule.INSTANCE afresh and reject null with NullPointerException.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesContentfulEntryGameFairnessFactory implements Factory<String> {
  @Override
  public String get() {
    return providesContentfulEntryGameFairness();
  }

  public static ConfigurationModule_ProvidesContentfulEntryGameFairnessFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesContentfulEntryGameFairness() {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesContentfulEntryGameFairness());
  }

  /**
   * Lazy holder: the instance exists only after create() is first called.
   */
  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesContentfulEntryGameFairnessFactory INSTANCE = new ConfigurationModule_ProvidesContentfulEntryGameFairnessFactory();
  }
}
