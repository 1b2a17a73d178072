/*
 * Supplies DateProvider objects for Dagger: create() returns one shared factory held lazily by
 * InstanceHolder, and each get() builds a new provider through newInstance().
 */
package com.veltara.accounts.menu.account.helpers;

import dagger.internal.Factory;

public final class DateProvider_Factory implements Factory<DateProvider> {
  @Override
  public DateProvider get() {
    return newInstance();
  }

  public static DateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateProvider newInstance() {
    return new DateProvider();
  }

  private static final class InstanceHolder {
    private static final DateProvider_Factory INSTANCE = new DateProvider_Factory();
  }
}
