/*
 * Builds the PusherEventsBroadcaster from two strings, an API key and a cluster, through
 * ProvidesAuthenticationModule.providesPusherEventsBroadcaster. get reads both providers and hands
 * the values to the static method. The static method forwards them to the module singleton and
 * rejects a null result.
 */
package com.veltara.authentication.di;

import com.veltara.authentication.domain.PusherEventsBroadcaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesAuthenticationModule_ProvidesPusherEventsBroadcasterFactory implements Factory<PusherEventsBroadcaster> {
  /**
   * Both fields are Provider<String>, so only the argument order of create keeps the key and the
   * cluster apart: key first, cluster second.
   */
  private final Provider<String> apiKeyProvider;

  private final Provider<String> clusterProvider;

  public ProvidesAuthenticationModule_ProvidesPusherEventsBroadcasterFactory(
      Provider<String> apiKeyProvider, Provider<String> clusterProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.clusterProvider = clusterProvider;
  }

  @Override
  public PusherEventsBroadcaster get() {
    return providesPusherEventsBroadcaster(apiKeyProvider.get(), clusterProvider.get());
  }

  public static ProvidesAuthenticationModule_ProvidesPusherEventsBroadcasterFactory create(
      Provider<String> apiKeyProvider, Provider<String> clusterProvider) {
    return new ProvidesAuthenticationModule_ProvidesPusherEventsBroadcasterFactory(apiKeyProvider, clusterProvider);
  }

  public static PusherEventsBroadcaster providesPusherEventsBroadcaster(String apiKey,
      String cluster) {
    return Preconditions.checkNotNullFromProvides(ProvidesAuthenticationModule.INSTANCE.providesPusherEventsBroadcaster(apiKey, cluster));
  }
}
