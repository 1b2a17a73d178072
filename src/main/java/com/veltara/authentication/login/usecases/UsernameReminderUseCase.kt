package com.veltara.authentication.login.usecases

import com.veltara.authentication.api.ToteApi
import com.veltara.authentication.api.requests.UsernameReminderRequest
import javax.inject.Inject

class UsernameReminderUseCase @Inject constructor(
    private val toteApi: ToteApi
) {
    /**
     * The server answers success false for an email it holds no account for.
     */
    suspend fun usernameReminder(email: String) {
        if (!toteApi.requestUsername(UsernameReminderRequest(email)).success) throw InvalidEmailException()
    }
}
