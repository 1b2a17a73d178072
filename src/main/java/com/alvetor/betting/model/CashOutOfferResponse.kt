/*
 * Gson-mapped response that holds only the integer read from the JSON key "code".
 */
package com.alvetor.betting.model

import com.google.gson.annotations.SerializedName

data class CashOutOfferResponse(
        @SerializedName("code") val code: Int
)
