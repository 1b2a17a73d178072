/*
 * Holds the address entries that Moshi reads from the JSON "Items" array.
 */
package com.veltara.authentication.api.responses

import com.squareup.moshi.Json

data class RetrieveAddressResponse(
    @Json(name = "Items")
    val items: List<RetrieveAddressItem>
)
