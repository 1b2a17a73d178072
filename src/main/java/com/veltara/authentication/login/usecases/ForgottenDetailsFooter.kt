/*
 * Lays out the forgotten-details line as one centred row of five pieces: plain text, a username
 * link, a divider, a password link, then more text. Each link only reports which ResetTab was
 * chosen, and the caller does the navigation.
 */
package com.veltara.authentication.login.usecases

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.veltara.authentication.R
import com.veltara.authentication.login.ResetTab

/**
 * "Forgotten your username or password?", each word a link to its reset tab.
 */
@Composable
fun ForgottenDetailsFooter(navigateToReset: (ResetTab) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(R.string.taa_login_screen_forgotten_footer_prefix), color = MaterialTheme.colors.onBackground)
        // The username link passes ResetTab.Username, whose validator checks for an email, because
        // a username reminder is sent to an email address.
        ResetLink(stringResource(R.string.taa_reset_screen_username_tab)) { navigateToReset(ResetTab.Username) }
        Text(stringResource(R.string.taa_login_screen_support_divider), color = MaterialTheme.colors.onBackground)
        ResetLink(stringResource(R.string.taa_reset_screen_password_tab)) { navigateToReset(ResetTab.Password) }
        Text(stringResource(R.string.taa_login_screen_forgotten_footer_suffix), color = MaterialTheme.colors.onBackground)
    }
}

/**
 * TextButton adds its own padding and ripple around the underlined text, which spaces the links
 * from the plain text beside them.
 */
@Composable
private fun ResetLink(text: String, onClick: () -> Unit) = TextButton(onClick = onClick) {
    Text(text = text, color = MaterialTheme.colors.onBackground, textDecoration = TextDecoration.Underline)
}
