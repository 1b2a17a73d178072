/*
 * Supplies the account your-details URL string, computed by ConfigurationModule.INSTANCE from the
 * current Environment.
 */
package com.veltara.configuration;

import com.veltara.core.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesAccountYourDetailsUrlFactory implements Factory<String> {
  private final Provider<Environment> environmentProvider;

  /**
   * Leaves the Environment provider unresolved until get(), so constructing the factory does not
   * request an Environment.
   */
  public ConfigurationModule_ProvidesAccountYourDetailsUrlFactory(
      Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public String get() {
    // Every call recomputes the URL.
    return providesAccountYourDetailsUrl(environmentProvider.get());
  }

  public static ConfigurationModule_ProvidesAccountYourDetailsUrlFactory create(
      Provider<Environment> environmentProvider) {
    return new ConfigurationModule_ProvidesAccountYourDetailsUrlFactory(environmentProvider);
  }

  public static String providesAccountYourDetailsUrl(Environment environment) {
    // Rejects a null URL from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesAccountYourDetailsUrl(environment));
  }
}
