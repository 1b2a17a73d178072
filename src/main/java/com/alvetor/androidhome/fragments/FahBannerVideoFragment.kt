/*
 * A banner page showing a video's title, or nothing without one; a tap passes the Video to the
 * listener from setBannerVideoClick, when both are set.
 */
package com.alvetor.androidhome.fragments

import com.alvetor.androidhome.model.Video

/** A video; a tap plays it. */
class FahBannerVideoFragment : FahBannerPageFragment() {
    private var item: Video? = null
    private var listener: ((Video) -> Unit)? = null

    fun setBannerVideoClick(listener: (Video) -> Unit) {
        this.listener = listener
    }

    override fun text() = item?.title ?: ""

    override fun onTap() {
        item?.let { listener?.invoke(it) }
    }

    companion object {
        fun newInstance(video: Video) = FahBannerVideoFragment().apply { item = video }
    }
}
