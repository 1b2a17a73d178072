/*
 * Supplies CurrencyFormatter objects for Dagger: create() returns one shared factory held lazily
 * by InstanceHolder, and each get() builds a new formatter through newInstance().
 */
package com.veltara.accounts.menu.account.helpers;

import dagger.internal.Factory;

public final class CurrencyFormatter_Factory implements Factory<CurrencyFormatter> {
  @Override
  public CurrencyFormatter get() {
    return newInstance();
  }

  public static CurrencyFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrencyFormatter newInstance() {
    return new CurrencyFormatter();
  }

  private static final class InstanceHolder {
    private static final CurrencyFormatter_Factory INSTANCE = new CurrencyFormatter_Factory();
  }
}
