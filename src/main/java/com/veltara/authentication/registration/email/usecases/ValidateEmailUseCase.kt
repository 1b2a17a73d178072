/*
 * Asks the backend API whether an email address is free for registration and throws
 * EmailNotAvailableException when it is not, so returning normally means the address passed.
 */
package com.veltara.authentication.registration.email.usecases

import com.veltara.authentication.api.ToteApi
import com.veltara.authentication.api.requests.EmailAvailabilityRequest
import javax.inject.Inject

class ValidateEmailUseCase @Inject constructor(
    private val toteApi: ToteApi,
) {

    @Throws(EmailNotAvailableException::class)
    suspend fun validateEmail(email: String) {
        val request = EmailAvailabilityRequest(email)
        // Exceptions from this call are not caught here and reach the caller.
        val response = toteApi.checkEmailAvailability(request)
        if (!response.available) {
            throw EmailNotAvailableException()
        }
    }
}
