package com.alvetor.betting.utils

import android.content.res.Resources
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Process
import android.view.View

fun View.show() { visibility = View.VISIBLE }

fun View.hide() { visibility = View.GONE }

fun View.makeInvisible() { visibility = View.INVISIBLE }

fun View.setInvisible() { visibility = View.INVISIBLE }

fun View.showIf(condition: Boolean) { if (condition) show() else hide() }

fun View.enable() { isEnabled = true; alpha = 1f }

fun View.disable() { isEnabled = false; alpha = 0.5f }

// Plain forms, for callers that pass the view.
@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

/** The screen's size in dp. */
val screenRectDp: RectF
    get() = Resources.getSystem().displayMetrics.let {
        RectF(0f, 0f, it.widthPixels / it.density, it.heightPixels / it.density)
    }

/** dp to px on this screen. */
fun convertDpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/** A filled circle of the given size (dp) with a border of strokeWidth px. */
fun getCircleDrawable(size: Int, fillColor: String, strokeColor: String, strokeWidth: Int): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        val px = convertDpToPx(size.toFloat()).toInt()
        setSize(px, px)
        setColor(Color.parseColor(fillColor))
        setStroke(strokeWidth, Color.parseColor(strokeColor))
    }
}

// Killing its own process ends the app at once; nothing after this runs on a device.
fun forceCloseApplication() {
    Process.killProcess(Process.myPid())
}

@JvmName("showViewIf")
fun showIf(view: View, condition: Boolean) = view.showIf(condition)

@JvmName("makeViewInvisible")
fun makeInvisible(view: View) = view.makeInvisible()
