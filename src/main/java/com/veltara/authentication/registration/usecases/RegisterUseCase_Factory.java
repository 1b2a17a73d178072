/*
 * Assembles a RegisterUseCase from four collaborators: a UserManager, a ReferrerProvider, a
 * DistinctIdProvider and a PushConfigurationRepository. The graph calls create() once with four
 * providers, and the factory keeps them. Each later get() pulls one value from each provider and
 * hands the four to newInstance(). newInstance() can also be called directly with ready objects,
 * bypassing the providers.
 */
package com.veltara.authentication.registration.usecases;

import com.veltara.authentication.domain.UserManager;
import com.veltara.core.pushconfiguration.PushConfigurationRepository;
import com.veltara.core.user.DistinctIdProvider;
import com.veltara.core.user.ReferrerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterUseCase_Factory implements Factory<RegisterUseCase> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<ReferrerProvider> referrerProvider;

  private final Provider<DistinctIdProvider> distinctIdProvider;

  private final Provider<PushConfigurationRepository> pushConfigurationRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs. The
   * parameter order here, in create() and in newInstance() must stay aligned.
   */
  public RegisterUseCase_Factory(Provider<UserManager> userManagerProvider,
      Provider<ReferrerProvider> referrerProvider,
      Provider<DistinctIdProvider> distinctIdProvider,
      Provider<PushConfigurationRepository> pushConfigurationRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.referrerProvider = referrerProvider;
    this.distinctIdProvider = distinctIdProvider;
    this.pushConfigurationRepositoryProvider = pushConfigurationRepositoryProvider;
  }

  @Override
  public RegisterUseCase get() {
    // All four dependencies are resolved on each call, in constructor order. Nothing is cached
    // here, so every get() yields a fresh RegisterUseCase.
    return newInstance(userManagerProvider.get(), referrerProvider.get(), distinctIdProvider.get(),
        pushConfigurationRepositoryProvider.get());
  }

  public static RegisterUseCase_Factory create(Provider<UserManager> userManagerProvider,
      Provider<ReferrerProvider> referrerProvider,
      Provider<DistinctIdProvider> distinctIdProvider,
      Provider<PushConfigurationRepository> pushConfigurationRepositoryProvider) {
    return new RegisterUseCase_Factory(userManagerProvider, referrerProvider, distinctIdProvider,
        pushConfigurationRepositoryProvider);
  }

  /**
   * Passes its arguments to the RegisterUseCase constructor in the same order they arrive, so this
   * signature and the constructor's must agree.
   */
  public static RegisterUseCase newInstance(UserManager userManager, ReferrerProvider referrerProvider,
      DistinctIdProvider distinctIdProvider, PushConfigurationRepository pushConfigurationRepository) {
    return new RegisterUseCase(userManager, referrerProvider, distinctIdProvider, pushConfigurationRepository);
  }
}
