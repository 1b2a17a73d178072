package com.veltara.authentication.api.responses

/**
 * A JWT whose payload holds the refresh token (read by SecureStore.setToken).
 */
data class TokenResponse(
    val token: String
)
