package com.veltara.authentication.api.responses

import com.squareup.moshi.Json

data class FindLocationItem(
    @field:Json(name = "Description") val description: String,
    @field:Json(name = "Highlight") val highlight: String,
    @field:Json(name = "Id") val id: String,
    @field:Json(name = "Text") val text: String,
    @field:Json(name = "Type") val type: String
)
