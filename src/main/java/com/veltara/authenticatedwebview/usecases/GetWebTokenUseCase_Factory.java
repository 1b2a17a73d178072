/*
 * Creates GetWebTokenUseCase from a UserRepository, either through a provider in get or directly
 * in newInstance.
 */
package com.veltara.authenticatedwebview.usecases;

import com.veltara.core.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWebTokenUseCase_Factory implements Factory<GetWebTokenUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetWebTokenUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetWebTokenUseCase get() {
    // The repository is looked up on every call, and each call builds a new use case.
    return newInstance(userRepositoryProvider.get());
  }

  public static GetWebTokenUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetWebTokenUseCase_Factory(userRepositoryProvider);
  }

  public static GetWebTokenUseCase newInstance(UserRepository userRepository) {
    // A plain constructor call with no null check on the repository.
    return new GetWebTokenUseCase(userRepository);
  }
}
