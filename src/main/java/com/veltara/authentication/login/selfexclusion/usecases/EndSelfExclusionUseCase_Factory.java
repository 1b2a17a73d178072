/*
 * Supplies EndSelfExclusionUseCase to Dagger. get() pulls a UserManager from the stored provider
 * and hands it to newInstance, so each call yields a new use case object.
 */
package com.veltara.authentication.login.selfexclusion.usecases;

import com.veltara.authentication.domain.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndSelfExclusionUseCase_Factory implements Factory<EndSelfExclusionUseCase> {
  private final Provider<UserManager> userManagerProvider;

  public EndSelfExclusionUseCase_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public EndSelfExclusionUseCase get() {
    return newInstance(userManagerProvider.get());
  }

  public static EndSelfExclusionUseCase_Factory create(Provider<UserManager> userManagerProvider) {
    return new EndSelfExclusionUseCase_Factory(userManagerProvider);
  }

  /**
   * Callers that already hold a UserManager can build the use case here directly, without going
   * through a provider.
   */
  public static EndSelfExclusionUseCase newInstance(UserManager userManager) {
    return new EndSelfExclusionUseCase(userManager);
  }
}
