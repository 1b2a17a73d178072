/*
 * Supplies a token string from ConfigurationModule.INSTANCE, with no dependencies, through a
 * single lazily built factory instance.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesAppsFlyerTokenFactory implements Factory<String> {
  @Override
  public String get() {
    return providesAppsFlyerToken();
  }

  public static ConfigurationModule_ProvidesAppsFlyerTokenFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesAppsFlyerToken() {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesAppsFlyerToken());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when the holder class is first initialized on the first create() call.
     */
    private static final ConfigurationModule_ProvidesAppsFlyerTokenFactory INSTANCE = new ConfigurationModule_ProvidesAppsFlyerTokenFactory();
  }
}
