/*
 * Click handler that flips the shared password-visibility state, so any composable that reads it
 * recomposes.
 */
package com.veltara.authentication.login

import androidx.compose.runtime.MutableState

internal class TogglePasswordVisibility(private val passwordVisibility: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        passwordVisibility.value = !passwordVisibility.value
    }
}
