/*
 * Supplies the AuthenticatedApi by passing a URL string and an OkHttpClient to
 * ProvidesAuthenticationModule.providesAuthenticatedToteApi. get pulls fresh values from both
 * providers on each call, and create only wraps the providers. The static method forwards to the
 * module singleton and rejects null.
 */
package com.veltara.authentication.di;

import com.veltara.authentication.api.AuthenticatedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProvidesAuthenticationModule_ProvidesAuthenticatedToteApiFactory implements Factory<AuthenticatedApi> {
  private final Provider<String> urlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProvidesAuthenticationModule_ProvidesAuthenticatedToteApiFactory(
      Provider<String> urlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.urlProvider = urlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AuthenticatedApi get() {
    // Nothing is cached here, so each call runs the module method again; any sharing of one
    // AuthenticatedApi has to come from the providers or from whatever wraps this factory.
    return providesAuthenticatedToteApi(urlProvider.get(), okHttpClientProvider.get());
  }

  public static ProvidesAuthenticationModule_ProvidesAuthenticatedToteApiFactory create(
      Provider<String> urlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ProvidesAuthenticationModule_ProvidesAuthenticatedToteApiFactory(urlProvider, okHttpClientProvider);
  }

  public static AuthenticatedApi providesAuthenticatedToteApi(String url, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ProvidesAuthenticationModule.INSTANCE.providesAuthenticatedToteApi(url, okHttpClient));
  }
}
