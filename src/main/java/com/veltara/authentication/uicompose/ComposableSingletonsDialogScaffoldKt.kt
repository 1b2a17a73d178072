/*
 * Keeps fixed composable blocks as fields of one object, so each is created once and can be passed
 * as a slot argument: a theme-tinted close icon, three contact line items, an OK button and a
 * short message text.
 */
package com.veltara.authentication.uicompose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R

// Shared composable lambdas used by the dialog scaffold.
internal object `ComposableSingletons$DialogScaffoldKt` {
    /**
     * The string resource becomes the icon's content description, so accessibility services can
     * announce the close action, and the tint replaces the drawable's own colour with the theme's
     * primary colour.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.taa_ic_close),
            stringResource(R.string.taa_accessibility_close_button),
            tint = MaterialTheme.colors.primary
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        LineItem(Modifier, "UK", "0800 000 0000")
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        LineItem(Modifier, "Outside UK", "0800 000 0000")
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        LineItem(Modifier, "Live Chat", "Talk to an Advisor now")
    }

    internal val `lambda-5`: @Composable RowScope.() -> Unit = {
        Text("OK")
    }

    /**
     * Modifier.weight(1F) exists only in RowScope, hence this receiver; it makes the button fill
     * the row's free width, and `lambda-5` supplies the OK label.
     */
    internal val `lambda-6`: @Composable RowScope.() -> Unit = {
        Button({  }, Modifier.weight(1F), content = `lambda-5`)
    }

    internal val `lambda-7`: @Composable ColumnScope.() -> Unit = {
        Text("If you have changed your mind.")
    }
}
