/*
 * A banner page showing a podcast's title, or nothing without one; a tap passes the podcast to the
 * listener from setBannerPodCastClick.
 */
package com.alvetor.androidhome.fragments

import com.alvetor.podcast.model.podcasts.Podcast

/** A podcast episode; a tap opens the podcasts. */
class FahBannerPodcastFragment : FahBannerPageFragment() {
    private var item: Podcast? = null
    private var listener: ((Podcast) -> Unit)? = null

    fun setBannerPodCastClick(listener: (Podcast) -> Unit) {
        this.listener = listener
    }

    override fun text() = item?.title ?: ""

    /**
     * Silent until both a podcast and a listener are set.
     */
    override fun onTap() {
        item?.let { listener?.invoke(it) }
    }

    companion object {
        fun newInstance(podcast: Podcast) = FahBannerPodcastFragment().apply { item = podcast }
    }
}
