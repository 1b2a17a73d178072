package com.veltara.authentication.registration.password

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R

/**
 * [PasswordScreen] composable singletons.
 */
internal object ComposableSingletonsPasswordScreen {

    /**
     * The lambda cached, as it depends on nothing.
     *
     * Lambda #1
     */
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.taa_password_screen_just_need),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h4
        )
    }

    /**
     * The lambda cached, as it depends on nothing.
     *
     * Lambda #2
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.taa_password_screen_error),
            color = MaterialTheme.colors.error,
            style = MaterialTheme.typography.body2
        )
    }
}
