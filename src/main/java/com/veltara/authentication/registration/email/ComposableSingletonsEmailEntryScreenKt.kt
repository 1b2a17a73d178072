/*
 * Reusable composable lambdas supply the text and snackbar for the email entry step of
 * registration. Each reads its wording from string resources and its colors and type styles from
 * the current MaterialTheme.
 */
package com.veltara.authentication.registration.email

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R

internal val lambda1: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.taa_shared_error_dialog_message))
}
/**
 * Passes lambda1 as the snackbar body, so the shared error message appears inside the snackbar.
 */
internal val lambda2: @Composable (() -> Unit) = { Snackbar(content = lambda1) }

internal val lambda3: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.taa_email_screen_whats_your_address), color = MaterialTheme.colors.onBackground, style = MaterialTheme.typography.h4)
}
/**
 * Uses the theme's error color and body2 style for the email error message.
 */
internal val lambda4: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.taa_email_screen_email_error), color = MaterialTheme.colors.error, style = MaterialTheme.typography.body2)
}
internal val lambda5: @Composable (() -> Unit) = {
    Text(
        text = stringResource(R.string.taa_email_screen_well_send_confirmation),
        color = MaterialTheme.colors.onBackground
    )
}
