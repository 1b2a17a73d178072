/*
 * Outer login reply whose single body key holds the LoginResponseBody fields.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginResponseDTO(
        @Expose @SerializedName("body") val body: LoginResponseBody
)
