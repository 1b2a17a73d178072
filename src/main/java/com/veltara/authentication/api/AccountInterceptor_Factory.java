/*
 * Supplies AccountInterceptor instances to Dagger, each built around the SecureStore that the
 * provider returns when get is called.
 */
package com.veltara.authentication.api;

import com.veltara.authentication.domain.SecureStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInterceptor_Factory implements Factory<AccountInterceptor> {
  private final Provider<SecureStore> secureStoreProvider;

  public AccountInterceptor_Factory(Provider<SecureStore> secureStoreProvider) {
    this.secureStoreProvider = secureStoreProvider;
  }

  @Override
  public AccountInterceptor get() {
    return newInstance(secureStoreProvider.get());
  }

  public static AccountInterceptor_Factory create(Provider<SecureStore> secureStoreProvider) {
    return new AccountInterceptor_Factory(secureStoreProvider);
  }

  /**
   * Usable without a factory when a SecureStore is already at hand; it forwards straight to the
   * constructor.
   */
  public static AccountInterceptor newInstance(SecureStore secureStore) {
    return new AccountInterceptor(secureStore);
  }
}
