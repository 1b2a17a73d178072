/*
 * Builds AppsFlyerAnalytics from a Context, a String token, a MixpanelAPI and an
 * AppsFlyerReferrerSource. get() resolves all four stored providers on each call and passes them
 * to newInstance. newInstance calls the AppsFlyerAnalytics constructor in the same order.
 */
package com.veltara.analytics;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsFlyerAnalytics_Factory implements Factory<AppsFlyerAnalytics> {
  private final Provider<Context> contextProvider;

  /**
   * The token is a plain String, so the type alone does not say which String binding is meant.
   * Whoever calls the constructor or create() must pass the right provider in this position.
   */
  private final Provider<String> tokenProvider;

  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  private final Provider<AppsFlyerReferrerSource> appsFlyerReferrerSourceProvider;

  public AppsFlyerAnalytics_Factory(Provider<Context> contextProvider,
      Provider<String> tokenProvider, Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<AppsFlyerReferrerSource> appsFlyerReferrerSourceProvider) {
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.appsFlyerReferrerSourceProvider = appsFlyerReferrerSourceProvider;
  }

  @Override
  public AppsFlyerAnalytics get() {
    return newInstance(contextProvider.get(), tokenProvider.get(), mixpanelAPIProvider.get(), appsFlyerReferrerSourceProvider.get());
  }

  public static AppsFlyerAnalytics_Factory create(Provider<Context> contextProvider,
      Provider<String> tokenProvider, Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<AppsFlyerReferrerSource> appsFlyerReferrerSourceProvider) {
    return new AppsFlyerAnalytics_Factory(contextProvider, tokenProvider, mixpanelAPIProvider, appsFlyerReferrerSourceProvider);
  }

  /**
   * Builds the analytics object from values already in hand, skipping the providers.
   */
  public static AppsFlyerAnalytics newInstance(Context context, String token,
      MixpanelAPI mixpanelAPI, AppsFlyerReferrerSource appsFlyerReferrerSource) {
    return new AppsFlyerAnalytics(context, token, mixpanelAPI, appsFlyerReferrerSource);
  }
}
