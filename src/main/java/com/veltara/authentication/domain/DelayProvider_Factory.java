/*
 * Supplies DelayProvider objects. get() and newInstance() build a fresh instance on each call,
 * while create() hands back one shared, stateless factory.
 */
package com.veltara.authentication.domain;

import dagger.internal.Factory;

public final class DelayProvider_Factory implements Factory<DelayProvider> {
  @Override
  public DelayProvider get() {
    return newInstance();
  }

  public static DelayProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DelayProvider newInstance() {
    return new DelayProvider();
  }

  private static final class InstanceHolder {
    private static final DelayProvider_Factory INSTANCE = new DelayProvider_Factory();
  }
}
