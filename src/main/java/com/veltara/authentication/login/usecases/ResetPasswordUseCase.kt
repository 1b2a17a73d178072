package com.veltara.authentication.login.usecases

import com.veltara.authentication.api.ToteApi
import com.veltara.authentication.api.requests.PasswordResetRequest
import javax.inject.Inject

class ResetPasswordUseCase @Inject constructor(
    private val toteApi: ToteApi
) {
    /**
     * The server answers success false for a username it doesn't know.
     */
    suspend fun resetPassword(username: String) {
        if (!toteApi.requestResetPassword(PasswordResetRequest(username)).success) throw InvalidUsernameException()
    }
}
