/*
 * Turns providesContentfulEntryContactUs() on the ConfigurationModule singleton into a String
 * factory that reads it again on every get() and throws NullPointerException when it is null.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesContentfulEntryContactUsFactory implements Factory<String> {
  @Override
  public String get() {
    return providesContentfulEntryContactUs();
  }

  public static ConfigurationModule_ProvidesContentfulEntryContactUsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesContentfulEntryContactUs() {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesContentfulEntryContactUs());
  }

  /**
   * Holds the one instance that create() returns; the factory keeps no state, so sharing it
   * changes nothing.
   */
  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesContentfulEntryContactUsFactory INSTANCE = new ConfigurationModule_ProvidesContentfulEntryContactUsFactory();
  }
}
