/*
 * Extends Material Colors with theme-aware values, choosing each one from isLight so that light
 * and dark themes get different colours or elevations.
 */
package com.veltara.design

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val Colors.divider
    get() = if (isLight) {
        Color(0xFFF5F5F5)
    } else Color(0xFF2E2E2E)

val Colors.fadedSurface
    get() = when {
        // Reuses the divider colour, so light surfaces share the same grey as dividers.
        isLight -> divider
        else -> Color.Unspecified
    }

val Colors.surfaceElevation
    get() = when {
        isLight -> 0.dp
        else -> 1.dp
    }

val Colors.pink
    get() = when {
        isLight -> Color(0xFFFF00D2)
        else -> Color(0xFF5D004C)
    }

/**
 * Has a single fixed value, the same in light and dark themes.
 */
val Colors.green
    get() = Color(0xFF28B463)

val Colors.primaryText
    get() = when {
        isLight -> primary
        else -> onBackground
    }

val Colors.warningSurface
    get() = if (isLight) {
        Color(0xFFFAF5D4)
    } else Color(0xFF867A2D)
