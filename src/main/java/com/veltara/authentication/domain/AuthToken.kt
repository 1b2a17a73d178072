/*
 * Value type holding one refresh token string, compared by content.
 */
package com.veltara.authentication.domain

internal data class AuthToken(
    val refreshToken: String
)
