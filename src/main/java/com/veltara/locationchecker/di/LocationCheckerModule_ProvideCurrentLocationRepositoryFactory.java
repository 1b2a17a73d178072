/*
 * Supplies a CurrentLocationRepository to a Dagger graph by resolving an Android Context and a
 * LocationApi. Each get() call fetches both values and hands them to the LocationCheckerModule
 * singleton through the static provideCurrentLocationRepository. That static method also lets code
 * that already holds both values get the repository with the same null check.
 */
package com.veltara.locationchecker.di;

import android.content.Context;

import com.veltara.locationchecker.api.LocationApi;
import com.veltara.locationchecker.currentlocation.CurrentLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationCheckerModule_ProvideCurrentLocationRepositoryFactory implements Factory<CurrentLocationRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationApi> locationApiProvider;

  public LocationCheckerModule_ProvideCurrentLocationRepositoryFactory(
      Provider<Context> contextProvider, Provider<LocationApi> locationApiProvider) {
    this.contextProvider = contextProvider;
    this.locationApiProvider = locationApiProvider;
  }

  @Override
  public CurrentLocationRepository get() {
    // The Context is resolved before the LocationApi, matching the order of the module method's
    // parameters.
    return provideCurrentLocationRepository(contextProvider.get(), locationApiProvider.get());
  }

  public static LocationCheckerModule_ProvideCurrentLocationRepositoryFactory create(
      Provider<Context> contextProvider, Provider<LocationApi> locationApiProvider) {
    return new LocationCheckerModule_ProvideCurrentLocationRepositoryFactory(contextProvider, locationApiProvider);
  }

  public static CurrentLocationRepository provideCurrentLocationRepository(Context context,
      LocationApi locationApi) {
    // A null return from the module method raises NullPointerException here instead of reaching
    // callers later.
    return Preconditions.checkNotNullFromProvides(LocationCheckerModule.INSTANCE.provideCurrentLocationRepository(context, locationApi));
  }
}
