/*
 * Builds UserMonitor objects from a UserRepository and a CoroutineScope. get() resolves both from
 * their providers on every call and passes them to newInstance in that order. The scope is
 * received, not created here, so this factory takes no part in its lifetime or cancellation.
 */
package com.veltara.livechat;

import com.veltara.core.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UserMonitor_Factory implements Factory<UserMonitor> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public UserMonitor_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public UserMonitor get() {
    // Two provider calls are made per get(), and neither value is cached by this factory.
    return newInstance(userRepositoryProvider.get(), coroutineScopeProvider.get());
  }

  public static UserMonitor_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new UserMonitor_Factory(userRepositoryProvider, coroutineScopeProvider);
  }

  /**
   * The parameter order, repository then scope, must match the UserMonitor constructor.
   */
  public static UserMonitor newInstance(UserRepository userRepository,
      CoroutineScope coroutineScope) {
    return new UserMonitor(userRepository, coroutineScope);
  }
}
