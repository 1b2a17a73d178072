package com.alvetor.androidhome.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetor.androidhome.model.BannerResponse
import com.alvetor.androidhome.model.FWCHomeData
import com.alvetor.androidhome.model.News
import com.alvetor.arsenal.api.ApiRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The home's top stories and today's matches and goals, from the app server. */
class FahStoriesFragmentViewModel : ViewModel() {
    val topStories = MutableLiveData<List<News>>()
    val fwchomeData = MutableLiveData<BannerResponse<FWCHomeData>>()

    fun getFootballTopStories() = ApiRequest.getInstance().api.getTopStories("football", null).into(topStories)

    fun getFWCTopStories(clubId: String? = null) = ApiRequest.getInstance().api.getTopStories("wc", clubId).into(topStories)

    fun getFWCHomeData() = ApiRequest.getInstance().api.getTodayData(null).into(fwchomeData)

    fun getFWCNonHomeData(clubId: String) = ApiRequest.getInstance().api.getTodayData(clubId).into(fwchomeData)
}

/** Posts the answer's body, if any; a failed request leaves the data as it was. */
internal fun <T> Call<T>.into(data: MutableLiveData<T>) = enqueue(object : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        response.body()?.let { data.postValue(it) }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {}
})
