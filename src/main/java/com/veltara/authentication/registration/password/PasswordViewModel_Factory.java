/*
 * Supplies PasswordViewModel objects without any dependencies; create() returns a single shared
 * factory from the holder class, and get() builds a new view model on each call.
 */
package com.veltara.authentication.registration.password;

import dagger.internal.Factory;

public final class PasswordViewModel_Factory implements Factory<PasswordViewModel> {
  @Override
  public PasswordViewModel get() {
    return newInstance();
  }

  public static PasswordViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PasswordViewModel newInstance() {
    return new PasswordViewModel();
  }

  private static final class InstanceHolder {
    private static final PasswordViewModel_Factory INSTANCE = new PasswordViewModel_Factory();
  }
}
