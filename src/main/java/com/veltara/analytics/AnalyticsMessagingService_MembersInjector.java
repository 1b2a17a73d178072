/*
 * Fills the pushConfigurationRepository field of an AnalyticsMessagingService that already exists,
 * instead of constructing one. injectMembers resolves the stored provider and hands the result to
 * the static injectPushConfigurationRepository. A caller may also call that method directly with a
 * value it already holds.
 */
package com.veltara.analytics;

import com.veltara.core.pushconfiguration.PushConfigurationRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AnalyticsMessagingService_MembersInjector implements MembersInjector<AnalyticsMessagingService> {
  private final Provider<PushConfigurationRepository> pushConfigurationRepositoryProvider;

  public AnalyticsMessagingService_MembersInjector(
      Provider<PushConfigurationRepository> pushConfigurationRepositoryProvider) {
    this.pushConfigurationRepositoryProvider = pushConfigurationRepositoryProvider;
  }

  public static MembersInjector<AnalyticsMessagingService> create(
      Provider<PushConfigurationRepository> pushConfigurationRepositoryProvider) {
    return new AnalyticsMessagingService_MembersInjector(pushConfigurationRepositoryProvider);
  }

  @Override
  public void injectMembers(AnalyticsMessagingService instance) {
    injectPushConfigurationRepository(instance, pushConfigurationRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.veltara.analytics.AnalyticsMessagingService.pushConfigurationRepository")
  public static void injectPushConfigurationRepository(AnalyticsMessagingService instance,
      PushConfigurationRepository pushConfigurationRepository) {
    // This is a direct field assignment, so the field must stay accessible from this package. A
    // later call overwrites any earlier value.
    instance.pushConfigurationRepository = pushConfigurationRepository;
  }
}
