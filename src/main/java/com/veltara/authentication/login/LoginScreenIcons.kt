/*
 * Two small login-screen pieces: a close icon tinted with the theme's primary colour and labelled
 * for screen readers, and the login button's text.
 */
package com.veltara.authentication.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R

// What ComposableSingletons.kt shows the login screen drew here: the close icon and the button label.
@Composable
internal fun CloseButtonIcon() = Icon(
    painter = painterResource(id = R.drawable.taa_ic_close),
    contentDescription = stringResource(R.string.taa_accessibility_close_button),
    tint = MaterialTheme.colors.primary
)

/**
 * Declared on RowScope, so it can only be called inside a Row-scoped content lambda, such as a
 * Button's.
 */
@Composable
internal fun RowScope.LoginButtonLabel() = Text(text = stringResource(R.string.taa_login_screen_login_button))
