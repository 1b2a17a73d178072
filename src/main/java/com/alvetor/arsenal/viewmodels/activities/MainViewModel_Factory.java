/*
 * Builds MainViewModel instances for Dagger. Each get() call pulls a LocationChecker from the
 * stored provider and passes it to newInstance, so every call yields a new view model. create()
 * only wraps the provider and resolves nothing until get().
 */
package com.alvetor.arsenal.viewmodels.activities;

import com.veltara.core.location.LocationChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<LocationChecker> locationCheckerProvider;

  public MainViewModel_Factory(Provider<LocationChecker> locationCheckerProvider) {
    this.locationCheckerProvider = locationCheckerProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(locationCheckerProvider.get());
  }

  public static MainViewModel_Factory create(Provider<LocationChecker> locationCheckerProvider) {
    return new MainViewModel_Factory(locationCheckerProvider);
  }

  public static MainViewModel newInstance(LocationChecker locationChecker) {
    return new MainViewModel(locationChecker);
  }
}
