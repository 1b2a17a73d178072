/*
 * Serves the String from providesPusherApiKey() on ConfigurationModule.INSTANCE each time get()
 * runs, without caching it here, after a null check.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesPusherApiKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return providesPusherApiKey();
  }

  public static ConfigurationModule_ProvidesPusherApiKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesPusherApiKey() {
    // A null result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesPusherApiKey());
  }

  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesPusherApiKeyFactory INSTANCE = new ConfigurationModule_ProvidesPusherApiKeyFactory();
  }
}
