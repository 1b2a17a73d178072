/*
 * Wraps recent-form data in a named widget with an order value, all read from JSON.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecentFormWidgetDTO(
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("order")
    val order: Int,
    @Expose
    @SerializedName("data")
    val data: RecentFormDataDTO
)
