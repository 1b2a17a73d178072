package com.veltara.authentication.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R

/**
 * Composable lambdas shared by the login screen.
 */
internal object `ComposableSingletons$LoginScreenKt` {
    // Close icon tinted with the theme's primary colour
    val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.taa_ic_close),
            contentDescription = stringResource(R.string.taa_accessibility_close_button),
            tint = MaterialTheme.colors.primary
        )
    }
    /**
     * Login button label. It takes a RowScope receiver so it can be passed as a Material Button's
     * content, which is laid out in a row.
     */
    val lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.taa_login_screen_login_button))
    }
}

/**
 * Composable lambdas shared by the reset screen.
 */
internal object `ComposableSingletons$ResetScreenKt` {
    // Close icon tinted with the theme's primary colour
    val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.taa_ic_close),
            contentDescription = stringResource(R.string.taa_accessibility_close_button),
            tint = MaterialTheme.colors.primary
        )
    }
    /**
     * Empty content: wherever this is used, that slot shows nothing.
     */
    val lambda_2: @Composable () -> Unit = {}
}
