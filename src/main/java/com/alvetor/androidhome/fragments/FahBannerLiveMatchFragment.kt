package com.alvetor.androidhome.fragments

import com.alvetor.androidhome.R
import com.alvetor.androidhome.model.Match

/** The match being played, with its score; a tap opens it. */
class FahBannerLiveMatchFragment : FahBannerPageFragment() {
    private var item: Match? = null
    private var listener: ((Match) -> Unit)? = null

    fun setOnMatchPreview(listener: (Match) -> Unit) {
        this.listener = listener
    }

    override fun text() = getString(R.string.home_banner_live_match, item?.homeTeam?.name, item?.total ?: "", item?.guestTeam?.name)

    override fun onTap() {
        item?.let { listener?.invoke(it) }
    }

    companion object {
        fun newInstance(matches: Match) = FahBannerLiveMatchFragment().apply { item = matches }
    }
}
