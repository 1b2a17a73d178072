/*
 * Fills the injectable fields of an existing LiveChatInitializer rather than constructing one.
 * injectMembers pulls one value from each of its three providers and writes them into
 * intercomApiKey, intercomAppId and userMonitor, in that order. Each static inject method sets
 * exactly one field, so a single field can also be assigned on its own. The fields are written
 * after the object exists, so the initializer sees unset values until injectMembers has run.
 */
package com.veltara.livechat;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LiveChatInitializer_MembersInjector implements MembersInjector<LiveChatInitializer> {
  private final Provider<String> intercomApiKeyProvider;

  private final Provider<String> intercomAppIdProvider;

  private final Provider<UserMonitor> userMonitorProvider;

  public LiveChatInitializer_MembersInjector(Provider<String> intercomApiKeyProvider,
      Provider<String> intercomAppIdProvider, Provider<UserMonitor> userMonitorProvider) {
    this.intercomApiKeyProvider = intercomApiKeyProvider;
    this.intercomAppIdProvider = intercomAppIdProvider;
    this.userMonitorProvider = userMonitorProvider;
  }

  public static MembersInjector<LiveChatInitializer> create(
      Provider<String> intercomApiKeyProvider, Provider<String> intercomAppIdProvider,
      Provider<UserMonitor> userMonitorProvider) {
    return new LiveChatInitializer_MembersInjector(intercomApiKeyProvider, intercomAppIdProvider, userMonitorProvider);
  }

  @Override
  public void injectMembers(LiveChatInitializer instance) {
    // Each provider's get() runs once per injection. A separate UserMonitor can reach each
    // initializer unless the bound provider returns a shared one.
    injectIntercomApiKey(instance, intercomApiKeyProvider.get());
    injectIntercomAppId(instance, intercomAppIdProvider.get());
    injectUserMonitor(instance, userMonitorProvider.get());
  }

  /**
   * The annotation records the full name of the field written below. The method assigns that field
   * directly, so the field has to stay accessible from this package.
   */
  @InjectedFieldSignature("com.veltara.livechat.LiveChatInitializer.intercomApiKey")
  public static void injectIntercomApiKey(LiveChatInitializer instance, String intercomApiKey) {
    instance.intercomApiKey = intercomApiKey;
  }

  @InjectedFieldSignature("com.veltara.livechat.LiveChatInitializer.intercomAppId")
  public static void injectIntercomAppId(LiveChatInitializer instance, String intercomAppId) {
    instance.intercomAppId = intercomAppId;
  }

  @InjectedFieldSignature("com.veltara.livechat.LiveChatInitializer.userMonitor")
  public static void injectUserMonitor(LiveChatInitializer instance, UserMonitor userMonitor) {
    instance.userMonitor = userMonitor;
  }
}
