/*
 * Supplies the base OkHttpClient by handing a PlacepotHeadersInterceptor from its provider to
 * ConfigurationModule.INSTANCE.provideBaseOkHttpClient().
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ConfigurationModule_ProvideBaseOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<PlacepotHeadersInterceptor> placepotHeadersInterceptorProvider;

  public ConfigurationModule_ProvideBaseOkHttpClientFactory(
      Provider<PlacepotHeadersInterceptor> placepotHeadersInterceptorProvider) {
    this.placepotHeadersInterceptorProvider = placepotHeadersInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every get() obtains an interceptor and asks the module for a client. Unless the binding is
    // scoped elsewhere, each injection point therefore gets its own OkHttpClient.
    return provideBaseOkHttpClient(placepotHeadersInterceptorProvider.get());
  }

  public static ConfigurationModule_ProvideBaseOkHttpClientFactory create(
      Provider<PlacepotHeadersInterceptor> placepotHeadersInterceptorProvider) {
    return new ConfigurationModule_ProvideBaseOkHttpClientFactory(placepotHeadersInterceptorProvider);
  }

  public static OkHttpClient provideBaseOkHttpClient(
      PlacepotHeadersInterceptor placepotHeadersInterceptor) {
    // The module's client is returned as is; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.provideBaseOkHttpClient(placepotHeadersInterceptor));
  }
}
