/*
 * Builds AddressLookUpViewModel objects from providers of three use cases: getting an address from
 * a location, finding a location and retrieving a location. create() stores the providers in a new
 * factory. Each get() asks every provider for a value, in that order, and hands them to
 * newInstance(), which calls the constructor. Callers that already hold the use cases can call
 * newInstance() directly and bypass the providers.
 */
package com.veltara.authentication.registration.address;

import com.veltara.authentication.registration.address.usecases.FindLocationUseCase;
import com.veltara.authentication.registration.address.usecases.GetAddressFromLocationUseCase;
import com.veltara.authentication.registration.address.usecases.RetrieveLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressLookUpViewModel_Factory implements Factory<AddressLookUpViewModel> {
  private final Provider<GetAddressFromLocationUseCase> getAddressFromLocationUseCaseProvider;

  private final Provider<FindLocationUseCase> findLocationUseCaseProvider;

  private final Provider<RetrieveLocationUseCase> retrieveLocationUseCaseProvider;

  /**
   * Stores the providers without calling them, so resolution waits until get(). A provider that
   * fails only shows up when a view model is requested, not when the factory is built.
   */
  public AddressLookUpViewModel_Factory(
      Provider<GetAddressFromLocationUseCase> getAddressFromLocationUseCaseProvider,
      Provider<FindLocationUseCase> findLocationUseCaseProvider,
      Provider<RetrieveLocationUseCase> retrieveLocationUseCaseProvider) {
    this.getAddressFromLocationUseCaseProvider = getAddressFromLocationUseCaseProvider;
    this.findLocationUseCaseProvider = findLocationUseCaseProvider;
    this.retrieveLocationUseCaseProvider = retrieveLocationUseCaseProvider;
  }

  @Override
  public AddressLookUpViewModel get() {
    // The provider calls run left to right, so an exception from an earlier provider means the
    // later ones are never called.
    return newInstance(getAddressFromLocationUseCaseProvider.get(), findLocationUseCaseProvider.get(), retrieveLocationUseCaseProvider.get());
  }

  public static AddressLookUpViewModel_Factory create(
      Provider<GetAddressFromLocationUseCase> getAddressFromLocationUseCaseProvider,
      Provider<FindLocationUseCase> findLocationUseCaseProvider,
      Provider<RetrieveLocationUseCase> retrieveLocationUseCaseProvider) {
    return new AddressLookUpViewModel_Factory(getAddressFromLocationUseCaseProvider, findLocationUseCaseProvider, retrieveLocationUseCaseProvider);
  }

  public static AddressLookUpViewModel newInstance(
      GetAddressFromLocationUseCase getAddressFromLocationUseCase,
      FindLocationUseCase findLocationUseCase, RetrieveLocationUseCase retrieveLocationUseCase) {
    return new AddressLookUpViewModel(getAddressFromLocationUseCase, findLocationUseCase, retrieveLocationUseCase);
  }
}
