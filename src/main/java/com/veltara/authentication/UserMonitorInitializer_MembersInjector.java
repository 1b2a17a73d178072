/*
 * Sets the userMonitor field of a UserMonitorInitializer from a Provider, so the field can be
 * filled on an object that was built elsewhere. injectMembers fetches a UserMonitor and hands it
 * to the static injectUserMonitor, which other code can also call directly.
 */
package com.veltara.authentication;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UserMonitorInitializer_MembersInjector implements MembersInjector<UserMonitorInitializer> {
  private final Provider<UserMonitor> userMonitorProvider;

  public UserMonitorInitializer_MembersInjector(Provider<UserMonitor> userMonitorProvider) {
    this.userMonitorProvider = userMonitorProvider;
  }

  public static MembersInjector<UserMonitorInitializer> create(Provider<UserMonitor> userMonitorProvider) {
    return new UserMonitorInitializer_MembersInjector(userMonitorProvider);
  }

  @Override
  public void injectMembers(UserMonitorInitializer instance) {
    injectUserMonitor(instance, userMonitorProvider.get());
  }

  @InjectedFieldSignature("com.veltara.authentication.UserMonitorInitializer.userMonitor")
  public static void injectUserMonitor(UserMonitorInitializer instance, UserMonitor userMonitor) {
    // This is a direct field assignment, so the field must be visible within this package.
    instance.userMonitor = userMonitor;
  }
}
