package com.alvetor.androidhome.fragments

import com.alvetor.androidhome.R
import com.alvetor.androidhome.model.Match

/** A sport app's next match; a tap opens it. */
class FahNBABannerNextMatchFragment : FahBannerPageFragment() {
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
        fun newInstance(nbaMatchModel: Match) = FahNBABannerNextMatchFragment().apply { item = nbaMatchModel }
    }
}
