/*
 * Supplies the account withdraw-funds URL string, derived from the Environment by
 * ConfigurationModule.INSTANCE.
 */
package com.veltara.configuration;

import com.veltara.core.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesAccountWithdrawFundsUrlFactory implements Factory<String> {
  private final Provider<Environment> environmentProvider;

  public ConfigurationModule_ProvidesAccountWithdrawFundsUrlFactory(
      Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public String get() {
    // Looks up the Environment on each call and recomputes the URL; no value is cached between
    // calls.
    return providesAccountWithdrawFundsUrl(environmentProvider.get());
  }

  public static ConfigurationModule_ProvidesAccountWithdrawFundsUrlFactory create(
      Provider<Environment> environmentProvider) {
    return new ConfigurationModule_ProvidesAccountWithdrawFundsUrlFactory(environmentProvider);
  }

  public static String providesAccountWithdrawFundsUrl(Environment environment) {
    // The static method can be used without a factory instance; a null URL raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesAccountWithdrawFundsUrl(environment));
  }
}
