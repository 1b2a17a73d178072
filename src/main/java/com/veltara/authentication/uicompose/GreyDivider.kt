/*
 * Draws a Material divider whose modifier fills its bounds with the current theme's background
 * colour.
 */
package com.veltara.authentication.uicompose

import androidx.compose.foundation.background
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun GreyDivider() {
    Divider(
        modifier = Modifier.background(MaterialTheme.colors.background),
    )
}
