package com.alvetor.androidhome.fragments

import android.os.Bundle
import com.alvetor.androidhome.R
import com.alvetor.androidhome.model.Match

/** A sport app's next match; a tap opens it. */
class FahNBABannerNextMatchFragment : FahBannerPageFragment() {
    // Kept in the arguments, so a page that the system recreates still shows its match.
    private val item: Match? get() = arguments?.getParcelable("match")
    private var listener: ((Match) -> Unit)? = null

    fun setOnMatchPreview(listener: (Match) -> Unit) {
        this.listener = listener
    }

    override fun text() = getString(R.string.home_banner_next_match, item?.homeTeam?.name, item?.guestTeam?.name)

    override fun onTap() {
        item?.let { listener?.invoke(it) }
    }

    companion object {
        fun newInstance(nbaMatchModel: Match) = FahNBABannerNextMatchFragment().apply { arguments = Bundle().apply { putParcelable("match", nbaMatchModel) } }
    }
}
