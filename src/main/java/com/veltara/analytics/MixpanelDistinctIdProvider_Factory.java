/*
 * Builds MixpanelDistinctIdProvider around a MixpanelAPI. get() resolves the stored MixpanelAPI
 * provider and calls newInstance, which calls the constructor, so each call returns a new object.
 */
package com.veltara.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixpanelDistinctIdProvider_Factory implements Factory<MixpanelDistinctIdProvider> {
  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  public MixpanelDistinctIdProvider_Factory(Provider<MixpanelAPI> mixpanelAPIProvider) {
    this.mixpanelAPIProvider = mixpanelAPIProvider;
  }

  @Override
  public MixpanelDistinctIdProvider get() {
    return newInstance(mixpanelAPIProvider.get());
  }

  public static MixpanelDistinctIdProvider_Factory create(
      Provider<MixpanelAPI> mixpanelAPIProvider) {
    return new MixpanelDistinctIdProvider_Factory(mixpanelAPIProvider);
  }

  /**
   * Accepts an already resolved MixpanelAPI, so a caller can build the object without going
   * through a provider.
   */
  public static MixpanelDistinctIdProvider newInstance(MixpanelAPI mixpanelAPI) {
    return new MixpanelDistinctIdProvider(mixpanelAPI);
  }
}
