/*
 * Builds the navigation graph for the main menu and account screens, either as its own NavHost
 * that opens on one of them or as a section added to a caller's graph. Each route is the parent
 * route plus a screen name, so route "menu" gives "menu/menu_main_screen". The main menu can open
 * the account page or a contentful entry. The account page starts a web view activity. Every
 * screen passes its title to the caller through setTitle.
 */
package com.veltara.accounts

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.veltara.accounts.menu.account.MenuAccountScreen
import com.veltara.accounts.menu.account.webview.AccountWebviewActivity
import com.veltara.accounts.menu.main_menu.MenuMainScreen
import com.veltara.contentfulpage.contentfulRoute
import com.veltara.contentfulpage.contentfulSection

private const val MENU_MAIN_SCREEN = "menu_main_screen"
private const val MENU_ACCOUNT_SCREEN = "menu_account_screen"

@Composable
fun Menu(
    configuration: AccountsConfiguration = AccountsConfiguration()
) {
    Accounts(
        startDestination = MENU_MAIN_SCREEN,
        configuration = configuration
    )
}

@Composable
fun MyAccount(
    configuration: AccountsConfiguration = AccountsConfiguration()
) {
    Accounts(
        startDestination = MENU_ACCOUNT_SCREEN,
        configuration = configuration
    )
}

/**
 * These build the same strings that accountSection registers, so callers can navigate into the
 * section from outside.
 */
fun menuRoute(route: String) = "$route/$MENU_MAIN_SCREEN"
fun myAccountRoute(route: String) = "$route/$MENU_ACCOUNT_SCREEN"

@Composable
private fun Accounts(
    startDestination: String,
    configuration: AccountsConfiguration
) {
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = "menu/$startDestination",
    ) {
        accountSection(navController, "menu", configuration = configuration)
    }
}

fun NavGraphBuilder.accountSection(
    navController: NavHostController,
    route: String,
    setTitle: (String) -> Unit = {},
    configuration: AccountsConfiguration = AccountsConfiguration(),
) {
    composable(menuRoute(route)) {
        // Runs while the destination composes, so the title is set again on each recomposition.
        setTitle(stringResource(R.string.tac_menu_title))
        MenuMainScreen(
            openContentful = { entryId -> navController.navigate(contentfulRoute(route, entryId)) },
            openAccountPage = { navController.navigate(myAccountRoute(route)) },
            configuration = configuration
        )
    }

    composable(myAccountRoute(route)) {
        setTitle(stringResource(R.string.tac_account_title))
        val context = LocalContext.current
        MenuAccountScreen(
            openWebViewPage = {
                val intent = Intent(context, AccountWebviewActivity::class.java)
                intent.putExtra(
                    "url_key",
                    it.pageType
                )
                context.startActivity(intent)
            },
            {},
            configuration = configuration
        )
    }

    // Registers the contentful destinations under the same route, so openContentful's target
    // exists in this graph.
    contentfulSection(navController, route, setTitle)
}
