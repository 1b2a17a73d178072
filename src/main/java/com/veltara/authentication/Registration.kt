/*
 * Builds the registration flow as a Compose navigation graph with one destination per Section
 * value, starting at the first. A single RegistrationViewModel is obtained once. It is handed to
 * every section through SectionOptions, along with the success and cancel callbacks, a
 * forward-navigation callback and a toolbar heading. After the graph is set up, the view model's
 * state is observed. On success the success callback runs and, when the state asks for it, the age
 * verification activity is started. Entering the screen also reports the start to analytics once.
 */
package com.veltara.authentication

import android.content.Intent
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.veltara.authentication.registration.RegistrationToolBar
import com.veltara.authentication.registration.RegistrationViewModel
import com.veltara.authentication.registration.ageverification.AgeVerificationActivity
import com.veltara.authentication.tools.RegistrationProviders

/**
 * Registers a destination at route whose body stacks heading above content in a top-start column,
 * passing the back stack entry on so content can read or scope to it.
 */
fun NavGraphBuilder.singleScreen(
    route: String,
    heading: @Composable () -> Unit,
    content: @Composable (NavBackStackEntry) -> Unit
) {
    composable(route) { backStackEntry ->
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            heading()
            content(backStackEntry)
        }
    }
}

/**
 * Registration flow for the app, made of the screens listed in [Section].
 */
@Composable
fun Registration(
    // Called once registration has succeeded
    onRegistrationSuccess: () -> Unit,

    // Called when the user cancels registration
    onRegistrationCancelled: () -> Unit
) {
    val navController: NavHostController = rememberNavController()

    // Scope the view model to the current back stack entry when there is one
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    // Resolved once here, outside NavHost, so every section receives the same instance and can
    // share entered data through it.
    val registrationViewModel: RegistrationViewModel =
        if (viewModelStoreOwner is NavBackStackEntry) {
            val factory = HiltViewModelFactory(LocalContext.current, viewModelStoreOwner)
            ViewModelProvider(viewModelStoreOwner, factory).get(RegistrationViewModel::class.java)
        } else {
            viewModel()
        }

    RegistrationProviders {
        NavHost(
            navController,
            startDestination = Section.values().first().route
        ) {
            Section.values().forEachIndexed { index, section ->
                section.content(
                    this,
                    SectionOptions(
                        success = onRegistrationSuccess,
                        cancelled = onRegistrationCancelled,
                        next = { navController.navigate(Section.values()[index + 1].route) },
                        navController = navController,
                        sharedViewModel = registrationViewModel
                    ) {
                        // Share of sections before this one as a percentage: with four sections,
                        // index 1 gives 1 / 4 * 100 = 25, and toInt then drops any fraction.
                        val progress = index.toFloat() / Section.values().size.toFloat() * 100
                        // If no dispatcher owner is provided, backHandler is null and the
                        // toolbar's back action does nothing.
                        val backHandler =
                            LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                        RegistrationToolBar(
                            progress.toInt(), onRegistrationCancelled = onRegistrationCancelled
                        ) { backHandler?.onBackPressed() }
                    }
                )
            }
        }
    }

    val context = LocalContext.current
    val state = registrationViewModel.state.observeAsState().value
    // This check runs in an effect keyed on the state, so it runs once each time the state
    // changes rather than on each recomposition.
    LaunchedEffect(state) {
        if (state is RegistrationViewModel.State.Success) {
            onRegistrationSuccess()
            // Checked after the success callback, so the verification activity starts in addition
            // to the normal success handling, not instead of it.
            if (state.requiresKcyVerification) {
                context.startActivity(Intent(context, AgeVerificationActivity::class.java))
            }
        }
    }

    // The constant key never changes, so this runs once each time Registration enters the
    // composition.
    LaunchedEffect(null) {
        registrationViewModel.registrationStartedForAnalytics()
    }
}
