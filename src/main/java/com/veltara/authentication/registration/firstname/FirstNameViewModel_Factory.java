/*
 * Supplies FirstNameViewModel objects, which take no dependencies; create() returns one shared
 * factory held in a nested holder class that loads on first use, while get() builds a new view
 * model on each call.
 */
package com.veltara.authentication.registration.firstname;

import dagger.internal.Factory;

public final class FirstNameViewModel_Factory implements Factory<FirstNameViewModel> {
  @Override
  public FirstNameViewModel get() {
    return newInstance();
  }

  public static FirstNameViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirstNameViewModel newInstance() {
    return new FirstNameViewModel();
  }

  private static final class InstanceHolder {
    private static final FirstNameViewModel_Factory INSTANCE = new FirstNameViewModel_Factory();
  }
}
