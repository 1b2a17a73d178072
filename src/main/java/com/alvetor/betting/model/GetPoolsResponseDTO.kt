/*
 * Top-level response envelope, where Gson maps the "body" JSON object to the pools payload.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetPoolsResponseDTO(
        @Expose
        @SerializedName("body")
        val body: GetPoolsBodyResponseBodyDTO
)
