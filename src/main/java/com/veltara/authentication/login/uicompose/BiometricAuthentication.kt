/*
 * Launches the platform biometric prompt once from a composable and turns its outcome into two
 * plain callbacks. A saveable flag guards the launch so recomposition does not show the prompt
 * again. The prompt needs a FragmentActivity, which findActivity digs out of the composition's
 * context.
 */
package com.veltara.authentication.login.uicompose

import android.content.Context

import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.veltara.authentication.tools.rememberedMutableStateSaveable

import dagger.hilt.android.internal.managers.ViewComponentManager

@Composable
fun BiometricsAuthentication(
    title: String,
    description: String,
    negativeButtonText: String,
    onError: () -> Unit,
    onSuccess: () -> Unit
) {
    // Saved flag so the prompt is only launched once
    var rendered by rememberedMutableStateSaveable(initial = false)
    if (!rendered) {
        // The flag is set before authenticate runs, so a recomposition that happens while the
        // prompt is open sees true and skips this block.
        rendered = true

        BiometricPrompt(
            findActivity(LocalContext.current),
            ContextCompat.getMainExecutor(LocalContext.current),
            object : BiometricPrompt.AuthenticationCallback() {
                // The negative button and cancellation also land here, so onError covers them too;
                // rejected attempts go to onAuthenticationFailed, which is not overridden.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    onError()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    onSuccess()
                }
            }
        ).authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setDescription(description)
                .setNegativeButtonText(negativeButtonText)
                .build()
        )
    }
}

/**
 * Unwraps Hilt fragment context wrappers through their base context until a FragmentActivity is
 * found; any other context type throws.
 */
private fun findActivity(context: Context): FragmentActivity = when (context) {
    is FragmentActivity -> context
    is ViewComponentManager.FragmentContextWrapper -> findActivity(context.baseContext)
    else -> throw IllegalStateException("Must be a child of ComponentActivity or Fragment")
}
