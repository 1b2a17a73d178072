package com.alvetor.androidhome.model

/** A cricket match in the cricket app's banners. */
class CricketMatch(val id: Int = 0, val title: String? = null)
