/*
 * Creates MenuAccountViewDataMapper objects from a CurrencyFormatter provider and a DateProvider
 * provider. get resolves both providers on every call and hands them to newInstance, which calls
 * the constructor. create wraps a given pair of providers in a new factory.
 */
package com.veltara.accounts.menu.account.mappers;

import com.veltara.accounts.menu.account.helpers.CurrencyFormatter;
import com.veltara.accounts.menu.account.helpers.DateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuAccountViewDataMapper_Factory implements Factory<MenuAccountViewDataMapper> {
  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * The field holds a Provider of DateProvider, not a DateProvider itself; dateProvider.get()
   * below is what yields the DateProvider passed to the mapper.
   */
  private final Provider<DateProvider> dateProvider;

  public MenuAccountViewDataMapper_Factory(Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateProvider> dateProvider) {
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public MenuAccountViewDataMapper get() {
    return newInstance(currencyFormatterProvider.get(), dateProvider.get());
  }

  public static MenuAccountViewDataMapper_Factory create(
      Provider<CurrencyFormatter> currencyFormatterProvider, Provider<DateProvider> dateProvider) {
    return new MenuAccountViewDataMapper_Factory(currencyFormatterProvider, dateProvider);
  }

  public static MenuAccountViewDataMapper newInstance(CurrencyFormatter currencyFormatter,
      DateProvider dateProvider) {
    return new MenuAccountViewDataMapper(currencyFormatter, dateProvider);
  }
}
