/*
 * Creates ToggleTouchIdUseCase objects that need only a UserRepository. get resolves the single
 * provider on every call and passes the result to newInstance, which calls the constructor, while
 * create wraps a given provider in a new factory.
 */
package com.veltara.accounts.menu.account.usecases;

import com.veltara.core.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleTouchIdUseCase_Factory implements Factory<ToggleTouchIdUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ToggleTouchIdUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ToggleTouchIdUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static ToggleTouchIdUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ToggleTouchIdUseCase_Factory(userRepositoryProvider);
  }

  public static ToggleTouchIdUseCase newInstance(UserRepository userRepository) {
    return new ToggleTouchIdUseCase(userRepository);
  }
}
