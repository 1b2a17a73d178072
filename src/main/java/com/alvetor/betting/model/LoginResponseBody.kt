/*
 * Holds the inner part of a login reply, with status, error, code, exception and token all kept as
 * strings from same-named JSON keys.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only code is var, so it can be changed after parsing.
 */
data class LoginResponseBody(

        @Expose @SerializedName("status") val status: String,
        @Expose @SerializedName("error") val error: String,
        @Expose @SerializedName("code") var code: String,
        @Expose @SerializedName("exception") val exception: String,
        @Expose @SerializedName("token") val token: String

)
