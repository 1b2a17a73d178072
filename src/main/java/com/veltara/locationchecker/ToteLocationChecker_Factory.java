/*
 * Assembles a ToteLocationChecker from two repositories, one for approved locations and one for
 * the current location. get() resolves each from its provider on every call and passes them to
 * newInstance in constructor order, approved locations first. The static create() and
 * newInstance() let callers build either the factory or the checker directly.
 */
package com.veltara.locationchecker;

import com.veltara.locationchecker.approvedlocations.ApprovedLocationsRepository;
import com.veltara.locationchecker.currentlocation.CurrentLocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToteLocationChecker_Factory implements Factory<ToteLocationChecker> {
  /**
   * Held as a provider rather than a value, so the repository is only obtained when get() runs.
   */
  private final Provider<ApprovedLocationsRepository> approvedLocationsRepositoryProvider;

  private final Provider<CurrentLocationRepository> currentLocationRepositoryProvider;

  public ToteLocationChecker_Factory(
      Provider<ApprovedLocationsRepository> approvedLocationsRepositoryProvider,
      Provider<CurrentLocationRepository> currentLocationRepositoryProvider) {
    this.approvedLocationsRepositoryProvider = approvedLocationsRepositoryProvider;
    this.currentLocationRepositoryProvider = currentLocationRepositoryProvider;
  }

  @Override
  public ToteLocationChecker get() {
    // The approved-locations repository is fetched before the current-location one, in the same
    // order as the constructor's parameters.
    return newInstance(approvedLocationsRepositoryProvider.get(), currentLocationRepositoryProvider.get());
  }

  public static ToteLocationChecker_Factory create(
      Provider<ApprovedLocationsRepository> approvedLocationsRepositoryProvider,
      Provider<CurrentLocationRepository> currentLocationRepositoryProvider) {
    return new ToteLocationChecker_Factory(approvedLocationsRepositoryProvider, currentLocationRepositoryProvider);
  }

  /**
   * Both parameters have distinct types, so passing them in the wrong order fails to compile.
   */
  public static ToteLocationChecker newInstance(
      ApprovedLocationsRepository approvedLocationsRepository,
      CurrentLocationRepository currentLocationRepository) {
    return new ToteLocationChecker(approvedLocationsRepository, currentLocationRepository);
  }
}
