/*
 * Suspends until the user repository emits its first user, then throws AlreadyLoggedInException if
 * that user is logged in and returns normally otherwise.
 */
package com.veltara.authentication.registration.usecases

import com.veltara.authentication.domain.AlreadyLoggedInException
import com.veltara.core.user.User
import com.veltara.core.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

internal class CheckLoggedInUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {
    suspend fun checkLoggedIn() {
        val user = userRepository.observeUser().first()
        if (user is User.LoggedInUser) throw AlreadyLoggedInException()
    }
}
