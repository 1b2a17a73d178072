/*
 * Supplies a SecureFileStore that ProvidesAuthenticationModule.providesSecureFileStore builds from
 * an Android Context. get reads the Context on each call, and the static method forwards it to the
 * module singleton, throwing NullPointerException if the result is null.
 */
package com.veltara.authentication.di;

import android.content.Context;

import com.veltara.authentication.domain.SecureFileStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesAuthenticationModule_ProvidesSecureFileStoreFactory implements Factory<SecureFileStore> {
  /**
   * Yields the Context that providesSecureFileStore receives.
   */
  private final Provider<Context> contentProvider;

  public ProvidesAuthenticationModule_ProvidesSecureFileStoreFactory(
      Provider<Context> contentProvider) {
    this.contentProvider = contentProvider;
  }

  @Override
  public SecureFileStore get() {
    return providesSecureFileStore(contentProvider.get());
  }

  /**
   * Does not call the provider, so the Context is first requested when get runs.
   */
  public static ProvidesAuthenticationModule_ProvidesSecureFileStoreFactory create(
      Provider<Context> contentProvider) {
    return new ProvidesAuthenticationModule_ProvidesSecureFileStoreFactory(contentProvider);
  }

  public static SecureFileStore providesSecureFileStore(Context content) {
    return Preconditions.checkNotNullFromProvides(ProvidesAuthenticationModule.INSTANCE.providesSecureFileStore(content));
  }
}
