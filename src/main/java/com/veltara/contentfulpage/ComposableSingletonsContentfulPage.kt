/*
 * Holds row-scoped composable content that shows the localized error button label, for use as a
 * button's body.
 */
package com.veltara.contentfulpage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal val errorButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.error_button))
}
