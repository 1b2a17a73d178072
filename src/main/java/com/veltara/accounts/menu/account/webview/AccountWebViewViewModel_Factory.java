/*
 * Builds AccountWebViewViewModel objects from nine providers: eight String providers named for
 * account pages (add funds, withdraw funds, messages, responsible gaming, account summary, tote
 * bets, transactions, your details) and a UserRepository provider. get resolves all nine on every
 * call and passes the values to newInstance, which forwards them to the constructor in the same
 * order. Eight parameters share the type String, so the compiler cannot catch a swapped pair. The
 * order of providers in the constructor, create, get and newInstance must therefore stay aligned
 * by hand.
 */
package com.veltara.accounts.menu.account.webview;

import com.veltara.core.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountWebViewViewModel_Factory implements Factory<AccountWebViewViewModel> {
  private final Provider<String> addFundsUrlProvider;

  private final Provider<String> withdrawFundsUrlProvider;

  private final Provider<String> messagesUrlProvider;

  private final Provider<String> responsibleGamingUrlProvider;

  private final Provider<String> accountSummaryUrlProvider;

  private final Provider<String> toteBetsUrlProvider;

  private final Provider<String> transactionsUrlProvider;

  private final Provider<String> yourDetailsUrlProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AccountWebViewViewModel_Factory(Provider<String> addFundsUrlProvider,
      Provider<String> withdrawFundsUrlProvider, Provider<String> messagesUrlProvider,
      Provider<String> responsibleGamingUrlProvider, Provider<String> accountSummaryUrlProvider,
      Provider<String> toteBetsUrlProvider, Provider<String> transactionsUrlProvider,
      Provider<String> yourDetailsUrlProvider, Provider<UserRepository> userRepositoryProvider) {
    this.addFundsUrlProvider = addFundsUrlProvider;
    this.withdrawFundsUrlProvider = withdrawFundsUrlProvider;
    this.messagesUrlProvider = messagesUrlProvider;
    this.responsibleGamingUrlProvider = responsibleGamingUrlProvider;
    this.accountSummaryUrlProvider = accountSummaryUrlProvider;
    this.toteBetsUrlProvider = toteBetsUrlProvider;
    this.transactionsUrlProvider = transactionsUrlProvider;
    this.yourDetailsUrlProvider = yourDetailsUrlProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AccountWebViewViewModel get() {
    // Argument order here must match newInstance exactly. Swapping, say, messagesUrlProvider and
    // transactionsUrlProvider still compiles, but the view model then silently gets the wrong
    // address for both pages.
    return newInstance(addFundsUrlProvider.get(), withdrawFundsUrlProvider.get(), messagesUrlProvider.get(), responsibleGamingUrlProvider.get(), accountSummaryUrlProvider.get(), toteBetsUrlProvider.get(), transactionsUrlProvider.get(), yourDetailsUrlProvider.get(), userRepositoryProvider.get());
  }

  public static AccountWebViewViewModel_Factory create(Provider<String> addFundsUrlProvider,
      Provider<String> withdrawFundsUrlProvider, Provider<String> messagesUrlProvider,
      Provider<String> responsibleGamingUrlProvider, Provider<String> accountSummaryUrlProvider,
      Provider<String> toteBetsUrlProvider, Provider<String> transactionsUrlProvider,
      Provider<String> yourDetailsUrlProvider, Provider<UserRepository> userRepositoryProvider) {
    return new AccountWebViewViewModel_Factory(addFundsUrlProvider, withdrawFundsUrlProvider, messagesUrlProvider, responsibleGamingUrlProvider, accountSummaryUrlProvider, toteBetsUrlProvider, transactionsUrlProvider, yourDetailsUrlProvider, userRepositoryProvider);
  }

  public static AccountWebViewViewModel newInstance(String addFundsUrl, String withdrawFundsUrl,
      String messagesUrl, String responsibleGamingUrl, String accountSummaryUrl, String toteBetsUrl,
      String transactionsUrl, String yourDetailsUrl, UserRepository userRepository) {
    // No argument is checked, so a null URL or repository is passed straight to the view model.
    return new AccountWebViewViewModel(addFundsUrl, withdrawFundsUrl, messagesUrl, responsibleGamingUrl, accountSummaryUrl, toteBetsUrl, transactionsUrl, yourDetailsUrl, userRepository);
  }
}
