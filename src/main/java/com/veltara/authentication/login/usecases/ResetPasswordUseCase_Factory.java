/*
 * Makes a new ResetPasswordUseCase on each get from the current ToteApi binding. The use case
 * turns a reply with success false into InvalidUsernameException.
 */
package com.veltara.authentication.login.usecases;

import com.veltara.authentication.api.ToteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordUseCase_Factory implements Factory<ResetPasswordUseCase> {
  private final Provider<ToteApi> toteApiProvider;

  public ResetPasswordUseCase_Factory(Provider<ToteApi> toteApiProvider) {
    this.toteApiProvider = toteApiProvider;
  }

  @Override
  public ResetPasswordUseCase get() {
    // The provider is queried on each call rather than in the constructor, so ToteApi is resolved
    // only when a use case is requested.
    return newInstance(toteApiProvider.get());
  }

  public static ResetPasswordUseCase_Factory create(Provider<ToteApi> toteApiProvider) {
    return new ResetPasswordUseCase_Factory(toteApiProvider);
  }

  public static ResetPasswordUseCase newInstance(ToteApi toteApi) {
    return new ResetPasswordUseCase(toteApi);
  }
}
