// Stand-in for com.google.android.material:compose-theme-adapter (no Compose 1.7-compatible build
// is served): MdcTheme builds a MaterialTheme from the context theme's colours.
package com.google.android.material.composethemeadapter

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.google.android.material.R

@Composable
fun MdcTheme(content: @Composable () -> Unit) {
    // The Material Components colour attributes, as MdcTheme reads them (not the platform's
    // android:colorPrimary, which a MaterialComponents theme leaves at its default).
    val attrs = intArrayOf(
        R.attr.colorPrimary, R.attr.colorPrimaryVariant, R.attr.colorOnPrimary,
        R.attr.colorSecondary, R.attr.colorSecondaryVariant, R.attr.colorOnSecondary,
        android.R.attr.colorBackground, R.attr.colorOnBackground, R.attr.colorSurface,
        R.attr.colorOnSurface, R.attr.colorError, R.attr.colorOnError, R.attr.isLightTheme
    )
    val a = LocalContext.current.obtainStyledAttributes(attrs)
    val light = a.getBoolean(12, true)
    val defaults = if (light) lightColors() else darkColors()
    val read = listOf(defaults.primary, defaults.primaryVariant, defaults.onPrimary, defaults.secondary,
        defaults.secondaryVariant, defaults.onSecondary, defaults.background, defaults.onBackground,
        defaults.surface, defaults.onSurface, defaults.error, defaults.onError)
        .mapIndexed { i, fallback -> if (a.hasValue(i)) Color(a.getColor(i, 0)) else fallback }
    a.recycle()
    val colors = defaults.copy(
        primary = read[0], primaryVariant = read[1], onPrimary = read[2],
        secondary = read[3], secondaryVariant = read[4], onSecondary = read[5],
        background = read[6], onBackground = read[7], surface = read[8],
        onSurface = read[9], error = read[10], onError = read[11], isLight = light
    )
    MaterialTheme(colors = colors, content = content)
}
