/*
 * Creates GamStopViewModel instances. The factory keeps a LiveChat provider, and each get()
 * resolves it and passes the result to newInstance(), so every call yields a new view model.
 */
package com.veltara.authentication.gamstop;

import com.veltara.core.chat.LiveChat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamStopViewModel_Factory implements Factory<GamStopViewModel> {
  private final Provider<LiveChat> liveChatProvider;

  public GamStopViewModel_Factory(Provider<LiveChat> liveChatProvider) {
    this.liveChatProvider = liveChatProvider;
  }

  @Override
  public GamStopViewModel get() {
    return newInstance(liveChatProvider.get());
  }

  public static GamStopViewModel_Factory create(Provider<LiveChat> liveChatProvider) {
    return new GamStopViewModel_Factory(liveChatProvider);
  }

  public static GamStopViewModel newInstance(LiveChat liveChat) {
    return new GamStopViewModel(liveChat);
  }
}
