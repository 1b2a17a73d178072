/*
 * Records an accepted deposit limit by passing true to UserManager.confirmDepositLimit, mirroring
 * the cancel use case.
 */
package com.veltara.authentication.login.depositlimit.usecases

import com.veltara.authentication.domain.UserManager
import javax.inject.Inject

class ConfirmDepositLimitUseCase @Inject constructor(private val userManager: UserManager) {

    suspend fun confirmDepositLimit() {
        userManager.confirmDepositLimit(true)
    }
}
