/*
 * Builds LifeCycleMonitor from a Context. create() wraps a Context provider, and get() resolves it
 * and calls newInstance, producing a separate monitor each time.
 */
package com.veltara.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LifeCycleMonitor_Factory implements Factory<LifeCycleMonitor> {
  private final Provider<Context> contextProvider;

  public LifeCycleMonitor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LifeCycleMonitor get() {
    return newInstance(contextProvider.get());
  }

  public static LifeCycleMonitor_Factory create(Provider<Context> contextProvider) {
    return new LifeCycleMonitor_Factory(contextProvider);
  }

  /**
   * Constructs the monitor directly from a resolved Context, bypassing the provider.
   */
  public static LifeCycleMonitor newInstance(Context context) {
    return new LifeCycleMonitor(context);
  }
}
