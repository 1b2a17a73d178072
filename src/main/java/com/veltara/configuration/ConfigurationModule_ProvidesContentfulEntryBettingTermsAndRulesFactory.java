/*
 * Wraps one module method as an injectable String source. get() and the static method both go to
 * ConfigurationModule.INSTANCE, nothing is cached here, and create() returns one shared stateless
 * factory.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesContentfulEntryBettingTermsAndRulesFactory implements Factory<String> {
  @Override
  public String get() {
    return providesContentfulEntryBettingTermsAndRules();
  }

  public static ConfigurationModule_ProvidesContentfulEntryBettingTermsAndRulesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesContentfulEntryBettingTermsAndRules() {
    // A null from the module throws NullPointerException here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesContentfulEntryBettingTermsAndRules());
  }

  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesContentfulEntryBettingTermsAndRulesFactory INSTANCE = new ConfigurationModule_ProvidesContentfulEntryBettingTermsAndRulesFactory();
  }
}
