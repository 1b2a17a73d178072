/*
 * Makes providesContentfulEntryResponsibleGambling() of ConfigurationModule.INSTANCE available as
 * a Factory<String>, calling it on every get() without caching here.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesContentfulEntryResponsibleGamblingFactory implements Factory<String> {
  @Override
  public String get() {
    return providesContentfulEntryResponsibleGambling();
  }

  public static ConfigurationModule_ProvidesContentfulEntryResponsibleGamblingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesContentfulEntryResponsibleGambling() {
    // The value is checked here: null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesContentfulEntryResponsibleGambling());
  }

  /**
   * The instance is created by class initialisation on the first create() and shared after that.
   */
  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesContentfulEntryResponsibleGamblingFactory INSTANCE = new ConfigurationModule_ProvidesContentfulEntryResponsibleGamblingFactory();
  }
}
