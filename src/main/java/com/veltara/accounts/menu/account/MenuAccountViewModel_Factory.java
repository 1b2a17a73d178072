/*
 * Builds MenuAccountViewModel instances for Dagger from four providers: a sign-out use case, a
 * touch-ID toggle use case, a view-data observer use case and a LiveChat. The instance method get
 * resolves every provider on each call, so each call yields a new view model. How its dependencies
 * are shared depends on the providers' own scoping. The static create builds the factory and
 * newInstance builds the view model, so callers can use either directly without going through get.
 */
package com.veltara.accounts.menu.account;

import com.veltara.accounts.menu.account.usecases.ObserveMenuAccountViewDataUseCase;
import com.veltara.accounts.menu.account.usecases.SignOutUseCase;
import com.veltara.accounts.menu.account.usecases.ToggleTouchIdUseCase;
import com.veltara.core.chat.LiveChat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuAccountViewModel_Factory implements Factory<MenuAccountViewModel> {
  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private final Provider<ToggleTouchIdUseCase> toggleTouchIdUseCaseProvider;

  private final Provider<ObserveMenuAccountViewDataUseCase> observeMenuAccountViewDataUseCaseProvider;

  private final Provider<LiveChat> liveChatProvider;

  public MenuAccountViewModel_Factory(Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<ToggleTouchIdUseCase> toggleTouchIdUseCaseProvider,
      Provider<ObserveMenuAccountViewDataUseCase> observeMenuAccountViewDataUseCaseProvider,
      Provider<LiveChat> liveChatProvider) {
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    this.toggleTouchIdUseCaseProvider = toggleTouchIdUseCaseProvider;
    this.observeMenuAccountViewDataUseCaseProvider = observeMenuAccountViewDataUseCaseProvider;
    this.liveChatProvider = liveChatProvider;
  }

  @Override
  public MenuAccountViewModel get() {
    // Each provider is queried anew on every call and nothing is cached here; any reuse of a
    // dependency comes from how that provider is scoped.
    return newInstance(signOutUseCaseProvider.get(), toggleTouchIdUseCaseProvider.get(), observeMenuAccountViewDataUseCaseProvider.get(), liveChatProvider.get());
  }

  public static MenuAccountViewModel_Factory create(
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<ToggleTouchIdUseCase> toggleTouchIdUseCaseProvider,
      Provider<ObserveMenuAccountViewDataUseCase> observeMenuAccountViewDataUseCaseProvider,
      Provider<LiveChat> liveChatProvider) {
    return new MenuAccountViewModel_Factory(signOutUseCaseProvider, toggleTouchIdUseCaseProvider, observeMenuAccountViewDataUseCaseProvider, liveChatProvider);
  }

  public static MenuAccountViewModel newInstance(SignOutUseCase signOutUseCase,
      ToggleTouchIdUseCase toggleTouchIdUseCase,
      ObserveMenuAccountViewDataUseCase observeMenuAccountViewDataUseCase, LiveChat liveChat) {
    // Plain constructor call with no null checks, so a null argument reaches the view model
    // unchanged.
    return new MenuAccountViewModel(signOutUseCase, toggleTouchIdUseCase, observeMenuAccountViewDataUseCase, liveChat);
  }
}
