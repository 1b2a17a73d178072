/*
 * Supplies a ContentfulApi to a Dagger graph from a base URL String and an OkHttpClient. get()
 * resolves both providers on each call and passes the values through the static
 * provideContentfulApi, which delegates to the LocationCheckerModule singleton and rejects a null
 * result.
 */
package com.veltara.locationchecker.di;

import com.veltara.locationchecker.api.ContentfulApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LocationCheckerModule_ProvideContentfulApiFactory implements Factory<ContentfulApi> {
  private final Provider<String> contentfulBaseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public LocationCheckerModule_ProvideContentfulApiFactory(
      Provider<String> contentfulBaseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.contentfulBaseUrlProvider = contentfulBaseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ContentfulApi get() {
    // The base URL is resolved before the client, matching the module method's parameter order.
    return provideContentfulApi(contentfulBaseUrlProvider.get(), okHttpClientProvider.get());
  }

  public static LocationCheckerModule_ProvideContentfulApiFactory create(
      Provider<String> contentfulBaseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new LocationCheckerModule_ProvideContentfulApiFactory(contentfulBaseUrlProvider, okHttpClientProvider);
  }

  public static ContentfulApi provideContentfulApi(String contentfulBaseUrl,
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null ContentfulApi.
    return Preconditions.checkNotNullFromProvides(LocationCheckerModule.INSTANCE.provideContentfulApi(contentfulBaseUrl, okHttpClient));
  }
}
