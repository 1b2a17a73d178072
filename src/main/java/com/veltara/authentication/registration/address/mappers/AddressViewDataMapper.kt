/*
 * Copies each field of a geolocation API item one-to-one into the view data used for the
 * registration address list.
 */
package com.veltara.authentication.registration.address.mappers

import com.veltara.authentication.api.responses.GeoLocationItem
import com.veltara.authentication.registration.address.AddressViewData
import javax.inject.Inject

class AddressViewDataMapper @Inject constructor() {
    /**
     * GetAddressFromLocationUseCase calls this on every item of a coordinate lookup.
     */
    fun geoLocation(geoLocationItem: GeoLocationItem) =
        AddressViewData(
            id = geoLocationItem.id,
            text = geoLocationItem.text,
            description = geoLocationItem.description,
            type = geoLocationItem.type,
        )
}
