/*
 * Assembles the login screen's starting data, but only for a user who is not yet logged in. The
 * current user is read once from the repository, then the saved username, refresh token and
 * touch-id flag are passed into LoginViewData.
 */
package com.veltara.authentication.login.usecases

import com.veltara.authentication.domain.AlreadyLoggedInException
import com.veltara.authentication.domain.TokenStore
import com.veltara.authentication.domain.TouchIdStore
import com.veltara.authentication.domain.UsernameStore
import com.veltara.authentication.login.LoginViewData
import com.veltara.core.user.User
import com.veltara.core.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class GetLoginViewDataUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val usernameStore: UsernameStore,
    private val tokenStore: TokenStore,
    private val touchIdStore: TouchIdStore
) {
    @Throws(AlreadyLoggedInException::class)
    suspend fun getLoginViewData(): LoginViewData {
        // first() suspends until the flow emits, takes that one value and then cancels collection.
        val user = userRepository.observeUser().first()
        if (user is User.LoggedInUser) {
            throw AlreadyLoggedInException()
        }
        return LoginViewData(
            usernameStore.username,
            tokenStore.getRefreshToken(),
            touchIdStore.touchIdEnabled
        )
    }
}
