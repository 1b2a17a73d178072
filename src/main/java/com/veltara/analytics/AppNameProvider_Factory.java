/*
 * Builds AppNameProvider from a Context. get() resolves the stored Context provider on each call
 * and passes it to newInstance, which calls the AppNameProvider constructor.
 */
package com.veltara.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNameProvider_Factory implements Factory<AppNameProvider> {
  private final Provider<Context> contextProvider;

  public AppNameProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppNameProvider get() {
    // Returns a new AppNameProvider on every call; nothing here caches it.
    return newInstance(contextProvider.get());
  }

  public static AppNameProvider_Factory create(Provider<Context> contextProvider) {
    return new AppNameProvider_Factory(contextProvider);
  }

  public static AppNameProvider newInstance(Context context) {
    return new AppNameProvider(context);
  }
}
