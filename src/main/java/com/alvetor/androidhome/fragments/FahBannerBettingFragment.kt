package com.alvetor.androidhome.fragments

import com.alvetor.androidhome.R
import com.alvetor.androidhome.model.BettingModel

/** A betting pool on offer: its name, prize, competition and kick-off; a tap opens it. */
class FahBannerBettingFragment : FahBannerPageFragment() {
    private var item: BettingModel? = null
    private var listener: ((BettingModel) -> Unit)? = null

    fun setOnBetClick(listener: (BettingModel) -> Unit) {
        this.listener = listener
    }

    override fun text() = getString(R.string.home_banner_betting, item?.name ?: "", item?.headLinePrice ?: "", item?.competitionName ?: "", item?.scheduleStart ?: "")

    override fun onTap() {
        item?.let { listener?.invoke(it) }
    }

    companion object {
        fun newInstance(bettingModel: BettingModel) = FahBannerBettingFragment().apply { item = bettingModel }
    }
}
