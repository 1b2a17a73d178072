/*
 * Carries typography, link colour and inherited block format down the rendering recursion.
 */
package com.veltara.richdocument

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color

internal data class Context(
    val typography: Typography,
    val linkColor: Color,
    val inheritedFormat: InheritedFormat
)
