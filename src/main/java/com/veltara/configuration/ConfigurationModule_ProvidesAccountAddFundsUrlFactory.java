/*
 * Supplies the account add-funds URL string, computed by ConfigurationModule.INSTANCE from the
 * Environment.
 */
package com.veltara.configuration;

import com.veltara.core.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesAccountAddFundsUrlFactory implements Factory<String> {
  private final Provider<Environment> environmentProvider;

  public ConfigurationModule_ProvidesAccountAddFundsUrlFactory(
      Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public String get() {
    // The Environment is pulled from its provider on each call, so the URL follows whatever
    // Environment that provider returns at that moment.
    return providesAccountAddFundsUrl(environmentProvider.get());
  }

  public static ConfigurationModule_ProvidesAccountAddFundsUrlFactory create(
      Provider<Environment> environmentProvider) {
    return new ConfigurationModule_ProvidesAccountAddFundsUrlFactory(environmentProvider);
  }

  public static String providesAccountAddFundsUrl(Environment environment) {
    // A null from the module becomes a NullPointerException, so consumers of this String binding
    // never receive null.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesAccountAddFundsUrl(environment));
  }
}
