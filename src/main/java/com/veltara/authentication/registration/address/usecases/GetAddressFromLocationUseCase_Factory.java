/*
 * Supplies GetAddressFromLocationUseCase instances to Dagger from four providers: a
 * LocationUpdate, a LocationApi, an AddressViewDataMapper and a String key. create() only stores
 * the providers. get() reads all four and hands them to newInstance, which calls the constructor
 * with the same argument order.
 */
package com.veltara.authentication.registration.address.usecases;

import com.veltara.authentication.api.LocationApi;
import com.veltara.authentication.registration.address.mappers.AddressViewDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAddressFromLocationUseCase_Factory implements Factory<GetAddressFromLocationUseCase> {
  private final Provider<LocationUpdate> locationUpdateProvider;

  private final Provider<LocationApi> locationApiProvider;

  private final Provider<AddressViewDataMapper> addressViewDataMapperProvider;

  private final Provider<String> keyProvider;

  public GetAddressFromLocationUseCase_Factory(Provider<LocationUpdate> locationUpdateProvider,
      Provider<LocationApi> locationApiProvider,
      Provider<AddressViewDataMapper> addressViewDataMapperProvider,
      Provider<String> keyProvider) {
    this.locationUpdateProvider = locationUpdateProvider;
    this.locationApiProvider = locationApiProvider;
    this.addressViewDataMapperProvider = addressViewDataMapperProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public GetAddressFromLocationUseCase get() {
    // Each provider is read once per get() call, in constructor order. Whether those reads return
    // shared or new objects depends on how each provider is bound, not on this class.
    return newInstance(locationUpdateProvider.get(), locationApiProvider.get(), addressViewDataMapperProvider.get(), keyProvider.get());
  }

  public static GetAddressFromLocationUseCase_Factory create(
      Provider<LocationUpdate> locationUpdateProvider, Provider<LocationApi> locationApiProvider,
      Provider<AddressViewDataMapper> addressViewDataMapperProvider,
      Provider<String> keyProvider) {
    return new GetAddressFromLocationUseCase_Factory(locationUpdateProvider, locationApiProvider, addressViewDataMapperProvider, keyProvider);
  }

  /**
   * Static, so a caller that already holds the four values can build the use case without
   * providers. The argument order must match the constructor's.
   */
  public static GetAddressFromLocationUseCase newInstance(LocationUpdate locationUpdate,
      LocationApi locationApi, AddressViewDataMapper addressViewDataMapper, String key) {
    return new GetAddressFromLocationUseCase(locationUpdate, locationApi, addressViewDataMapper, key);
  }
}
