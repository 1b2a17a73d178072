/*
 * Passes a refresh token straight to UserManager.refresh and returns its UserResult as is, with no
 * checks of its own.
 */
package com.veltara.authentication.login.usecases

import com.veltara.authentication.domain.UserManager
import com.veltara.authentication.domain.UserResult
import javax.inject.Inject

class RefreshUseCase @Inject constructor(
    private val userManager: UserManager
) {
    suspend fun refresh(refreshToken: String): UserResult {
        return userManager.refresh(refreshToken)
    }
}
