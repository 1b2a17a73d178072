package com.alvetor.androidhome.fragments

import android.os.Bundle
import com.alvetor.androidhome.R
import com.alvetor.androidhome.model.Match

/** Asks for the user's pick in a match; a tap opens the match. */
class FahBannerPickYourTeamFragment : FahBannerPageFragment() {
    // Kept in the arguments, so a page that the system recreates still shows its match.
    private val item: Match? get() = arguments?.getParcelable("match")
    private var listener: ((Match) -> Unit)? = null

    fun setOnMatchPreview(listener: (Match) -> Unit) {
        this.listener = listener
    }

    override fun text() = getString(R.string.home_banner_pick_your_team, item?.homeTeam?.name, item?.guestTeam?.name)

    override fun onTap() {
        item?.let { listener?.invoke(it) }
    }

    companion object {
        fun newInstance(match: Match) = FahBannerPickYourTeamFragment().apply { arguments = Bundle().apply { putParcelable("match", match) } }
    }
}
