/*
 * Supplies AuthorizationInterceptor instances to Dagger. get fetches a SecureStore from its
 * provider on every call and passes it to newInstance, so the factory keeps no instance.
 */
package com.veltara.authentication.api;

import com.veltara.authentication.domain.SecureStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationInterceptor_Factory implements Factory<AuthorizationInterceptor> {
  private final Provider<SecureStore> secureStoreProvider;

  public AuthorizationInterceptor_Factory(Provider<SecureStore> secureStoreProvider) {
    this.secureStoreProvider = secureStoreProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    return newInstance(secureStoreProvider.get());
  }

  /**
   * create and the public constructor do the same thing, and neither calls the provider.
   */
  public static AuthorizationInterceptor_Factory create(
      Provider<SecureStore> secureStoreProvider) {
    return new AuthorizationInterceptor_Factory(secureStoreProvider);
  }

  public static AuthorizationInterceptor newInstance(SecureStore secureStore) {
    return new AuthorizationInterceptor(secureStore);
  }
}
