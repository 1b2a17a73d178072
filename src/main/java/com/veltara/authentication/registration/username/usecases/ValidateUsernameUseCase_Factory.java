/*
 * Creates ValidateUsernameUseCase objects around a ToteApi drawn from the injected provider.
 */
package com.veltara.authentication.registration.username.usecases;

import com.veltara.authentication.api.ToteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateUsernameUseCase_Factory implements Factory<ValidateUsernameUseCase> {
  private final Provider<ToteApi> toteApiProvider;

  public ValidateUsernameUseCase_Factory(Provider<ToteApi> toteApiProvider) {
    this.toteApiProvider = toteApiProvider;
  }

  @Override
  public ValidateUsernameUseCase get() {
    // The ToteApi is fetched on every get() and a new use case is built each time, so nothing is
    // cached here.
    return newInstance(toteApiProvider.get());
  }

  public static ValidateUsernameUseCase_Factory create(Provider<ToteApi> toteApiProvider) {
    return new ValidateUsernameUseCase_Factory(toteApiProvider);
  }

  public static ValidateUsernameUseCase newInstance(ToteApi toteApi) {
    return new ValidateUsernameUseCase(toteApi);
  }
}
