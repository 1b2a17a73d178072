/*
 * Yields a new UsernameReminderUseCase on each get, built on the ToteApi binding. That use case
 * raises InvalidEmailException when the server answers success false for the email.
 */
package com.veltara.authentication.login.usecases;

import com.veltara.authentication.api.ToteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsernameReminderUseCase_Factory implements Factory<UsernameReminderUseCase> {
  private final Provider<ToteApi> toteApiProvider;

  public UsernameReminderUseCase_Factory(Provider<ToteApi> toteApiProvider) {
    this.toteApiProvider = toteApiProvider;
  }

  @Override
  public UsernameReminderUseCase get() {
    return newInstance(toteApiProvider.get());
  }

  public static UsernameReminderUseCase_Factory create(Provider<ToteApi> toteApiProvider) {
    return new UsernameReminderUseCase_Factory(toteApiProvider);
  }

  /**
   * A static path for callers that already hold a ToteApi, bypassing the Provider entirely.
   */
  public static UsernameReminderUseCase newInstance(ToteApi toteApi) {
    return new UsernameReminderUseCase(toteApi);
  }
}
