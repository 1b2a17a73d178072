/*
 * Builds BettingViewModel instances for Dagger from two providers. Each get() call resolves a
 * UserRepository and an Analytics and passes both to newInstance, which returns a new view model
 * every time. create() only stores the providers and resolves nothing until get() runs.
 */
package com.alvetor.betting.viewmodel;

import com.veltara.core.analytics.Analytics;
import com.veltara.core.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BettingViewModel_Factory implements Factory<BettingViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public BettingViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BettingViewModel get() {
    // Java evaluates the arguments left to right, so the UserRepository is resolved before the
    // Analytics on every call.
    return newInstance(userRepositoryProvider.get(), analyticsProvider.get());
  }

  public static BettingViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new BettingViewModel_Factory(userRepositoryProvider, analyticsProvider);
  }

  public static BettingViewModel newInstance(UserRepository userRepository, Analytics analytics) {
    return new BettingViewModel(userRepository, analytics);
  }
}
