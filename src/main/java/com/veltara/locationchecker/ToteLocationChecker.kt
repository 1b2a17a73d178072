/*
 * Decides whether the device is in an approved place by fetching the approved country codes for an
 * entry and checking the current location's country against them.
 */
package com.veltara.locationchecker

import com.veltara.core.location.LocationChecker
import com.veltara.locationchecker.approvedlocations.ApprovedLocationsRepository
import com.veltara.locationchecker.currentlocation.CurrentLocationRepository
import javax.inject.Inject

internal class ToteLocationChecker @Inject constructor(
    private val approvedLocationsRepository: ApprovedLocationsRepository,
    private val currentLocationRepository: CurrentLocationRepository
) : LocationChecker {
    override suspend fun inApprovedLocation(entryId: String): Boolean {
        val countryCode = approvedLocationsRepository.getApprovedLocations(entryId)
            .appApprovedGeolocationCodes

        // An empty code list always yields false.
        return countryCode.contains(currentLocationRepository.getCurrentLocation().country)
    }
}
