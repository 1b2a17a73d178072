/*
 * Wraps the JSON "Items" array, each element decoding into a GeoLocationItem.
 */
package com.veltara.authentication.api.responses

import com.squareup.moshi.Json

data class GeoLocationResponse(
    @Json(name = "Items")
    val items: List<GeoLocationItem>
)
