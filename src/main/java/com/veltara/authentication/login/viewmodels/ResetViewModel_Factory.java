/*
 * Builds ResetViewModel for Dagger from providers for the username reminder and password reset use
 * cases. The constructor and create() just store the providers. get() reads both providers,
 * reminder first, and passes them to newInstance, which calls the view model constructor, so each
 * get() yields a new ResetViewModel.
 */
package com.veltara.authentication.login.viewmodels;

import com.veltara.authentication.login.usecases.ResetPasswordUseCase;
import com.veltara.authentication.login.usecases.UsernameReminderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetViewModel_Factory implements Factory<ResetViewModel> {
  private final Provider<UsernameReminderUseCase> usernameReminderUseCaseProvider;

  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  public ResetViewModel_Factory(
      Provider<UsernameReminderUseCase> usernameReminderUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    this.usernameReminderUseCaseProvider = usernameReminderUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
  }

  @Override
  public ResetViewModel get() {
    // Both providers are read on every call, so the view model gets fresh use cases unless their
    // bindings are scoped.
    return newInstance(usernameReminderUseCaseProvider.get(), resetPasswordUseCaseProvider.get());
  }

  public static ResetViewModel_Factory create(
      Provider<UsernameReminderUseCase> usernameReminderUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    return new ResetViewModel_Factory(usernameReminderUseCaseProvider, resetPasswordUseCaseProvider);
  }

  /**
   * Arguments must follow the ResetViewModel constructor order: the reminder use case, then the
   * reset password use case.
   */
  public static ResetViewModel newInstance(UsernameReminderUseCase usernameReminderUseCase,
      ResetPasswordUseCase resetPasswordUseCase) {
    return new ResetViewModel(usernameReminderUseCase, resetPasswordUseCase);
  }
}
