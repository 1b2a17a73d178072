/*
 * Composable that gets the menu view model, starts its data stream with the given configuration,
 * and draws the menu once data has arrived. Taps come back as SectionType events. External links
 * open through the platform URI handler. Contentful entries and the account page go to the
 * caller's callbacks, and live chat goes to the view model.
 */
package com.veltara.accounts.menu.main_menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry

import com.veltara.accounts.AccountsConfiguration
import com.veltara.accounts.menu.main_menu.uicompose.MenuMainContent
import com.veltara.accounts.menu.uicompose.SectionType

@Composable
fun MenuMainScreen(
    openContentful: (String) -> Unit,
    openAccountPage: () -> Unit,
    configuration: AccountsConfiguration
) {
    val owner = LocalViewModelStoreOwner.current
    // Inside a navigation graph the owner is a back stack entry, so the Hilt factory scopes the
    // model to that destination; elsewhere the default viewModel() lookup is used.
    val viewModel: MenuMainViewModel = if (owner is NavBackStackEntry) {
        // Scope the view model to the navigation back stack entry through Hilt
        val factory = HiltViewModelFactory(LocalContext.current, owner)
        ViewModelProvider(owner, factory).get(MenuMainViewModel::class.java)
    } else {
        viewModel<MenuMainViewModel>()
    }
    val viewData = viewModel.viewData.observeAsState()

    val uriHandler = LocalUriHandler.current

    // Runs once each time this screen enters composition, not on recomposition; every run replaces
    // the view model's collector.
    LaunchedEffect(Unit) {
        viewModel.getViewData(configuration)
    }

    // viewData stays null until the first value is posted, so the screen draws nothing before
    // then.
    viewData.value?.let { menuMainViewData ->
        MenuMainContent(menuMainViewData) { event ->
            when (event) {
                is SectionType.MenuExternalSiteItem -> {
                    uriHandler.openUri(event.url)
                }
                is SectionType.MenuContentfulItem -> {
                    openContentful(event.entryId)
                }
                SectionType.MenuMainMyAccount -> {
                    openAccountPage.invoke()
                }
                SectionType.MenuMainLiveChat -> {
                    viewModel.openLiveChat()
                }
                // Headings and the other types are not tappable here.
                else -> {}
            }
        }
    }
}
