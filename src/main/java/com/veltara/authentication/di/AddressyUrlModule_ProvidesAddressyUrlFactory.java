/*
 * Hands Dagger the String returned by AddressyUrlModule.INSTANCE.providesAddressyUrl and rejects
 * null. The factory has no state, so one shared instance lives in the lazily loaded
 * InstanceHolder.
 */
package com.veltara.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressyUrlModule_ProvidesAddressyUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return providesAddressyUrl();
  }

  public static AddressyUrlModule_ProvidesAddressyUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesAddressyUrl() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AddressyUrlModule.INSTANCE.providesAddressyUrl());
  }

  private static final class InstanceHolder {
    private static final AddressyUrlModule_ProvidesAddressyUrlFactory INSTANCE = new AddressyUrlModule_ProvidesAddressyUrlFactory();
  }
}
