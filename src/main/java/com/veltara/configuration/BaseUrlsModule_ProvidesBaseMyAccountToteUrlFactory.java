/*
 * Produces the base MyAccount tote URL string by passing the Environment from its provider to
 * BaseUrlsModule.INSTANCE.
 */
package com.veltara.configuration;

import com.veltara.core.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseUrlsModule_ProvidesBaseMyAccountToteUrlFactory implements Factory<String> {
  private final Provider<Environment> environmentProvider;

  public BaseUrlsModule_ProvidesBaseMyAccountToteUrlFactory(
      Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public String get() {
    // The Environment is read from its provider on each get(), so the URL is recomputed on every
    // call rather than fixed when the factory is built.
    return providesBaseMyAccountToteUrl(environmentProvider.get());
  }

  public static BaseUrlsModule_ProvidesBaseMyAccountToteUrlFactory create(
      Provider<Environment> environmentProvider) {
    return new BaseUrlsModule_ProvidesBaseMyAccountToteUrlFactory(environmentProvider);
  }

  public static String providesBaseMyAccountToteUrl(Environment environment) {
    // A null URL from the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(BaseUrlsModule.INSTANCE.providesBaseMyAccountToteUrl(environment));
  }
}
