/*
 * Supplies the single Analytics binding: get pulls one Mixpanel and one AppsFlyer instance from
 * their providers and routes them through the static providesAnalytics, which delegates to
 * Module.INSTANCE and rejects a null result.
 */
package com.veltara.analytics.di;

import com.veltara.analytics.AppsFlyerAnalytics;
import com.veltara.analytics.MixpanelAnalytics;
import com.veltara.core.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands the injected Mixpanel and AppsFlyer instances to Module.INSTANCE, which decides the
 * single Analytics object consumers receive.
 */
public final class Module_ProvidesAnalyticsFactory implements Factory<Analytics> {
  private final Provider<MixpanelAnalytics> mixpanelAnalyticsProvider;

  private final Provider<AppsFlyerAnalytics> appsFlyerAnalyticsProvider;

  public Module_ProvidesAnalyticsFactory(
      Provider<MixpanelAnalytics> mixpanelAnalyticsProvider,
      Provider<AppsFlyerAnalytics> appsFlyerAnalyticsProvider) {
    this.mixpanelAnalyticsProvider = mixpanelAnalyticsProvider;
    this.appsFlyerAnalyticsProvider = appsFlyerAnalyticsProvider;
  }

  @Override
  public Analytics get() {
    // Both providers are read on every call, Mixpanel first, so the scoping of those bindings
    // decides whether instances are reused.
    return providesAnalytics(mixpanelAnalyticsProvider.get(), appsFlyerAnalyticsProvider.get());
  }

  public static Module_ProvidesAnalyticsFactory create(
      Provider<MixpanelAnalytics> mixpanelAnalyticsProvider,
      Provider<AppsFlyerAnalytics> appsFlyerAnalyticsProvider) {
    return new Module_ProvidesAnalyticsFactory(mixpanelAnalyticsProvider, appsFlyerAnalyticsProvider);
  }

  public static Analytics providesAnalytics(MixpanelAnalytics mixpanelAnalytics,
      AppsFlyerAnalytics appsFlyerAnalytics) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing Analytics fails here rather than in a consumer.
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.providesAnalytics(mixpanelAnalytics, appsFlyerAnalytics));
  }
}
