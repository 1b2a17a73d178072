/*
 * Holds one composable error-dialog button label that shows a localised string resource; its
 * RowScope receiver matches the content slot of a Material Button.
 */
package com.veltara.authentication.uicompose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R

// Shared composable lambdas used by the error dialog.
internal object `ComposableSingletons$ErrorDialogKt` {
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.taa_shared_error_dialog_button))
    }
}
