/*
 * Gives Dagger a way to build RefreshUseCase. get() reads the UserManager provider, and
 * newInstance calls the constructor, returning a new use case each time.
 */
package com.veltara.authentication.login.usecases;

import com.veltara.authentication.domain.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshUseCase_Factory implements Factory<RefreshUseCase> {
  private final Provider<UserManager> userManagerProvider;

  public RefreshUseCase_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public RefreshUseCase get() {
    return newInstance(userManagerProvider.get());
  }

  /**
   * Wraps the given provider in a new factory without reading it.
   */
  public static RefreshUseCase_Factory create(Provider<UserManager> userManagerProvider) {
    return new RefreshUseCase_Factory(userManagerProvider);
  }

  public static RefreshUseCase newInstance(UserManager userManager) {
    return new RefreshUseCase(userManager);
  }
}
