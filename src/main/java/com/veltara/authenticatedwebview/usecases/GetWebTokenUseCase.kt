/*
 * Returns the signed-in user's token, suspending until the user repository reports a logged-in
 * user.
 */
package com.veltara.authenticatedwebview.usecases

import com.veltara.core.user.User
import com.veltara.core.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

class GetWebTokenUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend fun getWebToken(): String {
        val user = userRepository.observeUser()
        // Other user states are skipped, and first() stops collecting after one match, so later
        // token changes are not seen.
        return user.filterIsInstance<User.LoggedInUser>().first().userToken
    }
}
