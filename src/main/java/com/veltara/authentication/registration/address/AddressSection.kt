/*
 * Builds a nested navigation graph for the address step of registration, entered through `route`
 * and starting at the look-up screen. The look-up and manual-entry screens each store the chosen
 * RegisterLocation and a flag saying which screen produced it in their own back stack entry's
 * saved state, then navigate to confirmation. Confirmation reads both values from the previous
 * entry and either calls `next` or pops back. All three screens share the same view model and
 * heading.
 */
package com.veltara.authentication.registration.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import com.veltara.authentication.registration.RegisterLocation
import com.veltara.authentication.registration.RegistrationViewModel
import com.veltara.authentication.singleScreen

/**
 * These route and key strings are private to this function, so outside code can only reach the
 * section through `route`.
 */
private const val ADDRESS_LOOK_UP = "address_look_up_screen"
private const val ADDRESS_MANUAL_ENTRY = "address_manual_entry_screen"
private const val ADDRESS_CONFIRMATION = "address_confirmation_sreen"
private const val ADDRESS_KEY = "address"
private const val FROM_LOOK_UP_KEY = "from_lookup"

internal fun NavGraphBuilder.addressSection(
    route: String,
    sharedViewModel: RegistrationViewModel,
    navController: NavController,
    heading: @Composable () -> Unit,
    next: () -> Unit,
) {
    navigation(route = route, startDestination = ADDRESS_LOOK_UP) {
        singleScreen(ADDRESS_LOOK_UP, heading) { entry ->
            // Both values are written to this entry's saved state before navigating, because the
            // confirmation screen reads them from the previous back stack entry.
            AddressLookUpScreen(
                sharedViewModel = sharedViewModel,
                confirm = {
                    entry.savedStateHandle[ADDRESS_KEY] = it
                    entry.savedStateHandle[FROM_LOOK_UP_KEY] = true
                    navController.navigate(ADDRESS_CONFIRMATION)
                },
                enterManually = {
                    navController.navigate(ADDRESS_MANUAL_ENTRY)
                }
            )
        }
        singleScreen(ADDRESS_MANUAL_ENTRY, heading) { entry ->
            AddressManualEntryScreen(sharedViewModel = sharedViewModel) {
                // Manual entry stores false here, so the confirmation screen can tell which screen
                // the address came from.
                entry.savedStateHandle[ADDRESS_KEY] = it
                entry.savedStateHandle[FROM_LOOK_UP_KEY] = false
                navController.navigate(ADDRESS_CONFIRMATION)
            }
        }
        singleScreen(ADDRESS_CONFIRMATION, heading) {
            // The chosen address is read back from the saved state of the screen that navigated here,
            // once: while this screen leaves, the previous entry is this one.
            val previous = remember { navController.previousBackStackEntry?.savedStateHandle }
            // If confirmation is reached without an address stored in the previous entry, the get
            // yields null and this cast throws. The screen must therefore only be opened by the
            // two screens above.
            val location = previous?.get<RegisterLocation>(ADDRESS_KEY) as RegisterLocation
            // A missing flag is treated like manual entry.
            val fromLookup = previous?.get<Boolean>(FROM_LOOK_UP_KEY) ?: false
            AddressConfirmationScreen(
                sharedViewModel = sharedViewModel,
                next = next,
                back = { navController.popBackStack() },
                fromLookUp = fromLookup,
                registerLocation = location
            )
        }
    }
}
