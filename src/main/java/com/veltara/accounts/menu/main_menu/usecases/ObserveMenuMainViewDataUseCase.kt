/*
 * Turns the repository's user stream into main menu view data. Each emitted user is reduced to a
 * logged-in flag and passed to the mapper together with the version info, the environment name and
 * the caller's configuration. Mapping happens only while the returned flow is collected.
 */
package com.veltara.accounts.menu.main_menu.usecases

import com.veltara.accounts.AccountsConfiguration
import com.veltara.accounts.menu.main_menu.MenuMainViewData
import com.veltara.accounts.menu.main_menu.mappers.MenuMainViewDataMapper
import com.veltara.core.environment.Environment
import com.veltara.core.user.User
import com.veltara.core.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveMenuMainViewDataUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val menuMainViewDataMapper: MenuMainViewDataMapper,
    private val environment: Environment
) {

    fun observeMenuMainViewData(configuration: AccountsConfiguration): Flow<MenuMainViewData> {
        // The environment name and version info are read once per call, so every emission of the
        // returned flow reuses the same values.
        val appEnvironment = environment.name
        val versionInfo = menuMainViewDataMapper.mapToVersionInfo()
        return userRepository
            .observeUser()
            .map {
                menuMainViewDataMapper.mapUserStatusToMainMenuData(
                    loggedIn = it is User.LoggedInUser,
                    versionInfo = versionInfo,
                    versionServer = appEnvironment,
                    configuration = configuration
                )
            }
    }
}
