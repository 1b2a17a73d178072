/*
 * Builds the AccountApi for Dagger from a URL string and an OkHttpClient. get reads the two
 * providers in that order and passes the values to providesAccountApi. That method delegates to
 * the ProvidesAuthenticationModule singleton and fails with NullPointerException if the result is
 * null. The factory stores nothing but the two providers.
 */
package com.veltara.authentication.di;

import com.veltara.authentication.api.AccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProvidesAuthenticationModule_ProvidesAccountApiFactory implements Factory<AccountApi> {
  private final Provider<String> urlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProvidesAuthenticationModule_ProvidesAccountApiFactory(Provider<String> urlProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.urlProvider = urlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AccountApi get() {
    return providesAccountApi(urlProvider.get(), okHttpClientProvider.get());
  }

  public static ProvidesAuthenticationModule_ProvidesAccountApiFactory create(
      Provider<String> urlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ProvidesAuthenticationModule_ProvidesAccountApiFactory(urlProvider, okHttpClientProvider);
  }

  public static AccountApi providesAccountApi(String url, OkHttpClient okHttpClient) {
    // The static form lets callers that already hold both values skip the providers.
    return Preconditions.checkNotNullFromProvides(ProvidesAuthenticationModule.INSTANCE.providesAccountApi(url, okHttpClient));
  }
}
