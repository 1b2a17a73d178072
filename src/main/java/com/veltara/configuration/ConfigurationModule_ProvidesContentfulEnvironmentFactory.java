/*
 * Forwards each get() to ConfigurationModule.INSTANCE.providesContentfulEnvironment() and returns
 * its String after a not-null check.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesContentfulEnvironmentFactory implements Factory<String> {
  @Override
  public String get() {
    return providesContentfulEnvironment();
  }

  public static ConfigurationModule_ProvidesContentfulEnvironmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesContentfulEnvironment() {
    // A null here throws NullPointerException when the value is provided rather than later, where
    // it is used.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesContentfulEnvironment());
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create() first touches the holder class.
     */
    private static final ConfigurationModule_ProvidesContentfulEnvironmentFactory INSTANCE = new ConfigurationModule_ProvidesContentfulEnvironmentFactory();
  }
}
