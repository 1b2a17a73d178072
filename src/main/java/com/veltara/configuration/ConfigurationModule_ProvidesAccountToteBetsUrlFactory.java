/*
 * Supplies the account tote bets URL string, computed from the Environment by
 * ConfigurationModule.INSTANCE.
 */
package com.veltara.configuration;

import com.veltara.core.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesAccountToteBetsUrlFactory implements Factory<String> {
  private final Provider<Environment> environmentProvider;

  public ConfigurationModule_ProvidesAccountToteBetsUrlFactory(
      Provider<Environment> environmentProvider) {
    // Only the provider is stored; the Environment is not requested until get() runs.
    this.environmentProvider = environmentProvider;
  }

  @Override
  public String get() {
    // Each call recomputes the URL from the provider's current Environment.
    return providesAccountToteBetsUrl(environmentProvider.get());
  }

  public static ConfigurationModule_ProvidesAccountToteBetsUrlFactory create(
      Provider<Environment> environmentProvider) {
    return new ConfigurationModule_ProvidesAccountToteBetsUrlFactory(environmentProvider);
  }

  public static String providesAccountToteBetsUrl(Environment environment) {
    // Null results are rejected with NullPointerException before they reach any injection site.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesAccountToteBetsUrl(environment));
  }
}
