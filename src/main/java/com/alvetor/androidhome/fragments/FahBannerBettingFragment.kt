package com.alvetor.androidhome.fragments

import com.alvetor.androidhome.R
import com.alvetor.androidhome.model.BettingModel
import com.alvetor.betting.utils.convertServerTimeToLocalEstimated
import com.alvetor.betting.utils.getFormattedPrize

/** A betting pool on offer: its name, prize, competition and kick-off; a tap opens it. */
class FahBannerBettingFragment : FahBannerPageFragment() {
    private var item: BettingModel? = null
    private var listener: ((BettingModel) -> Unit)? = null

    fun setOnBetClick(listener: (BettingModel) -> Unit) {
        this.listener = listener
    }

    // The prize in pounds at the pool's rate and the kick-off's date, as the football list's pool cards show them.
    override fun text(): String {
        val rate = item?.fxRate?.takeIf { item?.fxCurrency == "GBP" }?.toFloatOrNull() ?: 1f
        val prize = item?.headLinePrice?.toFloatOrNull()?.let { getFormattedPrize((it * rate).toString()) } ?: item?.headLinePrice ?: ""
        val start = item?.scheduleStart?.let { convertServerTimeToLocalEstimated(it, "dd MMM yyyy") } ?: ""
        return getString(R.string.home_banner_betting, item?.name ?: "", prize, item?.competitionName ?: "", start)
    }

    override fun onTap() {
        item?.let { listener?.invoke(it) }
    }

    companion object {
        fun newInstance(bettingModel: BettingModel) = FahBannerBettingFragment().apply { item = bettingModel }
    }
}
