package com.alvetor.androidhome.model

import com.alvetor.podcast.model.podcasts.Podcast

/** The NBA, NFL and MLB apps' banners: matches, a video and a podcast. */
class NBABannerData(val matches: List<Match>? = null, val video: Video? = null, val podcast: Podcast? = null)
