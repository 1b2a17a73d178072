/*
 * Provides the cluster String from the module singleton's providesPusherCluster() on each get();
 * create() hands back one shared, stateless factory.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesPusherClusterFactory implements Factory<String> {
  @Override
  public String get() {
    return providesPusherCluster();
  }

  public static ConfigurationModule_ProvidesPusherClusterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesPusherCluster() {
    // NullPointerException is thrown if the module yields null.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesPusherCluster());
  }

  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesPusherClusterFactory INSTANCE = new ConfigurationModule_ProvidesPusherClusterFactory();
  }
}
