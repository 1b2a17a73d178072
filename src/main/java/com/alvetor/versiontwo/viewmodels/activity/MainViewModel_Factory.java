/*
 * Dagger factory that builds MainViewModel with a LocationChecker. get asks the provider for a
 * checker on every call and returns a new view model each time, while create and newInstance let
 * other code build the factory or the model directly.
 */
package com.alvetor.versiontwo.viewmodels.activity;

import com.veltara.core.location.LocationChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
