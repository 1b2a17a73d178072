/*
 * Creates ValidateEmailUseCase objects from a ToteApi provider; get() asks the provider for an api
 * instance and hands it to newInstance, which is the only place that calls the constructor.
 */
package com.veltara.authentication.registration.email.usecases;

import com.veltara.authentication.api.ToteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateEmailUseCase_Factory implements Factory<ValidateEmailUseCase> {
  private final Provider<ToteApi> toteApiProvider;

  public ValidateEmailUseCase_Factory(Provider<ToteApi> toteApiProvider) {
    this.toteApiProvider = toteApiProvider;
  }

  @Override
  public ValidateEmailUseCase get() {
    return newInstance(toteApiProvider.get());
  }

  /**
   * Only wraps the given provider, so no ToteApi is fetched until get() runs.
   */
  public static ValidateEmailUseCase_Factory create(Provider<ToteApi> toteApiProvider) {
    return new ValidateEmailUseCase_Factory(toteApiProvider);
  }

  public static ValidateEmailUseCase newInstance(ToteApi toteApi) {
    return new ValidateEmailUseCase(toteApi);
  }
}
