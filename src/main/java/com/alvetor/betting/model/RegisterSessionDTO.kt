/*
 * Pairs a session-registration body with an integer code, both read by Gson from JSON keys.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterSessionDTO(
    @Expose
    @SerializedName("body")
    val body: RegisterSessionBodyDTO,
    @Expose
    @SerializedName("code")
    val code: Int
)
