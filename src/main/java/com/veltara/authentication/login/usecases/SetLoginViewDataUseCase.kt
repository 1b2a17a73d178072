/*
 * Writes the username and touch-id flag from a LoginViewData back to their stores; the refresh
 * token that GetLoginViewDataUseCase reads is not written here, so that field of the argument goes
 * unused.
 */
package com.veltara.authentication.login.usecases

import com.veltara.authentication.domain.TouchIdStore
import com.veltara.authentication.domain.UsernameStore
import com.veltara.authentication.login.LoginViewData
import javax.inject.Inject

class SetLoginViewDataUseCase @Inject constructor(
    private val usernameStore: UsernameStore,
    private val touchIdStore: TouchIdStore
) {
    fun setLoginViewData(loginViewData: LoginViewData) {
        usernameStore.username = loginViewData.username
        touchIdStore.touchIdEnabled = loginViewData.touchIdEnabled
    }
}
