package com.veltara.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps the MixpanelAPI binding that the analytics classes also receive. Whether they share one
 * client depends on that binding's scope.
 */
public final class MixpannelDistinctIdProvider_Factory implements Factory<MixpannelDistinctIdProvider> {
  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  public MixpannelDistinctIdProvider_Factory(Provider<MixpanelAPI> mixpanelAPIProvider) {
    this.mixpanelAPIProvider = mixpanelAPIProvider;
  }

  @Override
  public MixpannelDistinctIdProvider get() {
    return newInstance(mixpanelAPIProvider.get());
  }

  public static MixpannelDistinctIdProvider_Factory create(
      Provider<MixpanelAPI> mixpanelAPIProvider) {
    return new MixpannelDistinctIdProvider_Factory(mixpanelAPIProvider);
  }

  public static MixpannelDistinctIdProvider newInstance(MixpanelAPI mixpanelAPI) {
    return new MixpannelDistinctIdProvider(mixpanelAPI);
  }
}
