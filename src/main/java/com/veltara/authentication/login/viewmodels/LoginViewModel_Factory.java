/*
 * Builds LoginViewModel for Dagger from six providers: the get-view-data, login, refresh and
 * set-view-data use cases, analytics and live chat. The constructor and create() only store these
 * providers. get() resolves each provider and forwards the values to newInstance, which calls the
 * view model constructor. Because every get() resolves all six providers again, each view model
 * receives whatever instances the bindings' scopes hand out at that moment.
 */
package com.veltara.authentication.login.viewmodels;

import com.veltara.authentication.login.usecases.GetLoginViewDataUseCase;
import com.veltara.authentication.login.usecases.LoginUseCase;
import com.veltara.authentication.login.usecases.RefreshUseCase;
import com.veltara.authentication.login.usecases.SetLoginViewDataUseCase;
import com.veltara.core.analytics.Analytics;
import com.veltara.core.chat.LiveChat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<GetLoginViewDataUseCase> getLoginViewDataUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<RefreshUseCase> refreshUseCaseProvider;

  private final Provider<SetLoginViewDataUseCase> setLoginViewDataUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LiveChat> liveChatProvider;

  /**
   * The parameter order here is the same order that get() and newInstance use. Adding a dependency
   * to LoginViewModel means extending all three signatures in step.
   */
  public LoginViewModel_Factory(Provider<GetLoginViewDataUseCase> getLoginViewDataUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RefreshUseCase> refreshUseCaseProvider,
      Provider<SetLoginViewDataUseCase> setLoginViewDataUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<LiveChat> liveChatProvider) {
    this.getLoginViewDataUseCaseProvider = getLoginViewDataUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.setLoginViewDataUseCaseProvider = setLoginViewDataUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.liveChatProvider = liveChatProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are resolved left to right: view data use case, login, refresh, set view data,
    // analytics, then live chat. An exception from one provider stops this call before the later
    // providers are read.
    return newInstance(getLoginViewDataUseCaseProvider.get(), loginUseCaseProvider.get(), refreshUseCaseProvider.get(), setLoginViewDataUseCaseProvider.get(), analyticsProvider.get(), liveChatProvider.get());
  }

  /**
   * Reads none of the providers, so the dependencies do not need to be resolvable when the factory
   * is built.
   */
  public static LoginViewModel_Factory create(
      Provider<GetLoginViewDataUseCase> getLoginViewDataUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RefreshUseCase> refreshUseCaseProvider,
      Provider<SetLoginViewDataUseCase> setLoginViewDataUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<LiveChat> liveChatProvider) {
    return new LoginViewModel_Factory(getLoginViewDataUseCaseProvider, loginUseCaseProvider, refreshUseCaseProvider, setLoginViewDataUseCaseProvider, analyticsProvider, liveChatProvider);
  }

  /**
   * Code that already holds the six dependencies can build a view model here without providers.
   * get() also routes through this method, so the constructor call lives in one place.
   */
  public static LoginViewModel newInstance(GetLoginViewDataUseCase getLoginViewDataUseCase,
      LoginUseCase loginUseCase, RefreshUseCase refreshUseCase,
      SetLoginViewDataUseCase setLoginViewDataUseCase, Analytics analytics, LiveChat liveChat) {
    return new LoginViewModel(getLoginViewDataUseCase, loginUseCase, refreshUseCase, setLoginViewDataUseCase, analytics, liveChat);
  }
}
