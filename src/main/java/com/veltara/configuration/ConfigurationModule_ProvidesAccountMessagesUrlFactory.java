/*
 * Supplies the account messages URL string by giving the Environment to
 * ConfigurationModule.INSTANCE.
 */
package com.veltara.configuration;

import com.veltara.core.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesAccountMessagesUrlFactory implements Factory<String> {
  private final Provider<Environment> environmentProvider;

  public ConfigurationModule_ProvidesAccountMessagesUrlFactory(
      Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public String get() {
    // get() reads the Environment again and rebuilds the URL on each call; nothing is memoized in
    // this factory.
    return providesAccountMessagesUrl(environmentProvider.get());
  }

  public static ConfigurationModule_ProvidesAccountMessagesUrlFactory create(
      Provider<Environment> environmentProvider) {
    // The factory keeps only the provider, so create() does not touch the Environment yet.
    return new ConfigurationModule_ProvidesAccountMessagesUrlFactory(environmentProvider);
  }

  public static String providesAccountMessagesUrl(Environment environment) {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesAccountMessagesUrl(environment));
  }
}
