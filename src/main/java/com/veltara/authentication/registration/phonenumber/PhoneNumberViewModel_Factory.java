/*
 * Supplies PhoneNumberViewModel objects, which need no dependencies; create() returns one shared
 * factory from a holder class that loads on first use, and get() builds a new view model each
 * time.
 */
package com.veltara.authentication.registration.phonenumber;

import dagger.internal.Factory;

public final class PhoneNumberViewModel_Factory implements Factory<PhoneNumberViewModel> {
  @Override
  public PhoneNumberViewModel get() {
    return newInstance();
  }

  public static PhoneNumberViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhoneNumberViewModel newInstance() {
    return new PhoneNumberViewModel();
  }

  private static final class InstanceHolder {
    private static final PhoneNumberViewModel_Factory INSTANCE = new PhoneNumberViewModel_Factory();
  }
}
