/*
 * Supplies the account summary URL string from ConfigurationModule.INSTANCE, given the current
 * Environment.
 */
package com.veltara.configuration;

import com.veltara.core.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesAccountSummaryUrlFactory implements Factory<String> {
  private final Provider<Environment> environmentProvider;

  public ConfigurationModule_ProvidesAccountSummaryUrlFactory(
      Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public String get() {
    // Each call makes a new Environment lookup and URL computation; the factory holds no result.
    return providesAccountSummaryUrl(environmentProvider.get());
  }

  public static ConfigurationModule_ProvidesAccountSummaryUrlFactory create(
      Provider<Environment> environmentProvider) {
    return new ConfigurationModule_ProvidesAccountSummaryUrlFactory(environmentProvider);
  }

  public static String providesAccountSummaryUrl(Environment environment) {
    // Can be called directly with an Environment, bypassing the provider; a null from the module
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesAccountSummaryUrl(environment));
  }
}
