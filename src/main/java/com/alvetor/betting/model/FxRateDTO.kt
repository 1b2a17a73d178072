/*
 * Gson model of one currency's exchange rate; the rate arrives as text, not a number.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FxRateDTO(
    @Expose @SerializedName("currency") val currency: String,
    @Expose @SerializedName("rate") val rate: String
) : Serializable
