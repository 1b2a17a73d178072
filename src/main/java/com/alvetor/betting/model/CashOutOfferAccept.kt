/*
 * Gson-mapped cash-out acceptance whose amount and two fractions are kept as strings, so callers
 * must parse them before doing arithmetic.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.SerializedName

data class CashOutOfferAccept(
        @SerializedName("accept_amount") val accept_amount: String,
        @SerializedName("accept_fraction") val accept_fraction: String,
        @SerializedName("remaining_fraction") val remaining_fraction: String
)
