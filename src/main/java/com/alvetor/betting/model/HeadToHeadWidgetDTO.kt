/*
 * A named head-to-head widget whose name, integer order and nested data Gson fills from the JSON
 * keys of the same names.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HeadToHeadWidgetDTO(
        @Expose
        @SerializedName("name")
        val name: String,
        @Expose
        @SerializedName("order")
        val order: Int,
        @Expose
        @SerializedName("data")
        val data: HeadToHeadDataDTO
)
