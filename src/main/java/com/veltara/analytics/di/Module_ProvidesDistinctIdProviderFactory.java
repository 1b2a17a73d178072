package com.veltara.analytics.di;

import com.veltara.analytics.MixpannelDistinctIdProvider;
import com.veltara.core.user.DistinctIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvidesDistinctIdProviderFactory implements Factory<DistinctIdProvider> {
  private final Provider<MixpannelDistinctIdProvider> distinctIdProvider;

  public Module_ProvidesDistinctIdProviderFactory(
      Provider<MixpannelDistinctIdProvider> distinctIdProvider) {
    this.distinctIdProvider = distinctIdProvider;
  }

  @Override
  public DistinctIdProvider get() {
    // Goes through the static method so this path and direct callers share the same null check.
    return providesDistinctIdProvider(distinctIdProvider.get());
  }

  public static Module_ProvidesDistinctIdProviderFactory create(
      Provider<MixpannelDistinctIdProvider> distinctIdProvider) {
    return new Module_ProvidesDistinctIdProviderFactory(distinctIdProvider);
  }

  public static DistinctIdProvider providesDistinctIdProvider(
      MixpannelDistinctIdProvider distinctIdProvider) {
    // If Module.INSTANCE.providesDistinctIdProvider returns null, an exception is thrown here
    // instead of a null being injected.
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.providesDistinctIdProvider(distinctIdProvider));
  }
}
