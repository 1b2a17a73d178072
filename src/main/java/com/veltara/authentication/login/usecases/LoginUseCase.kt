/*
 * Passes a username and password straight to UserManager.login and returns its UserResult as is,
 * with no checks of its own.
 */
package com.veltara.authentication.login.usecases

import com.veltara.authentication.domain.UserManager
import com.veltara.authentication.domain.UserResult
import javax.inject.Inject

class LoginUseCase @Inject constructor(
    private val userManager: UserManager
) {
    suspend fun login(username: String, password: String): UserResult {
        return userManager.login(username, password)
    }
}
