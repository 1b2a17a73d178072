/*
 * Builds SignOutUseCase for Dagger. create() wraps a UserRepository provider in a new factory.
 * Each get() asks that provider for a repository and passes it to newInstance(), so every use case
 * gets whatever the provider returns at that moment.
 */
package com.veltara.accounts.menu.account.usecases;

import com.veltara.core.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignOutUseCase_Factory implements Factory<SignOutUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SignOutUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SignOutUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static SignOutUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new SignOutUseCase_Factory(userRepositoryProvider);
  }

  public static SignOutUseCase newInstance(UserRepository userRepository) {
    return new SignOutUseCase(userRepository);
  }
}
