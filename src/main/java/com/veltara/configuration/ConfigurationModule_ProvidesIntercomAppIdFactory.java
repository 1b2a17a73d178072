/*
 * Wraps providesIntercomAppId() of ConfigurationModule.INSTANCE as a Factory<String>. Each get()
 * asks the module again and fails with NullPointerException on null.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesIntercomAppIdFactory implements Factory<String> {
  @Override
  public String get() {
    return providesIntercomAppId();
  }

  public static ConfigurationModule_ProvidesIntercomAppIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesIntercomAppId() {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesIntercomAppId());
  }

  /**
   * Created lazily on the first create() and shared after that.
   */
  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesIntercomAppIdFactory INSTANCE = new ConfigurationModule_ProvidesIntercomAppIdFactory();
  }
}
