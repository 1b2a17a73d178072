/*
 * Creates AuthenticatedWebViewViewModel from a GetWebTokenUseCase and an AccountThemeProvider; get
 * resolves both through providers, and newInstance calls the constructor directly, so create, get
 * and newInstance share one construction path.
 */
package com.veltara.authenticatedwebview;

import com.veltara.authenticatedwebview.usecases.GetWebTokenUseCase;
import com.veltara.core.account.AccountThemeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatedWebViewViewModel_Factory implements Factory<AuthenticatedWebViewViewModel> {
  private final Provider<GetWebTokenUseCase> getWebTokenUseCaseProvider;

  private final Provider<AccountThemeProvider> accountThemeProvider;

  public AuthenticatedWebViewViewModel_Factory(
      Provider<GetWebTokenUseCase> getWebTokenUseCaseProvider,
      Provider<AccountThemeProvider> accountThemeProvider) {
    this.getWebTokenUseCaseProvider = getWebTokenUseCaseProvider;
    this.accountThemeProvider = accountThemeProvider;
  }

  @Override
  public AuthenticatedWebViewViewModel get() {
    // Dependencies are resolved in constructor order on every call, yielding a new view model each
    // time.
    return newInstance(getWebTokenUseCaseProvider.get(), accountThemeProvider.get());
  }

  public static AuthenticatedWebViewViewModel_Factory create(
      Provider<GetWebTokenUseCase> getWebTokenUseCaseProvider,
      Provider<AccountThemeProvider> accountThemeProvider) {
    // Only wraps the providers; no dependency is resolved until get runs.
    return new AuthenticatedWebViewViewModel_Factory(getWebTokenUseCaseProvider, accountThemeProvider);
  }

  public static AuthenticatedWebViewViewModel newInstance(GetWebTokenUseCase getWebTokenUseCase,
      AccountThemeProvider accountThemeProvider) {
    // No null check is applied, unlike the module-backed factories, because a constructor cannot
    // return null.
    return new AuthenticatedWebViewViewModel(getWebTokenUseCase, accountThemeProvider);
  }
}
