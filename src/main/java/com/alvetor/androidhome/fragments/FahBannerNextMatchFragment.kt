package com.alvetor.androidhome.fragments

import com.alvetor.androidhome.R
import com.alvetor.androidhome.model.Match

/** The next match; a tap opens it. */
class FahBannerNextMatchFragment : FahBannerPageFragment() {
    private var item: Match? = null
    private var listener: ((Match) -> Unit)? = null

    fun setOnMatchPreview(listener: (Match) -> Unit) {
        this.listener = listener
    }

    override fun text() = getString(R.string.home_banner_next_match, item?.homeTeam?.name, item?.guestTeam?.name)

    override fun onTap() {
        item?.let { listener?.invoke(it) }
    }

    companion object {
        fun newInstance(matches: Match) = FahBannerNextMatchFragment().apply { item = matches }
    }
}
