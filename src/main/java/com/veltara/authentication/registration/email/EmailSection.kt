/*
 * Builds a nested navigation graph that opens on the email entry screen and also contains the
 * duplicate-account flow. When the entry screen reports that an address is taken, it navigates
 * into that flow. The next, success and cancelled callbacks come from the caller.
 */
package com.veltara.authentication.registration.email

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation

import com.veltara.authentication.singleScreen
import com.veltara.authentication.registration.RegistrationViewModel
import com.veltara.authentication.registration.duplicateaccount.duplicateAccountSection

private const val EMAIL_ENTRY = "email_entry_screen"
private const val DUPLICATE_ACCOUNT = "duplicate_account_section_screen"

internal fun NavGraphBuilder.emailSection(
    route: String,
    success: () -> Unit,
    cancelled: () -> Unit,
    next: () -> Unit,
    sharedViewModel: RegistrationViewModel,
    navController: NavHostController,
    heading: @Composable () -> Unit
) = navigation(EMAIL_ENTRY, route) {
    singleScreen(EMAIL_ENTRY, heading) {
        EmailEntryScreen(
            sharedViewModel = sharedViewModel,
            next = next,
            goToDuplicateAccount = { navController.navigate(DUPLICATE_ACCOUNT) },
        )
    }
    // DUPLICATE_ACCOUNT is passed here and is also the target of goToDuplicateAccount above, so
    // that navigation lands in this section.
    duplicateAccountSection(success, cancelled, heading, DUPLICATE_ACCOUNT, navController)
}
