/*
 * Fills the eight URL string fields of an AccountWebviewActivity through field injection, since
 * the framework, not Dagger, constructs the activity. The constructor or create stores one
 * provider per field. injectMembers then reads each provider once and writes the result through a
 * static setter for that field. The setters are public and each carries an @InjectedFieldSignature
 * naming the exact field it writes, so any one of them can be called on its own without building
 * the whole injector.
 */
package com.veltara.accounts.menu.account.webview;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AccountWebviewActivity_MembersInjector implements MembersInjector<AccountWebviewActivity> {
  /**
   * Each provider is stored unresolved and read only when injectMembers runs, so one injector can
   * serve several activity instances, each getting values read at its own injection time.
   */
  private final Provider<String> addFundsUrlProvider;

  private final Provider<String> withdrawFundsUrlProvider;

  private final Provider<String> messagesUrlProvider;

  private final Provider<String> responsibleGamingUrlProvider;

  private final Provider<String> accountSummaryUrlProvider;

  private final Provider<String> toteBetsUrlProvider;

  private final Provider<String> transactionsUrlProvider;

  private final Provider<String> yourDetailsUrlProvider;

  public AccountWebviewActivity_MembersInjector(Provider<String> addFundsUrlProvider,
      Provider<String> withdrawFundsUrlProvider, Provider<String> messagesUrlProvider,
      Provider<String> responsibleGamingUrlProvider, Provider<String> accountSummaryUrlProvider,
      Provider<String> toteBetsUrlProvider, Provider<String> transactionsUrlProvider,
      Provider<String> yourDetailsUrlProvider) {
    this.addFundsUrlProvider = addFundsUrlProvider;
    this.withdrawFundsUrlProvider = withdrawFundsUrlProvider;
    this.messagesUrlProvider = messagesUrlProvider;
    this.responsibleGamingUrlProvider = responsibleGamingUrlProvider;
    this.accountSummaryUrlProvider = accountSummaryUrlProvider;
    this.toteBetsUrlProvider = toteBetsUrlProvider;
    this.transactionsUrlProvider = transactionsUrlProvider;
    this.yourDetailsUrlProvider = yourDetailsUrlProvider;
  }

  /**
   * Returns the MembersInjector interface type rather than this class and takes the providers in
   * the constructor's positional order. All of them are Provider of String, so a swapped pair
   * compiles and misroutes two URLs.
   */
  public static MembersInjector<AccountWebviewActivity> create(
      Provider<String> addFundsUrlProvider, Provider<String> withdrawFundsUrlProvider,
      Provider<String> messagesUrlProvider, Provider<String> responsibleGamingUrlProvider,
      Provider<String> accountSummaryUrlProvider, Provider<String> toteBetsUrlProvider,
      Provider<String> transactionsUrlProvider, Provider<String> yourDetailsUrlProvider) {
    return new AccountWebviewActivity_MembersInjector(addFundsUrlProvider, withdrawFundsUrlProvider, messagesUrlProvider, responsibleGamingUrlProvider, accountSummaryUrlProvider, toteBetsUrlProvider, transactionsUrlProvider, yourDetailsUrlProvider);
  }

  @Override
  public void injectMembers(AccountWebviewActivity instance) {
    // The fields are independent, so their order only decides which provider is queried first. If
    // a provider throws partway through, the fields after it stay unset.
    injectAddFundsUrl(instance, addFundsUrlProvider.get());
    injectWithdrawFundsUrl(instance, withdrawFundsUrlProvider.get());
    injectMessagesUrl(instance, messagesUrlProvider.get());
    injectResponsibleGamingUrl(instance, responsibleGamingUrlProvider.get());
    injectAccountSummaryUrl(instance, accountSummaryUrlProvider.get());
    injectToteBetsUrl(instance, toteBetsUrlProvider.get());
    injectTransactionsUrl(instance, transactionsUrlProvider.get());
    injectYourDetailsUrl(instance, yourDetailsUrlProvider.get());
  }

  @InjectedFieldSignature("com.veltara.accounts.menu.account.webview.AccountWebviewActivity.addFundsUrl")
  public static void injectAddFundsUrl(AccountWebviewActivity instance, String addFundsUrl) {
    // Writes straight to the field, which must therefore be non-private and visible from this
    // package. A null value is stored as is.
    instance.addFundsUrl = addFundsUrl;
  }

  @InjectedFieldSignature("com.veltara.accounts.menu.account.webview.AccountWebviewActivity.withdrawFundsUrl")
  public static void injectWithdrawFundsUrl(AccountWebviewActivity instance,
      String withdrawFundsUrl) {
    instance.withdrawFundsUrl = withdrawFundsUrl;
  }

  @InjectedFieldSignature("com.veltara.accounts.menu.account.webview.AccountWebviewActivity.messagesUrl")
  public static void injectMessagesUrl(AccountWebviewActivity instance, String messagesUrl) {
    instance.messagesUrl = messagesUrl;
  }

  @InjectedFieldSignature("com.veltara.accounts.menu.account.webview.AccountWebviewActivity.responsibleGamingUrl")
  public static void injectResponsibleGamingUrl(AccountWebviewActivity instance,
      String responsibleGamingUrl) {
    instance.responsibleGamingUrl = responsibleGamingUrl;
  }

  @InjectedFieldSignature("com.veltara.accounts.menu.account.webview.AccountWebviewActivity.accountSummaryUrl")
  public static void injectAccountSummaryUrl(AccountWebviewActivity instance,
      String accountSummaryUrl) {
    instance.accountSummaryUrl = accountSummaryUrl;
  }

  @InjectedFieldSignature("com.veltara.accounts.menu.account.webview.AccountWebviewActivity.toteBetsUrl")
  public static void injectToteBetsUrl(AccountWebviewActivity instance, String toteBetsUrl) {
    instance.toteBetsUrl = toteBetsUrl;
  }

  @InjectedFieldSignature("com.veltara.accounts.menu.account.webview.AccountWebviewActivity.transactionsUrl")
  public static void injectTransactionsUrl(AccountWebviewActivity instance,
      String transactionsUrl) {
    instance.transactionsUrl = transactionsUrl;
  }

  @InjectedFieldSignature("com.veltara.accounts.menu.account.webview.AccountWebviewActivity.yourDetailsUrl")
  public static void injectYourDetailsUrl(AccountWebviewActivity instance, String yourDetailsUrl) {
    // Last of the eight setters. Adding a URL field to the activity takes a new provider field, a
    // constructor and create parameter, a line in injectMembers and a setter like this one.
    instance.yourDetailsUrl = yourDetailsUrl;
  }
}
