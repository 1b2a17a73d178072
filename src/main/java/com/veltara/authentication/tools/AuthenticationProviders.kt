/*
 * Supplies composition locals to the authentication UI: RegistrationProviders finds the hosting
 * ComponentActivity from the current context and exposes a Permission bound to it, while
 * auto-focus support defaults to enabled.
 */
package com.veltara.authentication.tools

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.android.internal.managers.ViewComponentManager

@Composable
fun RegistrationProviders(
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalPermission provides Permission(LocalContext.current.findActivity()),
        content = content
    )
}

/**
 * Unwraps Hilt's fragment context wrapper recursively until a ComponentActivity is found; any
 * other context type, including other wrappers, throws.
 */
private fun Context.findActivity(): ComponentActivity = when (this) {
    is ComponentActivity -> this
    // Hilt wraps the context of views inside fragments
    is ViewComponentManager.FragmentContextWrapper -> baseContext.findActivity()
    else -> throw IllegalStateException("Must be a child of ComponentActivity or Fragment")
}

val LocalPermission = staticCompositionLocalOf<Permission> {
    // Reading LocalPermission outside RegistrationProviders fails here.
    error("No permission provider")
}

val LocalAutoFocusTextField = staticCompositionLocalOf { AutoFocusTextField(true) }
