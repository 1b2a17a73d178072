package com.veltara.analytics.di;

import com.veltara.analytics.AppsFlyerAnalytics;
import com.veltara.analytics.MixpannelAnalytics;
import com.veltara.core.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands the injected Mixpannel and AppsFlyer instances to Module.INSTANCE, which decides the
 * single Analytics object consumers receive.
 */
public final class Module_ProvidesAnalyticsFactory implements Factory<Analytics> {
  private final Provider<MixpannelAnalytics> mixpannelAnalyticsProvider;

  private final Provider<AppsFlyerAnalytics> appsFlyerAnalyticsProvider;

  public Module_ProvidesAnalyticsFactory(
      Provider<MixpannelAnalytics> mixpannelAnalyticsProvider,
      Provider<AppsFlyerAnalytics> appsFlyerAnalyticsProvider) {
    this.mixpannelAnalyticsProvider = mixpannelAnalyticsProvider;
    this.appsFlyerAnalyticsProvider = appsFlyerAnalyticsProvider;
  }

  @Override
  public Analytics get() {
    // Both providers are read on every get(), so any reuse of instances comes from the providers'
    // scoping.
    return providesAnalytics(mixpannelAnalyticsProvider.get(), appsFlyerAnalyticsProvider.get());
  }

  public static Module_ProvidesAnalyticsFactory create(
      Provider<MixpannelAnalytics> mixpannelAnalyticsProvider,
      Provider<AppsFlyerAnalytics> appsFlyerAnalyticsProvider) {
    return new Module_ProvidesAnalyticsFactory(mixpannelAnalyticsProvider, appsFlyerAnalyticsProvider);
  }

  public static Analytics providesAnalytics(MixpannelAnalytics mixpannelAnalytics,
      AppsFlyerAnalytics appsFlyerAnalytics) {
    // If the module method returns null, an exception is thrown here, so injection sites never see
    // a null Analytics.
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.providesAnalytics(mixpannelAnalytics, appsFlyerAnalytics));
  }
}
