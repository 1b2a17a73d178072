/*
 * Builds a DepositLimitViewModel from a confirm and a cancel deposit-limit use case, each held as
 * a provider. get() resolves both on every call and passes them to newInstance(), which calls the
 * view-model constructor, so each call yields a new view model.
 */
package com.veltara.authentication.login.depositlimit;

import com.veltara.authentication.login.depositlimit.usecases.CancelDepositLimitUseCase;
import com.veltara.authentication.login.depositlimit.usecases.ConfirmDepositLimitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositLimitViewModel_Factory implements Factory<DepositLimitViewModel> {
  private final Provider<ConfirmDepositLimitUseCase> confirmDepositLimitUseCaseProvider;

  private final Provider<CancelDepositLimitUseCase> cancelDepositLimitUseCaseProvider;

  /**
   * Only stores the two providers; neither use case is created until get() runs.
   */
  public DepositLimitViewModel_Factory(
      Provider<ConfirmDepositLimitUseCase> confirmDepositLimitUseCaseProvider,
      Provider<CancelDepositLimitUseCase> cancelDepositLimitUseCaseProvider) {
    this.confirmDepositLimitUseCaseProvider = confirmDepositLimitUseCaseProvider;
    this.cancelDepositLimitUseCaseProvider = cancelDepositLimitUseCaseProvider;
  }

  @Override
  public DepositLimitViewModel get() {
    // The confirm use case is resolved first and passed first. The constructor call is positional,
    // so this order must stay in step with DepositLimitViewModel's parameter list.
    return newInstance(confirmDepositLimitUseCaseProvider.get(), cancelDepositLimitUseCaseProvider.get());
  }

  public static DepositLimitViewModel_Factory create(
      Provider<ConfirmDepositLimitUseCase> confirmDepositLimitUseCaseProvider,
      Provider<CancelDepositLimitUseCase> cancelDepositLimitUseCaseProvider) {
    return new DepositLimitViewModel_Factory(confirmDepositLimitUseCaseProvider, cancelDepositLimitUseCaseProvider);
  }

  /**
   * Callers that already hold both use cases can call this directly, skipping the providers.
   */
  public static DepositLimitViewModel newInstance(ConfirmDepositLimitUseCase confirmDepositLimitUseCase,
      CancelDepositLimitUseCase cancelDepositLimitUseCase) {
    return new DepositLimitViewModel(confirmDepositLimitUseCase, cancelDepositLimitUseCase);
  }
}
