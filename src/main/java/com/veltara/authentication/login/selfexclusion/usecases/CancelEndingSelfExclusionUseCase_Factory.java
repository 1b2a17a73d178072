/*
 * Builds a CancelEndingSelfExclusionUseCase for Dagger. The factory keeps a UserManager provider,
 * and each get() call reads that provider and passes the result to newInstance, which calls the
 * use case constructor.
 */
package com.veltara.authentication.login.selfexclusion.usecases;

import com.veltara.authentication.domain.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelEndingSelfExclusionUseCase_Factory implements Factory<CancelEndingSelfExclusionUseCase> {
  private final Provider<UserManager> userManagerProvider;

  public CancelEndingSelfExclusionUseCase_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CancelEndingSelfExclusionUseCase get() {
    // The provider is read again on every call, so each get() returns a new use case. Whether
    // those use cases share one UserManager depends on how UserManager is scoped.
    return newInstance(userManagerProvider.get());
  }

  public static CancelEndingSelfExclusionUseCase_Factory create(
      Provider<UserManager> userManagerProvider) {
    return new CancelEndingSelfExclusionUseCase_Factory(userManagerProvider);
  }

  public static CancelEndingSelfExclusionUseCase newInstance(UserManager userManager) {
    return new CancelEndingSelfExclusionUseCase(userManager);
  }
}
