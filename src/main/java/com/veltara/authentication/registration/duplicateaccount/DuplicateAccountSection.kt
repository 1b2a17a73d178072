/*
 * Builds a nested navigation graph that starts on the duplicate-account screen, from which the
 * user moves to login or to password reset. The caller's success and cancel callbacks go straight
 * to the login screen, while a finished reset leads to a fresh login screen. The reset route
 * carries a ResetTab ordinal as an integer path argument.
 */
package com.veltara.authentication.registration.duplicateaccount

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.veltara.authentication.login.LoginScreen
import com.veltara.authentication.login.ResetScreen
import com.veltara.authentication.login.ResetTab
import com.veltara.authentication.login.viewmodels.LoginViewModel
import com.veltara.authentication.singleScreen

/**
 * Used both as the nested graph's start destination and as the popUpTo target after a reset.
 */
private const val DUPLICATE_ACCOUNT = "duplicate_account"

private const val LOGIN_SCREEN = "login_screen"
private const val RESET_SCREEN = "reset_screen"

private const val RESET_TAB_KEY = "resetTab"

fun NavGraphBuilder.duplicateAccountSection(
    success: () -> Unit,
    cancelled: () -> Unit,
    heading: @Composable () -> Unit,
    route: String,
    navController: NavHostController
) = navigation(DUPLICATE_ACCOUNT, route = route) {

    singleScreen(DUPLICATE_ACCOUNT, heading = heading) {
        DuplicateAccountScreen(
            login = { navController.navigate(LOGIN_SCREEN) },
            reset = { navController.navigate("$RESET_SCREEN/0") }
        )
    }
    composable(LOGIN_SCREEN) {
        LoginScreen(
            onLoginSuccess = success,
            onLoginCancelled = cancelled,
            navigateToReset = {
                navController.navigate("$RESET_SCREEN/${it.ordinal}")
            }
        )
    }
    composable(
        "$RESET_SCREEN/{$RESET_TAB_KEY}",
        arguments = listOf(
            navArgument(RESET_TAB_KEY) {
                type = NavType.IntType
            }
        )
    ) { backStackEntry ->
        // Shares the LoginViewModel scoped to the login screen's back stack entry; opened straight
        // from the duplicate-account screen, with no login screen below, it keeps its own.
        val loginEntry = runCatching { navController.getBackStackEntry(LOGIN_SCREEN) }.getOrNull()
        val vm: LoginViewModel = hiltViewModel(loginEntry ?: backStackEntry)
        // defaultTab turns the integer argument back into a ResetTab by ordinal, using 0 when
        // arguments are absent.
        ResetScreen(
            loginViewModel = vm,
            goBack = { navController.popBackStack() },
            success = {
                navController.navigate(LOGIN_SCREEN) {
                    // This is not inclusive, so the login and reset entries above the
                    // duplicate-account screen are cleared but that screen stays. Back from the
                    // new login then returns to it.
                    popUpTo(DUPLICATE_ACCOUNT) { }
                }
            },
            defaultTab = ResetTab.values()[backStackEntry.arguments?.getInt(RESET_TAB_KEY) ?: 0]
        )
    }
}
