/*
 * Builds ObserveMenuAccountViewDataUseCase objects from a UserRepository provider and a
 * MenuAccountViewDataMapper provider. get resolves both providers on every call and passes them to
 * newInstance, which simply calls the constructor. create wraps a given provider pair in a new
 * factory.
 */
package com.veltara.accounts.menu.account.usecases;

import com.veltara.accounts.menu.account.mappers.MenuAccountViewDataMapper;
import com.veltara.core.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveMenuAccountViewDataUseCase_Factory implements Factory<ObserveMenuAccountViewDataUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MenuAccountViewDataMapper> menuAccountViewDataMapperProvider;

  public ObserveMenuAccountViewDataUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<MenuAccountViewDataMapper> menuAccountViewDataMapperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.menuAccountViewDataMapperProvider = menuAccountViewDataMapperProvider;
  }

  @Override
  public ObserveMenuAccountViewDataUseCase get() {
    // The repository comes before the mapper here and in newInstance, matching the use case
    // constructor's parameter order. The types differ, so a swap would fail to compile rather than
    // misroute a value.
    return newInstance(userRepositoryProvider.get(), menuAccountViewDataMapperProvider.get());
  }

  public static ObserveMenuAccountViewDataUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MenuAccountViewDataMapper> menuAccountViewDataMapperProvider) {
    return new ObserveMenuAccountViewDataUseCase_Factory(userRepositoryProvider, menuAccountViewDataMapperProvider);
  }

  public static ObserveMenuAccountViewDataUseCase newInstance(UserRepository userRepository,
      MenuAccountViewDataMapper menuAccountViewDataMapper) {
    return new ObserveMenuAccountViewDataUseCase(userRepository, menuAccountViewDataMapper);
  }
}
