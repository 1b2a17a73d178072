/*
 * Supplies the OkHttpClient built by
 * ProvidesAuthenticationModule.providesAuthenticatedOkHttpClient from a base OkHttpClient and an
 * AuthorizationInterceptor. get asks each provider for a value on every call and hands both to the
 * static method. The static method forwards them to the module singleton and rejects a null
 * result.
 */
package com.veltara.authentication.di;

import com.veltara.authentication.api.AuthorizationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProvidesAuthenticationModule_ProvidesAuthenticatedOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  public ProvidesAuthenticationModule_ProvidesAuthenticatedOkHttpClientFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Values are fetched in parameter order, so a provider that throws stops the call before the
    // module method runs.
    return providesAuthenticatedOkHttpClient(okHttpClientProvider.get(), authorizationInterceptorProvider.get());
  }

  public static ProvidesAuthenticationModule_ProvidesAuthenticatedOkHttpClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
    return new ProvidesAuthenticationModule_ProvidesAuthenticatedOkHttpClientFactory(okHttpClientProvider, authorizationInterceptorProvider);
  }

  public static OkHttpClient providesAuthenticatedOkHttpClient(OkHttpClient okHttpClient,
      AuthorizationInterceptor authorizationInterceptor) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(ProvidesAuthenticationModule.INSTANCE.providesAuthenticatedOkHttpClient(okHttpClient, authorizationInterceptor));
  }
}
