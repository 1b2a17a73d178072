/*
 * Builds SharedPreferencesPushConfigurationRepository over a SharedPreferences instance. get()
 * resolves the stored provider on each call and passes the result to newInstance, which calls the
 * repository constructor. create() returns a new factory around the same provider.
 */
package com.veltara.analytics;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesPushConfigurationRepository_Factory implements Factory<SharedPreferencesPushConfigurationRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesPushConfigurationRepository_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesPushConfigurationRepository get() {
    // Each call creates another repository object. Whether those objects share storage depends
    // only on the SharedPreferences the provider returns.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPreferencesPushConfigurationRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesPushConfigurationRepository_Factory(sharedPreferencesProvider);
  }

  public static SharedPreferencesPushConfigurationRepository newInstance(
      SharedPreferences sharedPreferences) {
    return new SharedPreferencesPushConfigurationRepository(sharedPreferences);
  }
}
