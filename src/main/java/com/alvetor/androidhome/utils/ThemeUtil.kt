package com.alvetor.androidhome.utils

/** The home's current look: the page type the server last named. */
object ThemeUtil {
    var homePageType: String = ""
}
