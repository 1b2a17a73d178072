/*
 * Supplies AddressViewDataMapper instances. create() always returns the one factory held in
 * InstanceHolder, and each get() or newInstance() call constructs a new mapper with no arguments.
 */
package com.veltara.authentication.registration.address.mappers;

import dagger.internal.Factory;

public final class AddressViewDataMapper_Factory implements Factory<AddressViewDataMapper> {
  @Override
  public AddressViewDataMapper get() {
    return newInstance();
  }

  public static AddressViewDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressViewDataMapper newInstance() {
    return new AddressViewDataMapper();
  }

  private static final class InstanceHolder {
    private static final AddressViewDataMapper_Factory INSTANCE = new AddressViewDataMapper_Factory();
  }
}
