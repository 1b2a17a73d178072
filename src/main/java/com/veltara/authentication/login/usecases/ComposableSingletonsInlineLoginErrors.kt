/*
 * Supplies shared composable content for inline login errors: lambda2 sets the caption text style
 * and then draws lambda1, which centers the check-email string across the full available width.
 */
package com.veltara.authentication.login.usecases

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R

/**
 * The suppressed inspections would otherwise flag the backtick object name containing a dollar
 * sign and the numbered lowercase lambda properties.
 */
@Suppress("ObjectPropertyName", "ClassName")
object `ComposableSingletons$InlineLoginErrorsKt` {

    // Centered "check your e-mail" message.
    internal val lambda1: @Composable () -> Unit = {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(id = R.string.taa_login_screen_message_check_email)
            )
        }
    }

    // Error container content: the message above, in caption style.
    internal val lambda2: @Composable BoxScope.() -> Unit = {
        ProvideTextStyle(MaterialTheme.typography.caption, lambda1)
    }
}
