/*
 * Supplies the account responsible-gaming URL string, derived by ConfigurationModule.INSTANCE from
 * the Environment.
 */
package com.veltara.configuration;

import com.veltara.core.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesAccountResponsibleGamingUrlFactory implements Factory<String> {
  private final Provider<Environment> environmentProvider;

  public ConfigurationModule_ProvidesAccountResponsibleGamingUrlFactory(
      Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public String get() {
    // Resolves the Environment afresh on every get() and passes it straight to the static provider
    // method.
    return providesAccountResponsibleGamingUrl(environmentProvider.get());
  }

  public static ConfigurationModule_ProvidesAccountResponsibleGamingUrlFactory create(
      Provider<Environment> environmentProvider) {
    return new ConfigurationModule_ProvidesAccountResponsibleGamingUrlFactory(environmentProvider);
  }

  public static String providesAccountResponsibleGamingUrl(Environment environment) {
    // Fails with NullPointerException if the module yields null, so a missing URL surfaces at
    // injection rather than later, when the URL is used.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesAccountResponsibleGamingUrl(environment));
  }
}
