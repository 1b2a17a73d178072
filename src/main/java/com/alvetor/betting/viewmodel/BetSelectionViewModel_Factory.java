/*
 * Builds BetSelectionViewModel instances for Dagger. Each get() call resolves a UserRepository
 * from the stored provider and passes it to newInstance, which returns a new view model every
 * time. create() only stores the provider and resolves nothing until get() runs.
 */
package com.alvetor.betting.viewmodel;

import com.veltara.core.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetSelectionViewModel_Factory implements Factory<BetSelectionViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public BetSelectionViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BetSelectionViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static BetSelectionViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new BetSelectionViewModel_Factory(userRepositoryProvider);
  }

  public static BetSelectionViewModel newInstance(UserRepository userRepository) {
    return new BetSelectionViewModel(userRepository);
  }
}
