/*
 * Builds EmailViewModel objects for the dependency graph: the factory keeps a provider of
 * ValidateEmailUseCase, and each get() takes a use case from it and passes it to newInstance,
 * which calls the constructor.
 */
package com.veltara.authentication.registration.email;

import com.veltara.authentication.registration.email.usecases.ValidateEmailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailViewModel_Factory implements Factory<EmailViewModel> {
  private final Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;

  public EmailViewModel_Factory(Provider<ValidateEmailUseCase> validateEmailUseCaseProvider) {
    this.validateEmailUseCaseProvider = validateEmailUseCaseProvider;
  }

  @Override
  public EmailViewModel get() {
    // Each call builds a new view model and asks the provider again, so the factory itself holds
    // no use case.
    return newInstance(validateEmailUseCaseProvider.get());
  }

  public static EmailViewModel_Factory create(
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider) {
    return new EmailViewModel_Factory(validateEmailUseCaseProvider);
  }

  public static EmailViewModel newInstance(ValidateEmailUseCase validateEmailUseCase) {
    return new EmailViewModel(validateEmailUseCase);
  }
}
