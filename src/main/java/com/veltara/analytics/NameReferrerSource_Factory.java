/*
 * Holds providers for an AppNameProvider and an appType String. On each get() it resolves both and
 * passes them to newInstance, which calls the NameReferrerSource constructor with the name
 * provider first.
 */
package com.veltara.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a referrer from the app name and the appType String, the same two values
 * MixpanelAnalytics receives.
 */
public final class NameReferrerSource_Factory implements Factory<NameReferrerSource> {
  private final Provider<AppNameProvider> appNameProvider;

  /**
   * Resolved anew on each get(). If it yields null, that null reaches the NameReferrerSource
   * constructor without any check here.
   */
  private final Provider<String> appTypeProvider;

  public NameReferrerSource_Factory(Provider<AppNameProvider> appNameProvider,
      Provider<String> appTypeProvider) {
    this.appNameProvider = appNameProvider;
    this.appTypeProvider = appTypeProvider;
  }

  @Override
  public NameReferrerSource get() {
    return newInstance(appNameProvider.get(), appTypeProvider.get());
  }

  public static NameReferrerSource_Factory create(Provider<AppNameProvider> appNameProvider,
      Provider<String> appTypeProvider) {
    return new NameReferrerSource_Factory(appNameProvider, appTypeProvider);
  }

  public static NameReferrerSource newInstance(AppNameProvider appNameProvider, String appType) {
    return new NameReferrerSource(appNameProvider, appType);
  }
}
