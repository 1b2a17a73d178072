/*
 * Supplies the OkHttpClient that ProvidesAuthenticationModule.providesMyAccountOkHttpClient builds
 * from a base OkHttpClient and an AccountInterceptor. It follows the same shape as the
 * authenticated-client factory but takes an AccountInterceptor. get pulls both values on each
 * call, and the static method forwards them to the module singleton, rejecting null.
 */
package com.veltara.authentication.di;

import com.veltara.authentication.api.AccountInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProvidesAuthenticationModule_ProvidesMyAccountOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * This is the client fed into the module method, not the one returned; both have the type
   * OkHttpClient, so the right provider must be passed to create.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AccountInterceptor> accountInterceptorProvider;

  public ProvidesAuthenticationModule_ProvidesMyAccountOkHttpClientFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccountInterceptor> accountInterceptorProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.accountInterceptorProvider = accountInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesMyAccountOkHttpClient(okHttpClientProvider.get(), accountInterceptorProvider.get());
  }

  public static ProvidesAuthenticationModule_ProvidesMyAccountOkHttpClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccountInterceptor> accountInterceptorProvider) {
    return new ProvidesAuthenticationModule_ProvidesMyAccountOkHttpClientFactory(okHttpClientProvider, accountInterceptorProvider);
  }

  public static OkHttpClient providesMyAccountOkHttpClient(OkHttpClient okHttpClient,
      AccountInterceptor accountInterceptor) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ProvidesAuthenticationModule.INSTANCE.providesMyAccountOkHttpClient(okHttpClient, accountInterceptor));
  }
}
