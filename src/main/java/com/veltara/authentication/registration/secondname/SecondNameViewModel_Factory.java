/*
 * Supplies SecondNameViewModel objects, which take no dependencies, through one shared factory
 * instance; each get() builds a new view model.
 */
package com.veltara.authentication.registration.secondname;

import dagger.internal.Factory;

public final class SecondNameViewModel_Factory implements Factory<SecondNameViewModel> {
  @Override
  public SecondNameViewModel get() {
    return newInstance();
  }

  public static SecondNameViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SecondNameViewModel newInstance() {
    return new SecondNameViewModel();
  }

  /**
   * The JVM initializes this holder class on first access, so INSTANCE is built once, when
   * create() is first called.
   */
  private static final class InstanceHolder {
    private static final SecondNameViewModel_Factory INSTANCE = new SecondNameViewModel_Factory();
  }
}
