/*
 * Builds the LocationApi from a base URL string and an OkHttpClient. get pulls both values from
 * their providers, base URL first, and passes them to providesLocationApi, which forwards to the
 * ProvidesAuthenticationModule singleton. checkNotNullFromProvides turns a null result into a
 * NullPointerException instead of handing null on.
 */
package com.veltara.authentication.di;

import com.veltara.authentication.api.LocationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProvidesAuthenticationModule_ProvidesLocationApiFactory implements Factory<LocationApi> {
  /**
   * Which URL this yields depends only on the provider given to create or to the constructor.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProvidesAuthenticationModule_ProvidesLocationApiFactory(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LocationApi get() {
    return providesLocationApi(baseUrlProvider.get(), okHttpClientProvider.get());
  }

  public static ProvidesAuthenticationModule_ProvidesLocationApiFactory create(
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ProvidesAuthenticationModule_ProvidesLocationApiFactory(baseUrlProvider, okHttpClientProvider);
  }

  public static LocationApi providesLocationApi(String baseUrl, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ProvidesAuthenticationModule.INSTANCE.providesLocationApi(baseUrl, okHttpClient));
  }
}
