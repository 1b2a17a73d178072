package com.alvetor.podcast.model.podcasts

/** A podcast episode. */
data class Podcast(val title: String = "", val url: String = "")
