/*
 * Records a declined deposit limit by passing false to UserManager.confirmDepositLimit from a
 * suspending call.
 */
package com.veltara.authentication.login.depositlimit.usecases

import com.veltara.authentication.domain.UserManager
import javax.inject.Inject

class CancelDepositLimitUseCase @Inject constructor(private val userManager: UserManager) {

    suspend fun cancelDepositLimit() {
        userManager.confirmDepositLimit(false)
    }
}
