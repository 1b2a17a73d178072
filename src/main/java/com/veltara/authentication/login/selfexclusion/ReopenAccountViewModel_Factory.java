/*
 * Creates a ReopenAccountViewModel from two use-case providers, one for cancelling the end of a
 * self-exclusion and one for ending it. The constructor only stores both providers. get asks each
 * provider for an instance, cancel first and then end, and passes them to newInstance, which calls
 * the view model constructor in that same order. create wraps the given providers in a new
 * factory.
 */
package com.veltara.authentication.login.selfexclusion;

import com.veltara.authentication.login.selfexclusion.usecases.CancelEndingSelfExclusionUseCase;
import com.veltara.authentication.login.selfexclusion.usecases.EndSelfExclusionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReopenAccountViewModel_Factory implements Factory<ReopenAccountViewModel> {
  private final Provider<CancelEndingSelfExclusionUseCase> cancelEndingSelfExclusionUseCaseProvider;

  private final Provider<EndSelfExclusionUseCase> endSelfExclusionUseCaseProvider;

  public ReopenAccountViewModel_Factory(
      Provider<CancelEndingSelfExclusionUseCase> cancelEndingSelfExclusionUseCaseProvider,
      Provider<EndSelfExclusionUseCase> endSelfExclusionUseCaseProvider) {
    this.cancelEndingSelfExclusionUseCaseProvider = cancelEndingSelfExclusionUseCaseProvider;
    this.endSelfExclusionUseCaseProvider = endSelfExclusionUseCaseProvider;
  }

  @Override
  public ReopenAccountViewModel get() {
    // Each call draws from both providers, so a new view model is built every time, while sharing
    // of the use cases follows their own bindings.
    return newInstance(cancelEndingSelfExclusionUseCaseProvider.get(), endSelfExclusionUseCaseProvider.get());
  }

  public static ReopenAccountViewModel_Factory create(
      Provider<CancelEndingSelfExclusionUseCase> cancelEndingSelfExclusionUseCaseProvider,
      Provider<EndSelfExclusionUseCase> endSelfExclusionUseCaseProvider) {
    return new ReopenAccountViewModel_Factory(cancelEndingSelfExclusionUseCaseProvider, endSelfExclusionUseCaseProvider);
  }

  /**
   * newInstance skips the providers for callers that already hold both use cases; argument order
   * must match the view model constructor.
   */
  public static ReopenAccountViewModel newInstance(
      CancelEndingSelfExclusionUseCase cancelEndingSelfExclusionUseCase,
      EndSelfExclusionUseCase endSelfExclusionUseCase) {
    return new ReopenAccountViewModel(cancelEndingSelfExclusionUseCase, endSelfExclusionUseCase);
  }
}
