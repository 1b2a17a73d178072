/*
 * Signs the current user out by delegating to the repository's logout, passing false.
 */
package com.veltara.accounts.menu.account.usecases

import com.veltara.core.user.UserRepository
import javax.inject.Inject

class SignOutUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {

    suspend fun signOut() {
        userRepository.logout(false)
    }
}
