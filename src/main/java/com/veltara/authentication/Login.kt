/*
 * Sets up the sign-in flow as a two-destination navigation graph: a login screen, and a reset
 * screen whose route carries a tab index. The reset destination borrows the login destination's
 * back stack entry to obtain a LoginViewModel from it, so the view model is scoped to the login
 * entry rather than the reset entry. Outside the graph, a LoginViewModel is fetched from the
 * current store owner and reports the start of login for analytics.
 */
package com.veltara.authentication

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.compose.rememberNavController
import com.veltara.authentication.login.LoginScreen
import com.veltara.authentication.login.ResetScreen
import com.veltara.authentication.login.ResetTab
import com.veltara.authentication.login.viewmodels.LoginViewModel

private const val LOGIN_SCREEN = "login_screen"
private const val RESET_SCREEN = "reset_screen"
private const val RESET_TAB_KEY = "resetTab"

@Composable
fun Login(
  supportTouchId: Boolean = true,
  onLoginSuccess: () -> Unit,
  onLoginCancelled: () -> Unit,
) {
  val navController = rememberNavController()
  NavHost(
    navController = navController,
    startDestination = LOGIN_SCREEN,
  ) {
    composable(LOGIN_SCREEN) {
      LoginScreen(
        supportTouchId,
        onLoginSuccess,
        onLoginCancelled,
        { resetTab -> navController.navigate("$RESET_SCREEN/${resetTab.ordinal}") })
    }
    // The tab travels as its ordinal, so tab ordinal 1 yields "reset_screen/1" and is read back as
    // ResetTab.values()[1]; a missing argument falls back to index 0.
    composable(
      "$RESET_SCREEN/{$RESET_TAB_KEY}",
      arguments = listOf(navArgument(RESET_TAB_KEY) { type = NavType.IntType })
    ) { navBackStackEntry ->
      // Share the login screen's view model with the reset screen
      val loginScreenBackStackEntry = navController.getBackStackEntry(LOGIN_SCREEN)
      // Keyed to the login entry, so this instance lives as long as that entry, which stays on the
      // stack beneath the reset screen.
      val loginViewModel: LoginViewModel = ViewModelProvider(
        loginScreenBackStackEntry,
        HiltViewModelFactory(LocalContext.current, loginScreenBackStackEntry)
      ).get(LoginViewModel::class.java)
      ResetScreen(
        loginViewModel = loginViewModel,
        goBack = { navController.popBackStack() },
        success = { navController.popBackStack() },
        defaultTab =
          ResetTab.values()[navBackStackEntry.arguments?.getInt(RESET_TAB_KEY) ?: 0]
      )
    }
  }

  val entry = LocalViewModelStoreOwner.current
  // A Hilt factory is used only when the owner is a back stack entry; otherwise the default
  // viewModel lookup applies.
  val loginViewModel = if (entry is NavBackStackEntry) {
    ViewModelProvider(entry, HiltViewModelFactory(LocalContext.current, entry))
      .get(LoginViewModel::class.java)
  } else {
    viewModel<LoginViewModel>()
  }

  // The Unit key keeps recomposition from sending the analytics event again.
  LaunchedEffect(Unit) {
    loginViewModel.loginStartedForAnalytics()
  }
}
