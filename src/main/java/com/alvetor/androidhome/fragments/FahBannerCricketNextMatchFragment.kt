/*
 * A banner page for one cricket match: newInstance stores the match, text() shows its title or
 * nothing, and a tap passes the match to the setOnMatchPreview listener.
 */
package com.alvetor.androidhome.fragments

import com.alvetor.androidhome.model.CricketMatch

/** A cricket match; a tap opens it. */
class FahBannerCricketNextMatchFragment : FahBannerPageFragment() {
    private var item: CricketMatch? = null
    private var listener: ((CricketMatch) -> Unit)? = null

    fun setOnMatchPreview(listener: (CricketMatch) -> Unit) {
        this.listener = listener
    }

    override fun text() = item?.title ?: ""

    /**
     * Nothing happens until both a match and a listener are set.
     */
    override fun onTap() {
        item?.let { listener?.invoke(it) }
    }

    companion object {
        fun newInstance(cricketMatch: CricketMatch) = FahBannerCricketNextMatchFragment().apply { item = cricketMatch }
    }
}
