/*
 * Supplies RetrieveLocationMapper instances, which take no dependencies. create() returns a single
 * factory, initialised on first access to InstanceHolder. get() delegates to newInstance(), which
 * builds a new mapper on each call.
 */
package com.veltara.authentication.registration.address.mappers;

import dagger.internal.Factory;

public final class RetrieveLocationMapper_Factory implements Factory<RetrieveLocationMapper> {
  @Override
  public RetrieveLocationMapper get() {
    return newInstance();
  }

  public static RetrieveLocationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RetrieveLocationMapper newInstance() {
    return new RetrieveLocationMapper();
  }

  private static final class InstanceHolder {
    private static final RetrieveLocationMapper_Factory INSTANCE = new RetrieveLocationMapper_Factory();
  }
}
