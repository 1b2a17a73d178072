/*
 * Turns the repository's stream of user states into menu account view data, emitting again
 * whenever the user changes. Each logged-in user is mapped with a fixed "GBP" currency code and
 * the caller's configuration.
 */
package com.veltara.accounts.menu.account.usecases

import com.veltara.accounts.AccountsConfiguration
import com.veltara.accounts.menu.account.MenuAccountViewData
import com.veltara.accounts.menu.account.mappers.MenuAccountViewDataMapper
import com.veltara.core.user.User
import com.veltara.core.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveMenuAccountViewDataUseCase @Inject internal constructor(
    private val userRepository: UserRepository,
    private val menuAccountViewDataMapper: MenuAccountViewDataMapper
) {
    fun observeMenuAccountViewData(configuration: AccountsConfiguration): Flow<MenuAccountViewData> =
        userRepository.observeUser()
            .map { user ->
                if (user is User.LoggedInUser) {
                    menuAccountViewDataMapper.mapUserToMenuData(
                        user,
                        "GBP",
                        configuration
                    )
                } else {
                    // Any emission that is not a logged-in user fails the whole flow with this
                    // exception, so collectors receive no further updates unless they catch it.
                    throw IllegalStateException("Not logged in")
                }

            }

}
