/*
 * Builds MenuMainViewModel for injection. The constructor or create() stores providers for the use
 * case and the LiveChat without resolving them. get() pulls both and passes them to newInstance,
 * which calls the view model constructor.
 */
package com.veltara.accounts.menu.main_menu;

import com.veltara.accounts.menu.main_menu.usecases.ObserveMenuMainViewDataUseCase;
import com.veltara.core.chat.LiveChat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuMainViewModel_Factory implements Factory<MenuMainViewModel> {
  private final Provider<ObserveMenuMainViewDataUseCase> observeMenuMainViewDataUseCaseProvider;

  private final Provider<LiveChat> liveChatProvider;

  public MenuMainViewModel_Factory(
      Provider<ObserveMenuMainViewDataUseCase> observeMenuMainViewDataUseCaseProvider,
      Provider<LiveChat> liveChatProvider) {
    this.observeMenuMainViewDataUseCaseProvider = observeMenuMainViewDataUseCaseProvider;
    this.liveChatProvider = liveChatProvider;
  }

  @Override
  public MenuMainViewModel get() {
    // The providers are resolved on every call, in constructor order, so each get() builds a
    // separate view model.
    return newInstance(observeMenuMainViewDataUseCaseProvider.get(), liveChatProvider.get());
  }

  public static MenuMainViewModel_Factory create(
      Provider<ObserveMenuMainViewDataUseCase> observeMenuMainViewDataUseCaseProvider,
      Provider<LiveChat> liveChatProvider) {
    return new MenuMainViewModel_Factory(observeMenuMainViewDataUseCaseProvider, liveChatProvider);
  }

  public static MenuMainViewModel newInstance(
      ObserveMenuMainViewDataUseCase observeMenuMainViewDataUseCase, LiveChat liveChat) {
    return new MenuMainViewModel(observeMenuMainViewDataUseCase, liveChat);
  }
}
