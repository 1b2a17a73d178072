/*
 * Bundles the callbacks, navigation controller, shared registration view model and composable
 * heading that a section receives.
 */
package com.veltara.authentication

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.veltara.authentication.registration.RegistrationViewModel

internal data class SectionOptions(
    val success: () -> Unit,
    val cancelled: () -> Unit,
    val next: () -> Unit,
    val navController: NavHostController,
    val sharedViewModel: RegistrationViewModel,
    val heading: @Composable () -> Unit
)
