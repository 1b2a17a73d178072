/*
 * Reads the JSON's capitalised Items array into a list of FindLocationItem entries through a Moshi
 * @Json name.
 */
package com.veltara.authentication.api.responses

import com.squareup.moshi.Json

data class FindLocationResponse(
    @Json(name = "Items") val items: List<FindLocationItem>
)
