/*
 * A banner page showing a give-away campaign's title, or nothing without one; it keeps the base
 * page's tap, which does nothing.
 */
package com.alvetor.androidhome.fragments

import com.alvetor.androidhome.model.CampaignModel

/** A give-away campaign. */
class FahBannerGiveAwayFragment : FahBannerPageFragment() {
    private var item: CampaignModel? = null

    override fun text() = item?.title ?: ""

    companion object {
        fun newInstance(campaignModel: CampaignModel) = FahBannerGiveAwayFragment().apply { item = campaignModel }
    }
}
