/*
 * Supplies the account transactions URL string, built by ConfigurationModule.INSTANCE from the
 * Environment taken from its provider.
 */
package com.veltara.configuration;

import com.veltara.core.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesAccountTransactionsUrlFactory implements Factory<String> {
  private final Provider<Environment> environmentProvider;

  public ConfigurationModule_ProvidesAccountTransactionsUrlFactory(
      Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public String get() {
    // The Environment is fetched on each call, so two get() calls can yield different URLs if the
    // provider returns different Environments.
    return providesAccountTransactionsUrl(environmentProvider.get());
  }

  public static ConfigurationModule_ProvidesAccountTransactionsUrlFactory create(
      Provider<Environment> environmentProvider) {
    return new ConfigurationModule_ProvidesAccountTransactionsUrlFactory(environmentProvider);
  }

  public static String providesAccountTransactionsUrl(Environment environment) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesAccountTransactionsUrl(environment));
  }
}
