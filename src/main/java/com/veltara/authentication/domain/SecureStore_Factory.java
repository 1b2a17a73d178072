/*
 * Builds a SecureStore around SharedPreferences taken from an injected Provider. get() asks the
 * provider again on every call and passes the result to newInstance(), and callers that already
 * hold preferences can call newInstance() directly.
 */
package com.veltara.authentication.domain;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureStore_Factory implements Factory<SecureStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SecureStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SecureStore get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SecureStore_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SecureStore_Factory(sharedPreferencesProvider);
  }

  public static SecureStore newInstance(SharedPreferences sharedPreferences) {
    return new SecureStore(sharedPreferences);
  }
}
