/*
 * Builds DuplicateAccountViewModel objects for Dagger from a LiveChat provider. create() stores
 * the provider. Each get() reads it and passes the value through newInstance into the constructor,
 * so a new view model is made per call.
 */
package com.veltara.authentication.registration.duplicateaccount;

import com.veltara.core.chat.LiveChat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuplicateAccountViewModel_Factory implements Factory<DuplicateAccountViewModel> {
  private final Provider<LiveChat> liveChatProvider;

  public DuplicateAccountViewModel_Factory(Provider<LiveChat> liveChatProvider) {
    this.liveChatProvider = liveChatProvider;
  }

  @Override
  public DuplicateAccountViewModel get() {
    return newInstance(liveChatProvider.get());
  }

  public static DuplicateAccountViewModel_Factory create(Provider<LiveChat> liveChatProvider) {
    return new DuplicateAccountViewModel_Factory(liveChatProvider);
  }

  public static DuplicateAccountViewModel newInstance(LiveChat liveChat) {
    return new DuplicateAccountViewModel(liveChat);
  }
}
