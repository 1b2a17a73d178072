/*
 * Builds ObserveMenuMainViewDataUseCase from a UserRepository, a MenuMainViewDataMapper and an
 * Environment. get() resolves the three stored providers and passes the results to newInstance,
 * which calls the use case constructor. create() is a static alias for the constructor.
 */
package com.veltara.accounts.menu.main_menu.usecases;

import com.veltara.accounts.menu.main_menu.mappers.MenuMainViewDataMapper;
import com.veltara.core.environment.Environment;
import com.veltara.core.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveMenuMainViewDataUseCase_Factory implements Factory<ObserveMenuMainViewDataUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MenuMainViewDataMapper> menuMainViewDataMapperProvider;

  private final Provider<Environment> environmentProvider;

  public ObserveMenuMainViewDataUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<MenuMainViewDataMapper> menuMainViewDataMapperProvider,
      Provider<Environment> environmentProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.menuMainViewDataMapperProvider = menuMainViewDataMapperProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public ObserveMenuMainViewDataUseCase get() {
    // Each call resolves all three providers again, so a provider that is not scoped supplies a
    // new dependency to every use case built here.
    return newInstance(userRepositoryProvider.get(), menuMainViewDataMapperProvider.get(), environmentProvider.get());
  }

  public static ObserveMenuMainViewDataUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MenuMainViewDataMapper> menuMainViewDataMapperProvider,
      Provider<Environment> environmentProvider) {
    return new ObserveMenuMainViewDataUseCase_Factory(userRepositoryProvider, menuMainViewDataMapperProvider, environmentProvider);
  }

  /**
   * Takes ready-made dependencies in the same order as get() and builds the use case without
   * touching any provider.
   */
  public static ObserveMenuMainViewDataUseCase newInstance(UserRepository userRepository,
      MenuMainViewDataMapper menuMainViewDataMapper, Environment environment) {
    return new ObserveMenuMainViewDataUseCase(userRepository, menuMainViewDataMapper, environment);
  }
}
