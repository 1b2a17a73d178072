/*
 * Serves the String from ConfigurationModule.INSTANCE.providesContentfulBaseUrl() on each get(),
 * asking the module again every time and refusing null.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesContentfulBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return providesContentfulBaseUrl();
  }

  public static ConfigurationModule_ProvidesContentfulBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesContentfulBaseUrl() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // cannot yield null.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesContentfulBaseUrl());
  }

  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesContentfulBaseUrlFactory INSTANCE = new ConfigurationModule_ProvidesContentfulBaseUrlFactory();
  }
}
