/*
 * Read side of the stored session: the token with its user id, the refresh token, and a suspending
 * hook to report a rejected token.
 */
package com.veltara.authentication.domain

interface TokenStore {
    val token: UserToken
    fun getRefreshToken(): String?
    suspend fun reportTokenInvalid()
}
