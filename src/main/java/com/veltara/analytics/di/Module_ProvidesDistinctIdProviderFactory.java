/*
 * Exposes the Mixpanel-backed ID source under the DistinctIdProvider interface: get obtains a
 * MixpanelDistinctIdProvider and passes it through Module.INSTANCE.
 */
package com.veltara.analytics.di;

import com.veltara.analytics.MixpanelDistinctIdProvider;
import com.veltara.core.user.DistinctIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvidesDistinctIdProviderFactory implements Factory<DistinctIdProvider> {
  private final Provider<MixpanelDistinctIdProvider> distinctIdProvider;

  public Module_ProvidesDistinctIdProviderFactory(
      Provider<MixpanelDistinctIdProvider> distinctIdProvider) {
    this.distinctIdProvider = distinctIdProvider;
  }

  @Override
  public DistinctIdProvider get() {
    // The provider is consulted again on every get, and nothing is cached in this factory.
    return providesDistinctIdProvider(distinctIdProvider.get());
  }

  public static Module_ProvidesDistinctIdProviderFactory create(
      Provider<MixpanelDistinctIdProvider> distinctIdProvider) {
    return new Module_ProvidesDistinctIdProviderFactory(distinctIdProvider);
  }

  public static DistinctIdProvider providesDistinctIdProvider(
      MixpanelDistinctIdProvider distinctIdProvider) {
    // Callable directly with an existing instance; a null return from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.providesDistinctIdProvider(distinctIdProvider));
  }
}
