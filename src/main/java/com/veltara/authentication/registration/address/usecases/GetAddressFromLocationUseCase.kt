/*
 * Finds addresses near the device. It reads one current position from LocationUpdate, queries the
 * geolocation API around it with radius 1 and at most 50 items, and maps each result to view data.
 * Exceptions from the location step, such as LocationDisabledException, reach the caller
 * unchanged.
 */
package com.veltara.authentication.registration.address.usecases

import com.veltara.core.network.AddressyServiceKey
import com.veltara.authentication.api.LocationApi
import com.veltara.authentication.registration.address.AddressViewData
import com.veltara.authentication.registration.address.mappers.AddressViewDataMapper
import javax.inject.Inject

class GetAddressFromLocationUseCase @Inject constructor(
    private val locationUpdate: LocationUpdate,
    private val locationApi: LocationApi,
    private val addressViewDataMapper: AddressViewDataMapper,
    @AddressyServiceKey private val key: String,
) {
    suspend fun getAddressFromLocationUseCase(): List<AddressViewData> {
        val currentLocation = locationUpdate.getLocation()
        val response = with(locationApi) {
            getGeoLocation(
                key = key,
                latitude = currentLocation.latitude,
                longitude = currentLocation.longitude,
                radius = 1,
                items = 50
            )
        }

        // An empty result is reported as NoLocationFoundException rather than an empty list, so
        // callers must handle that case.
        if (response.items.isEmpty()) throw NoLocationFoundException()

        return response.items.map { addressViewDataMapper.geoLocation(it) }
    }
}
