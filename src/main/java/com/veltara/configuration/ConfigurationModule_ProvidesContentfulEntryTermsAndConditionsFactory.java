/*
 * Provides the terms and conditions entry String. get() calls the static method, which asks
 * ConfigurationModule.INSTANCE and throws NullPointerException on null.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesContentfulEntryTermsAndConditionsFactory implements Factory<String> {
  @Override
  public String get() {
    return providesContentfulEntryTermsAndConditions();
  }

  /**
   * There is no constructor argument or state, so one instance from the holder serves every
   * caller.
   */
  public static ConfigurationModule_ProvidesContentfulEntryTermsAndConditionsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesContentfulEntryTermsAndConditions() {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesContentfulEntryTermsAndConditions());
  }

  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesContentfulEntryTermsAndConditionsFactory INSTANCE = new ConfigurationModule_ProvidesContentfulEntryTermsAndConditionsFactory();
  }
}
