/*
 * Builds a LoginUseCase around the UserManager binding. Each get asks the provider again, so
 * whether use cases share a UserManager depends on that binding's scope.
 */
package com.veltara.authentication.login.usecases;

import com.veltara.authentication.domain.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<UserManager> userManagerProvider;

  public LoginUseCase_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public LoginUseCase get() {
    return newInstance(userManagerProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<UserManager> userManagerProvider) {
    return new LoginUseCase_Factory(userManagerProvider);
  }

  /**
   * Static, so callers that already hold a UserManager can build the use case without a provider.
   */
  public static LoginUseCase newInstance(UserManager userManager) {
    return new LoginUseCase(userManager);
  }
}
