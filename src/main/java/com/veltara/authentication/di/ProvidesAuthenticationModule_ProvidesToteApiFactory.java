/*
 * Builds the ToteApi from a URL string and an OkHttpClient by forwarding both to
 * ProvidesAuthenticationModule.providesToteApi. get pulls the URL and then the client from their
 * providers on each call, and create only stores the providers. The static method can be called
 * with ready values and throws NullPointerException when the module returns null.
 */
package com.veltara.authentication.di;

import com.veltara.authentication.api.ToteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProvidesAuthenticationModule_ProvidesToteApiFactory implements Factory<ToteApi> {
  private final Provider<String> urlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProvidesAuthenticationModule_ProvidesToteApiFactory(Provider<String> urlProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.urlProvider = urlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ToteApi get() {
    // Nothing is cached, so every get runs the module method again.
    return providesToteApi(urlProvider.get(), okHttpClientProvider.get());
  }

  public static ProvidesAuthenticationModule_ProvidesToteApiFactory create(
      Provider<String> urlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ProvidesAuthenticationModule_ProvidesToteApiFactory(urlProvider, okHttpClientProvider);
  }

  public static ToteApi providesToteApi(String url, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ProvidesAuthenticationModule.INSTANCE.providesToteApi(url, okHttpClient));
  }
}
