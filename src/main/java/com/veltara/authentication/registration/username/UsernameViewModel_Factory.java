/*
 * Builds UsernameViewModel objects, each given a ValidateUsernameUseCase taken from the injected
 * provider.
 */
package com.veltara.authentication.registration.username;

import com.veltara.authentication.registration.username.usecases.ValidateUsernameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsernameViewModel_Factory implements Factory<UsernameViewModel> {
  private final Provider<ValidateUsernameUseCase> validateUsernameUseCaseProvider;

  public UsernameViewModel_Factory(
      Provider<ValidateUsernameUseCase> validateUsernameUseCaseProvider) {
    this.validateUsernameUseCaseProvider = validateUsernameUseCaseProvider;
  }

  @Override
  public UsernameViewModel get() {
    // A use case is requested from the provider on every call, and each call returns a new view
    // model. Any caching comes from the provider's binding, not from this factory.
    return newInstance(validateUsernameUseCaseProvider.get());
  }

  public static UsernameViewModel_Factory create(
      Provider<ValidateUsernameUseCase> validateUsernameUseCaseProvider) {
    // create() returns a new factory on each call because the factory holds a provider.
    return new UsernameViewModel_Factory(validateUsernameUseCaseProvider);
  }

  public static UsernameViewModel newInstance(ValidateUsernameUseCase validateUsernameUseCase) {
    return new UsernameViewModel(validateUsernameUseCase);
  }
}
