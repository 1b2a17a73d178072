/*
 * Moshi maps each capitalised JSON key onto a property here; coordinates stay strings, so numeric
 * use needs parsing.
 */
package com.veltara.authentication.api.responses

import com.squareup.moshi.Json

data class GeoLocationItem(
    @Json(name = "Description")
    val description: String,
    @Json(name = "Id")
    val id: String,
    @Json(name = "Latitude")
    val latitude: String,
    @Json(name = "Longitude")
    val longitude: String,
    @Json(name = "Text")
    val text: String,
    @Json(name = "Type")
    val type: String,
)
