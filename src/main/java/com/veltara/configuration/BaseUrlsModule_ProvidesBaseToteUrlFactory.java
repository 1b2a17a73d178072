/*
 * Produces the base tote URL string from the Environment, delegating the computation to
 * BaseUrlsModule.INSTANCE.
 */
package com.veltara.configuration;

import com.veltara.core.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseUrlsModule_ProvidesBaseToteUrlFactory implements Factory<String> {
  private final Provider<Environment> environmentProvider;

  public BaseUrlsModule_ProvidesBaseToteUrlFactory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public String get() {
    // Each get() reads the Environment again and recomputes the URL; this factory stores no
    // result.
    return providesBaseToteUrl(environmentProvider.get());
  }

  public static BaseUrlsModule_ProvidesBaseToteUrlFactory create(
      Provider<Environment> environmentProvider) {
    return new BaseUrlsModule_ProvidesBaseToteUrlFactory(environmentProvider);
  }

  public static String providesBaseToteUrl(Environment environment) {
    // checkNotNullFromProvides turns a null URL into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(BaseUrlsModule.INSTANCE.providesBaseToteUrl(environment));
  }
}
