/*
 * Supplies AddressManualEntryViewModel instances, which take no dependencies. create() returns a
 * single shared factory from InstanceHolder, and every get() builds a new view model through
 * newInstance().
 */
package com.veltara.authentication.registration.address;

import dagger.internal.Factory;

public final class AddressManualEntryViewModel_Factory implements Factory<AddressManualEntryViewModel> {
  @Override
  public AddressManualEntryViewModel get() {
    return newInstance();
  }

  public static AddressManualEntryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressManualEntryViewModel newInstance() {
    return new AddressManualEntryViewModel();
  }

  private static final class InstanceHolder {
    private static final AddressManualEntryViewModel_Factory INSTANCE = new AddressManualEntryViewModel_Factory();
  }
}
