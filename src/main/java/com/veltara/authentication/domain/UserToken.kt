/*
 * Pairs the stored token with its user id, as SecureStore.token returns them.
 */
package com.veltara.authentication.domain

data class UserToken(val token: String, val userId: Int)
