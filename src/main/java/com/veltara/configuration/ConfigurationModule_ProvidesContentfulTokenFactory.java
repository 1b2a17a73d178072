/*
 * Hands the module's token String to injection sites. get() re-reads it from
 * ConfigurationModule.INSTANCE every time and rejects null.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesContentfulTokenFactory implements Factory<String> {
  @Override
  public String get() {
    return providesContentfulToken();
  }

  /**
   * create() returns a shared instance rather than a new one.
   */
  public static ConfigurationModule_ProvidesContentfulTokenFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesContentfulToken() {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesContentfulToken());
  }

  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesContentfulTokenFactory INSTANCE = new ConfigurationModule_ProvidesContentfulTokenFactory();
  }
}
