/*
 * Builds RegistrationViewModel objects from three injected providers. create() wraps the providers
 * in a new factory. Each get() then pulls one value from each provider, in the order logged-in
 * check use case, analytics, register use case, and passes them to newInstance(), which calls the
 * constructor. Callers that already hold the three dependencies can call newInstance() directly
 * and skip the providers.
 */
package com.veltara.authentication.registration;

import com.veltara.authentication.registration.usecases.CheckLoggedInUseCase;
import com.veltara.authentication.registration.usecases.RegisterUseCase;
import com.veltara.core.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<CheckLoggedInUseCase> checkLoggedInUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RegisterUseCase> registerUseCaseProvider;

  /**
   * Keeps the providers unresolved. Nothing is fetched until get() runs, so whether each view
   * model gets shared or new dependencies depends on how those providers are scoped.
   */
  public RegistrationViewModel_Factory(
      Provider<CheckLoggedInUseCase> checkLoggedInUseCaseProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RegisterUseCase> registerUseCaseProvider) {
    this.checkLoggedInUseCaseProvider = checkLoggedInUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.registerUseCaseProvider = registerUseCaseProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // The provider calls run left to right, so an exception from an earlier provider stops the
    // later ones from being called.
    return newInstance(checkLoggedInUseCaseProvider.get(), analyticsProvider.get(), registerUseCaseProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Provider<CheckLoggedInUseCase> checkLoggedInUseCaseProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RegisterUseCase> registerUseCaseProvider) {
    return new RegistrationViewModel_Factory(checkLoggedInUseCaseProvider, analyticsProvider, registerUseCaseProvider);
  }

  public static RegistrationViewModel newInstance(CheckLoggedInUseCase checkLoggedInUseCase,
      Analytics analytics, RegisterUseCase registerUseCase) {
    return new RegistrationViewModel(checkLoggedInUseCase, analytics, registerUseCase);
  }
}
