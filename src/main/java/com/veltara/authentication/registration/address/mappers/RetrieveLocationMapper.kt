/*
 * Turns a retrieved address API item into the location record used by registration.
 */
package com.veltara.authentication.registration.address.mappers

import com.veltara.authentication.api.responses.RetrieveAddressItem
import com.veltara.authentication.registration.RegisterLocation
import javax.inject.Inject

class RetrieveLocationMapper @Inject constructor() {
    /**
     * Two fields are renamed on the way: the two-letter ISO country code becomes countryIso and
     * the administrative area name becomes county.
     */
    fun getLocation(item: RetrieveAddressItem) = RegisterLocation(
        addressLine1 = item.line1,
        addressLine2 = item.line2,
        city = item.city,
        countryIso = item.countryIso2,
        county = item.adminAreaName,
        postcode = item.postalCode
    )
}
