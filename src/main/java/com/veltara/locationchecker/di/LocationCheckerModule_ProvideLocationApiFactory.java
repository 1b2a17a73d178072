/*
 * Supplies a LocationApi to a Dagger graph. On each get() call it resolves an OkHttpClient, builds
 * the API through the LocationCheckerModule singleton and checks the result for null.
 */
package com.veltara.locationchecker.di;

import com.veltara.locationchecker.api.LocationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LocationCheckerModule_ProvideLocationApiFactory implements Factory<LocationApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public LocationCheckerModule_ProvideLocationApiFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LocationApi get() {
    // The client provider is resolved on every call, so whether instances are shared depends on
    // that provider's scope.
    return provideLocationApi(okHttpClientProvider.get());
  }

  public static LocationCheckerModule_ProvideLocationApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new LocationCheckerModule_ProvideLocationApiFactory(okHttpClientProvider);
  }

  public static LocationApi provideLocationApi(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(LocationCheckerModule.INSTANCE.provideLocationApi(okHttpClient));
  }
}
