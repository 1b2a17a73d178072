/*
 * Produces RetrieveLocationUseCase objects for Dagger from three providers: a LocationApi, a
 * RetrieveLocationMapper and a String key. create() just stores the providers. get() reads each
 * one and forwards the values through newInstance, so every get() constructs a new use case.
 */
package com.veltara.authentication.registration.address.usecases;

import com.veltara.authentication.api.LocationApi;
import com.veltara.authentication.registration.address.mappers.RetrieveLocationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrieveLocationUseCase_Factory implements Factory<RetrieveLocationUseCase> {
  private final Provider<LocationApi> locationApiProvider;

  private final Provider<RetrieveLocationMapper> retrieveLocationMapperProvider;

  /**
   * Supplies the String passed as the use case's key argument; it is read again on each get()
   * rather than held here.
   */
  private final Provider<String> keyProvider;

  public RetrieveLocationUseCase_Factory(Provider<LocationApi> locationApiProvider,
      Provider<RetrieveLocationMapper> retrieveLocationMapperProvider,
      Provider<String> keyProvider) {
    this.locationApiProvider = locationApiProvider;
    this.retrieveLocationMapperProvider = retrieveLocationMapperProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public RetrieveLocationUseCase get() {
    // A new RetrieveLocationUseCase is built per call, and this factory keeps no reference to it
    // afterwards.
    return newInstance(locationApiProvider.get(), retrieveLocationMapperProvider.get(), keyProvider.get());
  }

  public static RetrieveLocationUseCase_Factory create(Provider<LocationApi> locationApiProvider,
      Provider<RetrieveLocationMapper> retrieveLocationMapperProvider,
      Provider<String> keyProvider) {
    return new RetrieveLocationUseCase_Factory(locationApiProvider, retrieveLocationMapperProvider, keyProvider);
  }

  public static RetrieveLocationUseCase newInstance(LocationApi locationApi,
      RetrieveLocationMapper retrieveLocationMapper, String key) {
    return new RetrieveLocationUseCase(locationApi, retrieveLocationMapper, key);
  }
}
