package com.alvetor.androidhome.utils

import com.alvetor.androidhome.R

/** The home's current look: the page type the server last named and the sport shown. */
object ThemeUtil {
    var homePageType: String = ""
    var selectedSportName: String = ""

    /** Shown where a story's own image can't be had. */
    fun getDefaultNewsImageForSport(): Int = R.drawable.home_news_placeholder
}
