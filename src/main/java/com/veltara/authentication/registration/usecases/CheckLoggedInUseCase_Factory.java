/*
 * Builds a CheckLoggedInUseCase from a UserRepository obtained from the injected provider.
 */
package com.veltara.authentication.registration.usecases;

import com.veltara.core.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckLoggedInUseCase_Factory implements Factory<CheckLoggedInUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public CheckLoggedInUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CheckLoggedInUseCase get() {
    // The repository is fetched from the provider on every get(), and each call constructs a new
    // use case. Whether the repository itself is shared depends on how the provider is bound.
    return newInstance(userRepositoryProvider.get());
  }

  public static CheckLoggedInUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new CheckLoggedInUseCase_Factory(userRepositoryProvider);
  }

  public static CheckLoggedInUseCase newInstance(UserRepository userRepository) {
    return new CheckLoggedInUseCase(userRepository);
  }
}
