// Stand-in for com.google.android.material:compose-theme-adapter (no Compose 1.7-compatible build
// is served): MdcTheme builds a MaterialTheme from the context theme's colours.
package com.google.android.material.composethemeadapter

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

@Composable
fun MdcTheme(content: @Composable () -> Unit) {
    val defaults = lightColors()
    val attrs = intArrayOf(android.R.attr.colorPrimary, android.R.attr.colorAccent, android.R.attr.colorBackground)
    val a = LocalContext.current.obtainStyledAttributes(attrs)
    fun color(i: Int, fallback: Color) = if (a.hasValue(i)) Color(a.getColor(i, 0)) else fallback
    val colors = defaults.copy(
        primary = color(0, defaults.primary),
        secondary = color(1, defaults.secondary),
        background = color(2, defaults.background)
    )
    a.recycle()
    MaterialTheme(colors = colors, content = content)
}
