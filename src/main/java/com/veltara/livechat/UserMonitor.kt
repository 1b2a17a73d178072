/*
 * Keeps Intercom's identity in step with the app user: a coroutine follows the user stream and, on
 * each emission, either logs Intercom out or registers the signed-in user.
 */
package com.veltara.livechat

import com.veltara.core.user.User
import com.veltara.core.user.UserRepository
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class UserMonitor @Inject constructor(
    private val userRepository: UserRepository,
    private val coroutineScope: CoroutineScope
) {
    fun initialize(intercom: Intercom) {
        coroutineScope.launch {
            // Collection runs in the injected scope for as long as the flow emits, and users that
            // are neither logged out nor logged in are ignored.
            userRepository.observeUser(false).collect { user ->
                if (user == User.LoggedOutUser) {
                    // Logout runs before the unidentified registration so that the previous
                    // identity is cleared first.
                    intercom.logout()
                    intercom.registerUnidentifiedUser()
                } else if (user is User.LoggedInUser) {
                    registerUser(intercom, user)
                }
            }
        }
    }

    private fun registerUser(intercom: Intercom, user: User.LoggedInUser) {
        intercom.registerIdentifiedUser(
            Registration.create().withUserId(user.userId.toString())
        )
        intercom.updateUser(
            UserAttributes.Builder()
                .withName("${user.firstName} ${user.lastName}")
                .withEmail(user.email)
                .build()
        )
        intercom.setUserHash(user.hmac)
    }
}
