/*
 * Supplies a SharedPreferences object that
 * ProvidesAuthenticationModule.providesEncryptedSharedPreferences builds from a Context. get reads
 * the Context from its provider on every call and forwards it through the static method. The
 * static method rejects a null result with NullPointerException.
 */
package com.veltara.authentication.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesAuthenticationModule_ProvidesEncryptedSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public ProvidesAuthenticationModule_ProvidesEncryptedSharedPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // This factory caches no result, so every get runs the module method again.
    return providesEncryptedSharedPreferences(contextProvider.get());
  }

  public static ProvidesAuthenticationModule_ProvidesEncryptedSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new ProvidesAuthenticationModule_ProvidesEncryptedSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences providesEncryptedSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(ProvidesAuthenticationModule.INSTANCE.providesEncryptedSharedPreferences(context));
  }
}
