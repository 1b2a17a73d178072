/*
 * A banner page whose text is a fixed highlight line; a tap passes the stored video address to the
 * listener from setClickOnPlayButton.
 */
package com.alvetor.androidhome.fragments

import com.alvetor.androidhome.R
import com.alvetor.androidhome.model.Highlight

/** A highlight video; a tap on it plays the video's address. */
class FahBannerHighlightVideoFragment : FahBannerPageFragment() {
    private var video: String? = null
    private var listener: ((String) -> Unit)? = null

    fun setClickOnPlayButton(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun text() = getString(R.string.home_banner_highlight)

    override fun onTap() {
        video?.let { listener?.invoke(it) }
    }

    companion object {
        fun newInstance(video: String?) = FahBannerHighlightVideoFragment().apply { this.video = video }

        /**
         * Takes the address out of a Highlight; a null address leaves taps doing nothing.
         */
        fun newInstance(video: Highlight) = newInstance(video.highlight)
    }
}
