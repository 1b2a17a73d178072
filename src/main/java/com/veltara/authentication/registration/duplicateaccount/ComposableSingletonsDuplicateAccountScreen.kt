/*
 * Supplies three fixed composable lambdas, each a RowScope content slot that draws one localized
 * label for the duplicate account screen. Each reads its string and colors from resources and
 * MaterialTheme when composed, with body1 text and 8dp vertical padding.
 */
package com.veltara.authentication.registration.duplicateaccount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltara.authentication.R

/**
 * Kept as vals so every caller shares one lambda instance per label.
 */
internal object ComposableSingletonsDuplicateAccountScreen {
    /**
     * onPrimary makes the text contrast with a primary-colored container.
     */
    internal val logInLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.taa_duplicate_account_screen_log_in),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.body1
        )
    }

    /**
     * Unlike the other two labels, this uses onBackground, for a container drawn on the background
     * color.
     */
    internal val forgottenLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.taa_duplicate_account_screen_forgotten),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1
        )
    }

    /**
     * Matches the log-in label except for its string.
     */
    internal val liveChatLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.taa_duplicate_account_screen_live_chat),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.body1
        )
    }
}
