/*
 * Supplies DateOfBirthViewModel objects for Dagger. The view model takes no dependencies, so one
 * shared factory instance serves every caller, while get() still builds a new view model each
 * time.
 */
package com.veltara.authentication.registration.dateofbirth;

import dagger.internal.Factory;

public final class DateOfBirthViewModel_Factory implements Factory<DateOfBirthViewModel> {
  @Override
  public DateOfBirthViewModel get() {
    return newInstance();
  }

  public static DateOfBirthViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateOfBirthViewModel newInstance() {
    return new DateOfBirthViewModel();
  }

  /**
   * The JVM loads this holder only on the first create() call, so the singleton is built lazily
   * and once, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final DateOfBirthViewModel_Factory INSTANCE = new DateOfBirthViewModel_Factory();
  }
}
