/*
 * Builds MixpanelAnalytics from a MixpanelAPI, a LifeCycleMonitor, a ReferrerProvider, an appType
 * String and an AppNameProvider. The constructor or create() stores the five providers. get()
 * resolves all of them on each call and passes the results, in that order, to newInstance and so
 * to the MixpanelAnalytics constructor.
 */
package com.veltara.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.veltara.core.user.ReferrerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixpanelAnalytics_Factory implements Factory<MixpanelAnalytics> {
  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<LifeCycleMonitor> lifeCycleMonitorProvider;

  private final Provider<ReferrerProvider> referrerProvider;

  /**
   * This is the only String among the five dependencies and is matched by position; nothing here
   * checks its contents.
   */
  private final Provider<String> appTypeProvider;

  private final Provider<AppNameProvider> appNameProvider;

  public MixpanelAnalytics_Factory(Provider<MixpanelAPI> mixpanelProvider,
      Provider<LifeCycleMonitor> lifeCycleMonitorProvider,
      Provider<ReferrerProvider> referrerProvider, Provider<String> appTypeProvider,
      Provider<AppNameProvider> appNameProvider) {
    this.mixpanelProvider = mixpanelProvider;
    this.lifeCycleMonitorProvider = lifeCycleMonitorProvider;
    this.referrerProvider = referrerProvider;
    this.appTypeProvider = appTypeProvider;
    this.appNameProvider = appNameProvider;
  }

  @Override
  public MixpanelAnalytics get() {
    // Every call builds a new MixpanelAnalytics. Whether the MixpanelAPI or the monitor is shared
    // depends only on how their providers are scoped.
    return newInstance(mixpanelProvider.get(), lifeCycleMonitorProvider.get(), referrerProvider.get(), appTypeProvider.get(), appNameProvider.get());
  }

  public static MixpanelAnalytics_Factory create(Provider<MixpanelAPI> mixpanelProvider,
      Provider<LifeCycleMonitor> lifeCycleMonitorProvider,
      Provider<ReferrerProvider> referrerProvider, Provider<String> appTypeProvider,
      Provider<AppNameProvider> appNameProvider) {
    return new MixpanelAnalytics_Factory(mixpanelProvider, lifeCycleMonitorProvider, referrerProvider, appTypeProvider, appNameProvider);
  }

  /**
   * Constructs the analytics object directly from resolved values, for callers that do not hold
   * providers.
   */
  public static MixpanelAnalytics newInstance(MixpanelAPI mixpanel,
      LifeCycleMonitor lifeCycleMonitor, ReferrerProvider referrerProvider, String appType,
      AppNameProvider appNameProvider) {
    return new MixpanelAnalytics(mixpanel, lifeCycleMonitor, referrerProvider, appType, appNameProvider);
  }
}
