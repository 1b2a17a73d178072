/*
 * Builds a nested navigation graph for the join flow under the given route, starting at the join
 * screen. That screen can open the terms screen, passing an entry id in the path, or it can open
 * the duplicate-account section. The terms screen closes by popping the back stack, and the
 * success and cancelled callbacks reach only the duplicate-account section.
 */
package com.veltara.authentication.registration.join

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.compose.navigation
import com.veltara.authentication.registration.RegistrationViewModel
import com.veltara.authentication.registration.duplicateaccount.duplicateAccountSection
import com.veltara.authentication.singleScreen

/**
 * Route names used only inside this graph; the terms route adds the entry id as one path segment.
 */
private const val taa_join_SCREEN = "taa_join_screen"
private const val ENTRY_KEY = "entry_key"
private const val TERMS_AND_CONDITIONS_SCREEN = "terms_and_conditions_screen"
private const val DUPLICATE_ACCOUNT = "duplicate_account_section"

internal fun NavGraphBuilder.joinSection(
  route: String,
  success: () -> Unit,
  cancelled: () -> Unit,
  sharedViewModel: RegistrationViewModel,
  navController: NavHostController,
  heading: @Composable () -> Unit,
) {
  navigation(startDestination = taa_join_SCREEN, route = route) {
    // The same heading composable is given to this screen and to the duplicate-account section.
    singleScreen(taa_join_SCREEN, heading) {
      JoinScreen(
          sharedViewModel = sharedViewModel,
          showTerms = {
            navController.navigate("$TERMS_AND_CONDITIONS_SCREEN/${it.entryId}")
          },
          duplicateAccount = { navController.navigate(DUPLICATE_ACCOUNT) },
      )
    }
    // The path must match the string built in showTerms. For example,
    // terms_and_conditions_screen/abc fills {entry_key} with abc.
    composable(
        route = "$TERMS_AND_CONDITIONS_SCREEN/{$ENTRY_KEY}",
        arguments =
            listOf(
                navArgument(ENTRY_KEY) { type = NavType.StringType },
            ),
    ) { backStackEntry ->
      // The entry id is a required path argument of this route
      val entryId =
          checkNotNull(backStackEntry.arguments?.getString(ENTRY_KEY)) { "Missing entry id" }

      TermsAndConditionsScreen(
          entryId = entryId,
          close = { navController.popBackStack() },
      )
    }
    // Registered with the DUPLICATE_ACCOUNT route, which is the same string the join screen's
    // duplicateAccount callback navigates to.
    duplicateAccountSection(
        success = success,
        cancelled = cancelled,
        heading = heading,
        route = DUPLICATE_ACCOUNT,
        navController = navController,
    )
  }
}
