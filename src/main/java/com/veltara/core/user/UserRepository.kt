/*
 * Exposes the current user as a Flow, with a suspending logout that can clear credentials.
 */
package com.veltara.core.user

import kotlinx.coroutines.flow.Flow

interface UserRepository {
    fun observeUser(initialize: Boolean = true): Flow<User>

    suspend fun logout(clearCredentials: Boolean)
}
