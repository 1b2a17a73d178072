/*
 * Provides the String of providesIntercomApiKey() on the module singleton, fetched on each get()
 * call and checked for null.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesIntercomApiKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return providesIntercomApiKey();
  }

  public static ConfigurationModule_ProvidesIntercomApiKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This method can be called without a factory and carries the same null check.
   */
  public static String providesIntercomApiKey() {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesIntercomApiKey());
  }

  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesIntercomApiKeyFactory INSTANCE = new ConfigurationModule_ProvidesIntercomApiKeyFactory();
  }
}
