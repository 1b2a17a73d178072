/*
 * Fills the addFundsUrl field of a BettingMenuActivity. injectMembers reads a String from the
 * provider on every call and hands it to the static injectAddFundsUrl, which assigns the field
 * directly. Because of that direct assignment, the field cannot be private.
 */
package com.alvetor.betting.activity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BettingMenuActivity_MembersInjector implements MembersInjector<BettingMenuActivity> {
  private final Provider<String> addFundsUrlProvider;

  public BettingMenuActivity_MembersInjector(Provider<String> addFundsUrlProvider) {
    this.addFundsUrlProvider = addFundsUrlProvider;
  }

  public static MembersInjector<BettingMenuActivity> create(Provider<String> addFundsUrlProvider) {
    return new BettingMenuActivity_MembersInjector(addFundsUrlProvider);
  }

  @Override
  public void injectMembers(BettingMenuActivity instance) {
    injectAddFundsUrl(instance, addFundsUrlProvider.get());
  }

  @InjectedFieldSignature("com.alvetor.betting.activity.BettingMenuActivity.addFundsUrl")
  public static void injectAddFundsUrl(BettingMenuActivity instance, String addFundsUrl) {
    instance.addFundsUrl = addFundsUrl;
  }
}
