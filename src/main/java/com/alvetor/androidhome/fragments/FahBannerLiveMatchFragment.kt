package com.alvetor.androidhome.fragments

import android.os.Bundle
import com.alvetor.androidhome.R
import com.alvetor.androidhome.model.Match

/** The match being played, with its score; a tap opens it. */
class FahBannerLiveMatchFragment : FahBannerPageFragment() {
    // Kept in the arguments, so a page that the system recreates still shows its match.
    private val item: Match? get() = arguments?.getParcelable("match")
    private var listener: ((Match) -> Unit)? = null

    fun setOnMatchPreview(listener: (Match) -> Unit) {
        this.listener = listener
    }

    override fun text() = getString(R.string.home_banner_live_match, item?.homeTeam?.name, item?.total ?: "", item?.guestTeam?.name)

    override fun onTap() {
        item?.let { listener?.invoke(it) }
    }

    companion object {
        fun newInstance(matches: Match) = FahBannerLiveMatchFragment().apply { arguments = Bundle().apply { putParcelable("match", matches) } }
    }
}
