/*
 * Builds UserMonitor objects for Dagger from a UserManager and a CoroutineScope. get pulls both
 * values from their providers on each call and passes them to newInstance, which calls the
 * constructor. create only wraps the two providers, and no instance is cached here.
 */
package com.veltara.authentication;

import com.veltara.authentication.domain.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UserMonitor_Factory implements Factory<UserMonitor> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public UserMonitor_Factory(Provider<UserManager> userManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.userManagerProvider = userManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public UserMonitor get() {
    return newInstance(userManagerProvider.get(), coroutineScopeProvider.get());
  }

  public static UserMonitor_Factory create(Provider<UserManager> userManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new UserMonitor_Factory(userManagerProvider, coroutineScopeProvider);
  }

  /**
   * Static, so callers that already hold both values can build a UserMonitor without any Provider.
   */
  public static UserMonitor newInstance(UserManager userManager, CoroutineScope coroutineScope) {
    return new UserMonitor(userManager, coroutineScope);
  }
}
