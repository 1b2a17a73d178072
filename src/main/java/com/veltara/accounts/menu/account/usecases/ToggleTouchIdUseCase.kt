package com.veltara.accounts.menu.account.usecases

import com.veltara.core.user.User
import com.veltara.core.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

class ToggleTouchIdUseCase @Inject constructor(private val userRepository: UserRepository) {

    /**
     * Suspends until a logged-in user is emitted, indefinitely if none ever is.
     */
    suspend fun toggleTouchId() {
        // Waits for the first logged-in user and flips its touch ID flag
        userRepository.observeUser().filterIsInstance<User.LoggedInUser>().first().apply {
            // Flips the flag on the emitted user object itself.
            touchIdEnabled = !touchIdEnabled
        }
    }
}
