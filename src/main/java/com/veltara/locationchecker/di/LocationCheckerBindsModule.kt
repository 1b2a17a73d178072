/*
 * Binds the Contentful approved-locations repository and the tote location checker to the
 * interfaces they implement. Each binding is a singleton, so all injection points share one
 * instance.
 */
package com.veltara.locationchecker.di

import com.veltara.core.location.LocationChecker
import com.veltara.locationchecker.ToteLocationChecker
import com.veltara.locationchecker.approvedlocations.ApprovedLocationsRepository
import com.veltara.locationchecker.approvedlocations.ContentfulApprovedLocationsRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class LocationCheckerBindsModule {

    @Binds
    @Singleton
    abstract fun bindApprovedLocationsRepository(
        approvedLocationsRepository: ContentfulApprovedLocationsRepository
    ): ApprovedLocationsRepository

    @Binds
    @Singleton
    abstract fun bindLocationChecker(
        locationChecker: ToteLocationChecker
    ): LocationChecker
}
