/*
 * Supplies the FAQs entry String from ConfigurationModule.INSTANCE each time get() runs, with a
 * null check on the way out.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesContentfulEntryFAQsFactory implements Factory<String> {
  @Override
  public String get() {
    return providesContentfulEntryFAQs();
  }

  public static ConfigurationModule_ProvidesContentfulEntryFAQsFactory create() {
    // Returns the same instance on every call; no new factory is made.
    return InstanceHolder.INSTANCE;
  }

  public static String providesContentfulEntryFAQs() {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesContentfulEntryFAQs());
  }

  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesContentfulEntryFAQsFactory INSTANCE = new ConfigurationModule_ProvidesContentfulEntryFAQsFactory();
  }
}
