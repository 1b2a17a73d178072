package com.alvetor.androidhome.utils

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

object ColorUtils {
    /** The colour with its alpha replaced by [alpha] (0 to 1). */
    @JvmStatic
    fun getColorWithAlpha(color: Int, alpha: Float): Int =
        Color.argb(Math.round(255 * alpha), Color.red(color), Color.green(color), Color.blue(color))

    /** The theme's colorPrimary. */
    @JvmStatic
    fun getPrimaryColor(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        return value.data
    }
}
