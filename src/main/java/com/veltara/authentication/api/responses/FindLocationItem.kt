/*
 * Maps one JSON item with capitalised keys (Description, Highlight, Id, Text, Type) onto lowercase
 * properties through Moshi @Json names.
 */
package com.veltara.authentication.api.responses

import com.squareup.moshi.Json

data class FindLocationItem(
    @Json(name = "Description") val description: String,
    @Json(name = "Highlight") val highlight: String,
    @Json(name = "Id") val id: String,
    @Json(name = "Text") val text: String,
    @Json(name = "Type") val type: String
)
