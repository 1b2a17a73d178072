/*
 * Creates LocationUpdate objects for Dagger from a FusedLocationProviderClient provider and a
 * Context provider. The static create() wraps the providers. get() reads both on every call and
 * passes them through newInstance to the LocationUpdate constructor, so each get() yields a new
 * LocationUpdate.
 */
package com.veltara.authentication.registration.address.usecases;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationUpdate_Factory implements Factory<LocationUpdate> {
  private final Provider<FusedLocationProviderClient> locationProviderClientProvider;

  private final Provider<Context> contextProvider;

  public LocationUpdate_Factory(Provider<FusedLocationProviderClient> locationProviderClientProvider,
      Provider<Context> contextProvider) {
    this.locationProviderClientProvider = locationProviderClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationUpdate get() {
    // The client is read before the context, matching the parameter order of newInstance and of
    // the constructor.
    return newInstance(locationProviderClientProvider.get(), contextProvider.get());
  }

  public static LocationUpdate_Factory create(
      Provider<FusedLocationProviderClient> locationProviderClientProvider,
      Provider<Context> contextProvider) {
    return new LocationUpdate_Factory(locationProviderClientProvider, contextProvider);
  }

  public static LocationUpdate newInstance(FusedLocationProviderClient locationProviderClient,
      Context context) {
    return new LocationUpdate(locationProviderClient, context);
  }
}
