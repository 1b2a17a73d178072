/*
 * Fetches one location by id through the location API, passing the injected service key, and turns
 * the first item of the response into a RegisterLocation using the mapper.
 */
package com.veltara.authentication.registration.address.usecases

import com.veltara.core.network.AddressyServiceKey
import com.veltara.authentication.api.LocationApi
import com.veltara.authentication.registration.RegisterLocation
import com.veltara.authentication.registration.address.mappers.RetrieveLocationMapper

import javax.inject.Inject

class RetrieveLocationUseCase @Inject constructor(
    private val locationApi: LocationApi,
    private val retrieveLocationMapper: RetrieveLocationMapper,
    @AddressyServiceKey private val key: String
) {

    suspend fun retrieveLocation(id: String): RegisterLocation {
        val response = locationApi.retrieveAddress(key, id)
        // Only the first item is used. An empty items list makes first() throw
        // NoSuchElementException, which reaches the caller.
        val item = response.items.first()
        return retrieveLocationMapper.getLocation(item)
    }

}
