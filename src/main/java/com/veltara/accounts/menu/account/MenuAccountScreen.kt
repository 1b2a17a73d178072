/*
 * Composable screen that gets a MenuAccountViewModel, asks it once for view data built from the
 * configuration, and renders MenuAccountContent only after that data arrives. Dialog state,
 * sign-out, live chat and touch ID changes go to the view model. Web pages go to the caller's
 * openWebViewPage, and phone and email links go to the platform URI handler. Back navigation is
 * driven by the view model's goBack LiveData.
 */
package com.veltara.accounts.menu.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry

import com.veltara.accounts.AccountsConfiguration
import com.veltara.accounts.menu.account.uicompose.MenuAccountContent
import com.veltara.accounts.menu.uicompose.SectionType

@Composable
fun MenuAccountScreen(
    openWebViewPage: (SectionType.MenuWebviewItem) -> Unit,
    goBack: @Composable () -> Unit,
    configuration: AccountsConfiguration,
) {
    // Scope the view model to the navigation back stack entry when hosted in a nav graph
    val menuAccountViewModel: MenuAccountViewModel = when (val owner = LocalViewModelStoreOwner.current) {
        is NavBackStackEntry -> {
            // Binding the factory and provider to the back stack entry ties the view model's
            // lifetime to that destination instead of the whole host.
            val factory = HiltViewModelFactory(LocalContext.current, owner)
            ViewModelProvider(owner, factory).get(MenuAccountViewModel::class.java)
        }
        else -> viewModel()
    }
    val uriHandler = LocalUriHandler.current
    val viewData: State<MenuAccountViewData?> = menuAccountViewModel.viewData.observeAsState()
    // goBack is itself composable and runs during composition, so it runs again on every
    // recomposition while goBack holds any non-null value.
    if (menuAccountViewModel.goBack.observeAsState().value != null) {
        goBack()
    }

    // The Unit key starts the load when the screen enters composition and does not restart it on
    // recomposition.
    LaunchedEffect(Unit) {
        menuAccountViewModel.getViewData(configuration)
    }
    // Nothing is drawn while viewData is still null.
    viewData.value?.let {
        MenuAccountContent(
            menuAccountViewData = it,
            state = menuAccountViewModel.state.observeAsState(MenuAccountViewModel.State.Default),
            hideDialog = menuAccountViewModel::hideDialog,
            showDialog = menuAccountViewModel::showDialog,
            openLiveChat = menuAccountViewModel::openLiveChat,
            callNumber = { number -> uriHandler.openUri("tel:$number") },
            openEmail = { address -> uriHandler.openUri("mailto:$address") },
            onSelect = { sectionType ->
                when {
                    // Section types that match no branch are ignored.
                    sectionType == SectionType.MenuAccountSignOut -> menuAccountViewModel.signOut()
                    sectionType is SectionType.MenuWebviewItem -> openWebViewPage(sectionType)
                    sectionType == SectionType.MenuMainLoginTouchID -> menuAccountViewModel.touchIdSwitch(configuration)
                }
            },
        )
    }
}
