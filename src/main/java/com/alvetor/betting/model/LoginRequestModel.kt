/*
 * Carries a login type and credentials, serialized to JSON under the annotated keys; only username
 * is var, so it alone can be reassigned after construction.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginRequestModel (
    @Expose @SerializedName("loginType") val loginType: String,
    @Expose @SerializedName("password") val password: String,
    @Expose @SerializedName("username") var username: String

)
