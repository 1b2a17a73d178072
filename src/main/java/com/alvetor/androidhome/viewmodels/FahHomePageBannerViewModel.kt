/*
 * Each getter starts a request through ApiRequest.getInstance().api and posts the body into one
 * LiveData: the football home's banners go to bannerResponse, and the NBA, NFL and MLB banners all
 * go to nbaBannerResponse, so observers there see whichever sport answered last.
 */
package com.alvetor.androidhome.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetor.androidhome.model.BannerResponse
import com.alvetor.androidhome.model.BannerResponseData
import com.alvetor.androidhome.model.CricketMatch
import com.alvetor.androidhome.model.NBABannerData
import com.alvetor.arsenal.api.ApiRequest

/** The home's banner pages, from the app server: the football home's, or a sport app's. */
class FahHomePageBannerViewModel : ViewModel() {
    val bannerResponse = MutableLiveData<BannerResponse<BannerResponseData>>()
    val cricketBannerResponse = MutableLiveData<BannerResponse<List<CricketMatch>>>()
    val nbaBannerResponse = MutableLiveData<BannerResponse<NBABannerData>>()

    /**
     * Either id may be null; both are passed to the request as given.
     */
    fun getHomePageBannerData(userId: String? = null, clubId: String? = null) =
        ApiRequest.getInstance().api.getHomePageBanners(userId, clubId).into(bannerResponse)

    fun getNBAHomePageBannerData() = ApiRequest.getInstance().api.getSportBanners("NBA").into(nbaBannerResponse)

    fun getNFLHomePageBannerData() = ApiRequest.getInstance().api.getSportBanners("NFL").into(nbaBannerResponse)

    fun getMLBHomePageBannerData() = ApiRequest.getInstance().api.getSportBanners("MLB").into(nbaBannerResponse)
}
