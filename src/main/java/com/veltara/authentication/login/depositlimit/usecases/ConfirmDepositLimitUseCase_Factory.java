/*
 * Builds a ConfirmDepositLimitUseCase from a Provider of UserManager. Each get call asks the
 * provider for a UserManager and passes it to newInstance, so every call constructs a new use
 * case.
 */
package com.veltara.authentication.login.depositlimit.usecases;

import com.veltara.authentication.domain.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmDepositLimitUseCase_Factory implements Factory<ConfirmDepositLimitUseCase> {
  private final Provider<UserManager> userManagerProvider;

  public ConfirmDepositLimitUseCase_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ConfirmDepositLimitUseCase get() {
    // Whether successive use cases share one UserManager depends on how the provider's binding is
    // scoped, not on this factory.
    return newInstance(userManagerProvider.get());
  }

  public static ConfirmDepositLimitUseCase_Factory create(
      Provider<UserManager> userManagerProvider) {
    return new ConfirmDepositLimitUseCase_Factory(userManagerProvider);
  }

  /**
   * newInstance bypasses the provider, letting a caller pass a UserManager it already holds.
   */
  public static ConfirmDepositLimitUseCase newInstance(UserManager userManager) {
    return new ConfirmDepositLimitUseCase(userManager);
  }
}
