package com.veltara.authentication.registration.usecases;

import com.veltara.authentication.domain.UserManager;
import com.veltara.core.user.DistinctIdProvider;
import com.veltara.core.user.ReferrerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterUseCase_Factory implements Factory<RegisterUseCase> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<ReferrerProvider> referrerProvider;

  private final Provider<DistinctIdProvider> distinctIdProvider;

  public RegisterUseCase_Factory(Provider<UserManager> userManagerProvider,
      Provider<ReferrerProvider> referrerProvider,
      Provider<DistinctIdProvider> distinctIdProvider) {
    this.userManagerProvider = userManagerProvider;
    this.referrerProvider = referrerProvider;
    this.distinctIdProvider = distinctIdProvider;
  }

  @Override
  public RegisterUseCase get() {
    // All three dependencies are resolved on each call, in constructor order. Nothing is cached
    // here, so every get() yields a fresh RegisterUseCase.
    return newInstance(userManagerProvider.get(), referrerProvider.get(), distinctIdProvider.get());
  }

  public static RegisterUseCase_Factory create(Provider<UserManager> userManagerProvider,
      Provider<ReferrerProvider> referrerProvider,
      Provider<DistinctIdProvider> distinctIdProvider) {
    return new RegisterUseCase_Factory(userManagerProvider, referrerProvider, distinctIdProvider);
  }

  /**
   * Parameter order must follow the RegisterUseCase constructor. Reordering that constructor
   * requires changing this call and the one in get().
   */
  public static RegisterUseCase newInstance(UserManager userManager, ReferrerProvider referrerProvider,
      DistinctIdProvider distinctIdProvider) {
    return new RegisterUseCase(userManager, referrerProvider, distinctIdProvider);
  }
}
