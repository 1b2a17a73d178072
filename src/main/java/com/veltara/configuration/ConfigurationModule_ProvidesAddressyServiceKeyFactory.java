/*
 * Supplies a service key string from ConfigurationModule.INSTANCE through one shared factory
 * instance; no dependencies are needed.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesAddressyServiceKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return providesAddressyServiceKey();
  }

  public static ConfigurationModule_ProvidesAddressyServiceKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesAddressyServiceKey() {
    // Each call asks the module again; a null key throws NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesAddressyServiceKey());
  }

  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesAddressyServiceKeyFactory INSTANCE = new ConfigurationModule_ProvidesAddressyServiceKeyFactory();
  }
}
