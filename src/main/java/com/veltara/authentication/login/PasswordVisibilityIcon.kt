/*
 * Draws the password eye icon from a MutableState, so it recomposes when that state changes, for
 * example when TogglePasswordVisibility flips the same instance. The icon shows an open eye while
 * the password is visible. Its accessibility text names the action a tap would take: hide while
 * visible, show while hidden.
 */
package com.veltara.authentication.login

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R

internal class PasswordVisibilityIcon(private val passwordVisibility: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val description = if (passwordVisibility.value) stringResource(id = R.string.taa_accessibility_hide_password) else stringResource(id = R.string.taa_accessibility_show_password)
        val image = if (passwordVisibility.value) R.drawable.taa_ic_eye_open else R.drawable.taa_ic_eye_closed

        Icon(painter = painterResource(id = image), contentDescription = description, tint = MaterialTheme.colors.primary)
    }
}

/**
 * Wraps the Boolean in new, unremembered state on each call, so the icon follows only the argument
 * it is given.
 */
@Composable
internal fun passwordVisibilityIcon(visible: Boolean) = PasswordVisibilityIcon(mutableStateOf(visible))()
