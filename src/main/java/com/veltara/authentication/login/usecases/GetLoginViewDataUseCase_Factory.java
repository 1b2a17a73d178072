/*
 * Produces GetLoginViewDataUseCase objects for Dagger from four providers: user repository,
 * username store, token store and Touch ID store. The constructor and create() only store the
 * providers, and nothing is resolved until get(). get() fetches one value from each provider and
 * forwards them to newInstance in constructor order. create() is the static way to build the
 * factory itself.
 */
package com.veltara.authentication.login.usecases;

import com.veltara.authentication.domain.TokenStore;
import com.veltara.authentication.domain.TouchIdStore;
import com.veltara.authentication.domain.UsernameStore;
import com.veltara.core.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoginViewDataUseCase_Factory implements Factory<GetLoginViewDataUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UsernameStore> usernameStoreProvider;

  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<TouchIdStore> touchIdStoreProvider;

  public GetLoginViewDataUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UsernameStore> usernameStoreProvider, Provider<TokenStore> tokenStoreProvider,
      Provider<TouchIdStore> touchIdStoreProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.usernameStoreProvider = usernameStoreProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.touchIdStoreProvider = touchIdStoreProvider;
  }

  @Override
  public GetLoginViewDataUseCase get() {
    // Java evaluates these arguments left to right on every call. A failure while resolving
    // UserRepository therefore surfaces before any store is requested, and each successful call
    // builds a fresh use case.
    return newInstance(userRepositoryProvider.get(), usernameStoreProvider.get(), tokenStoreProvider.get(), touchIdStoreProvider.get());
  }

  public static GetLoginViewDataUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UsernameStore> usernameStoreProvider, Provider<TokenStore> tokenStoreProvider,
      Provider<TouchIdStore> touchIdStoreProvider) {
    return new GetLoginViewDataUseCase_Factory(userRepositoryProvider, usernameStoreProvider, tokenStoreProvider, touchIdStoreProvider);
  }

  public static GetLoginViewDataUseCase newInstance(UserRepository userRepository,
      UsernameStore usernameStore, TokenStore tokenStore, TouchIdStore touchIdStore) {
    return new GetLoginViewDataUseCase(userRepository, usernameStore, tokenStore, touchIdStore);
  }
}
