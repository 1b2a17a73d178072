/*
 * Asks the API whether a username is free and throws UsernameNotAvailableException when it is not.
 * A normal return means the name is available, and errors from the call itself pass to the caller
 * unchanged.
 */
package com.veltara.authentication.registration.username.usecases

import com.veltara.authentication.api.ToteApi
import com.veltara.authentication.api.requests.UsernameAvailabilityRequest
import javax.inject.Inject

class ValidateUsernameUseCase @Inject constructor(
    private val toteApi: ToteApi,
) {

    @Throws(UsernameNotAvailableException::class)
    suspend fun validateUsername(email: String) {
        val response = toteApi.checkUsernameAvailability(UsernameAvailabilityRequest(email))
        if (!response.available) {
            throw UsernameNotAvailableException()
        }
    }
}
