/*
 * Builds AppsFlyerReferrerSource from a Context. get() resolves the Context provider on each call,
 * so every call yields a new referrer source.
 */
package com.veltara.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsFlyerReferrerSource_Factory implements Factory<AppsFlyerReferrerSource> {
  private final Provider<Context> contextProvider;

  public AppsFlyerReferrerSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsFlyerReferrerSource get() {
    return newInstance(contextProvider.get());
  }

  public static AppsFlyerReferrerSource_Factory create(Provider<Context> contextProvider) {
    return new AppsFlyerReferrerSource_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context and need no provider.
   */
  public static AppsFlyerReferrerSource newInstance(Context context) {
    return new AppsFlyerReferrerSource(context);
  }
}
