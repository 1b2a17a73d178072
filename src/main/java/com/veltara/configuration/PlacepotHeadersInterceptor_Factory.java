/*
 * Supplies PlacepotHeadersInterceptor objects. get() calls newInstance(), which runs the
 * no-argument constructor on every call, while create() always returns one shared factory held in
 * InstanceHolder.
 */
package com.veltara.configuration;

import dagger.internal.Factory;

public final class PlacepotHeadersInterceptor_Factory implements Factory<PlacepotHeadersInterceptor> {
  @Override
  public PlacepotHeadersInterceptor get() {
    return newInstance();
  }

  public static PlacepotHeadersInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlacepotHeadersInterceptor newInstance() {
    return new PlacepotHeadersInterceptor();
  }

  private static final class InstanceHolder {
    private static final PlacepotHeadersInterceptor_Factory INSTANCE = new PlacepotHeadersInterceptor_Factory();
  }
}
