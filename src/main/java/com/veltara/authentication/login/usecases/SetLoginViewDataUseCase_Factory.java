/*
 * Builds SetLoginViewDataUseCase for Dagger from a username store and a Touch ID store. The two
 * providers are kept as given and read only inside get(). get() passes their values to
 * newInstance, so each call returns a new use case.
 */
package com.veltara.authentication.login.usecases;

import com.veltara.authentication.domain.TouchIdStore;
import com.veltara.authentication.domain.UsernameStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetLoginViewDataUseCase_Factory implements Factory<SetLoginViewDataUseCase> {
  private final Provider<UsernameStore> usernameStoreProvider;

  private final Provider<TouchIdStore> touchIdStoreProvider;

  public SetLoginViewDataUseCase_Factory(Provider<UsernameStore> usernameStoreProvider,
      Provider<TouchIdStore> touchIdStoreProvider) {
    this.usernameStoreProvider = usernameStoreProvider;
    this.touchIdStoreProvider = touchIdStoreProvider;
  }

  @Override
  public SetLoginViewDataUseCase get() {
    return newInstance(usernameStoreProvider.get(), touchIdStoreProvider.get());
  }

  public static SetLoginViewDataUseCase_Factory create(
      Provider<UsernameStore> usernameStoreProvider, Provider<TouchIdStore> touchIdStoreProvider) {
    return new SetLoginViewDataUseCase_Factory(usernameStoreProvider, touchIdStoreProvider);
  }

  /**
   * The argument order follows the use case constructor: username store first, then Touch ID
   * store.
   */
  public static SetLoginViewDataUseCase newInstance(UsernameStore usernameStore,
      TouchIdStore touchIdStore) {
    // Both stores are passed straight through, with no checks, so a null from either provider
    // reaches the constructor unchanged.
    return new SetLoginViewDataUseCase(usernameStore, touchIdStore);
  }
}
