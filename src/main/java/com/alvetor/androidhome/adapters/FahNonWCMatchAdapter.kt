package com.alvetor.androidhome.adapters

import android.content.Context
import android.graphics.Color

/** Today's matches on the club home, which shows them on white. */
class FahNonWCMatchAdapter(context: Context) : FahFWCMatchAdapter(context) {
    override val textColor = Color.BLACK
}
