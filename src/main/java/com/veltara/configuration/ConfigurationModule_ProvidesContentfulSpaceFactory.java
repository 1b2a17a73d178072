/*
 * Supplies the space String from the ConfigurationModule singleton on every get(), null-checked,
 * through one shared factory instance.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesContentfulSpaceFactory implements Factory<String> {
  @Override
  public String get() {
    return providesContentfulSpace();
  }

  /**
   * Each call returns the same instance.
   */
  public static ConfigurationModule_ProvidesContentfulSpaceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesContentfulSpace() {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesContentfulSpace());
  }

  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesContentfulSpaceFactory INSTANCE = new ConfigurationModule_ProvidesContentfulSpaceFactory();
  }
}
