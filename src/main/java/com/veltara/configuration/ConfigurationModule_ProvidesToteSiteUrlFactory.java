/*
 * Supplies the tote site URL string by fetching an Environment from its provider and passing it to
 * ConfigurationModule.INSTANCE.providesToteSiteUrl. The static method checks the result through
 * Preconditions.checkNotNullFromProvides, so a null URL fails at that point rather than reaching a
 * consumer.
 */
package com.veltara.configuration;

import com.veltara.core.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesToteSiteUrlFactory implements Factory<String> {
  private final Provider<Environment> environmentProvider;

  public ConfigurationModule_ProvidesToteSiteUrlFactory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public String get() {
    // The Environment is fetched on every call. The URL is recomputed each time and is not cached
    // by this factory.
    return providesToteSiteUrl(environmentProvider.get());
  }

  public static ConfigurationModule_ProvidesToteSiteUrlFactory create(
      Provider<Environment> environmentProvider) {
    return new ConfigurationModule_ProvidesToteSiteUrlFactory(environmentProvider);
  }

  public static String providesToteSiteUrl(Environment environment) {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesToteSiteUrl(environment));
  }
}
