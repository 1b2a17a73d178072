/*
 * Builds FindLocationUseCase objects for Dagger from two providers, a LocationApi and a String
 * key. create() only wraps the providers without reading them. get() reads each provider on every
 * call and passes the values through newInstance to the constructor, so this factory caches no use
 * case.
 */
package com.veltara.authentication.registration.address.usecases;

import com.veltara.authentication.api.LocationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindLocationUseCase_Factory implements Factory<FindLocationUseCase> {
  private final Provider<LocationApi> locationApiProvider;

  private final Provider<String> keyProvider;

  public FindLocationUseCase_Factory(Provider<LocationApi> locationApiProvider,
      Provider<String> keyProvider) {
    this.locationApiProvider = locationApiProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public FindLocationUseCase get() {
    return newInstance(locationApiProvider.get(), keyProvider.get());
  }

  public static FindLocationUseCase_Factory create(Provider<LocationApi> locationApiProvider,
      Provider<String> keyProvider) {
    return new FindLocationUseCase_Factory(locationApiProvider, keyProvider);
  }

  public static FindLocationUseCase newInstance(LocationApi locationApi, String key) {
    return new FindLocationUseCase(locationApi, key);
  }
}
