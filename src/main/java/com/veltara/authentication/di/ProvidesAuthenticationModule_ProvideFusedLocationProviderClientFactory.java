/*
 * Builds a FusedLocationProviderClient for injection by passing the bound Context to the module's
 * object instance. The context is fetched anew on every get.
 */
package com.veltara.authentication.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesAuthenticationModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final Provider<Context> contextProvider;

  public ProvidesAuthenticationModule_ProvideFusedLocationProviderClientFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideFusedLocationProviderClient(contextProvider.get());
  }

  public static ProvidesAuthenticationModule_ProvideFusedLocationProviderClientFactory create(
      Provider<Context> contextProvider) {
    return new ProvidesAuthenticationModule_ProvideFusedLocationProviderClientFactory(contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(Context context) {
    // checkNotNullFromProvides throws if the provider method returns null, so a null client fails
    // here instead of at its first use.
    return Preconditions.checkNotNullFromProvides(ProvidesAuthenticationModule.INSTANCE.provideFusedLocationProviderClient(context));
  }
}
