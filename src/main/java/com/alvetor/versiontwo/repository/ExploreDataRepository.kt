/*
 * Fetches explore tiles from the app server in one of three sets, named by the key each method
 * passes to the same API call. The methods report through one shared callback: success with the
 * list, or failure with a message.
 */
package com.alvetor.versiontwo.repository

import com.alvetor.arsenal.api.ApiRequest
import com.alvetor.versiontwo.models.ExploreItemModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The explore tiles the app server offers: with betting, without, or the World Cup's without. */
class ExploreDataRepository {

    fun getExploreData(success: (List<ExploreItemModel>) -> Unit, failure: (String) -> Unit) =
        ApiRequest.getInstance().api.getExploreData("betting").enqueue(callback(success, failure))

    fun getExploreNonBettingData(success: (List<ExploreItemModel>) -> Unit, failure: (String) -> Unit) =
        ApiRequest.getInstance().api.getExploreData("non_betting").enqueue(callback(success, failure))

    fun getWCExploreNonBettingData(success: (List<ExploreItemModel>) -> Unit, failure: (String) -> Unit) =
        ApiRequest.getInstance().api.getExploreData("wc_non_betting").enqueue(callback(success, failure))

    /**
     * Each call gets its own callback object, bound to that call's success and failure.
     */
    private fun callback(success: (List<ExploreItemModel>) -> Unit, failure: (String) -> Unit) = object : Callback<List<ExploreItemModel>> {
        override fun onResponse(call: Call<List<ExploreItemModel>>, response: Response<List<ExploreItemModel>>) {
            val body = response.body()
            // Success needs a 2xx status and a parsed body; a 2xx with an empty body goes to
            // failure with the HTTP status message.
            if (response.isSuccessful && body != null) success(body) else failure(response.message())
        }

        // A network or parse error without a message is reported as an empty string.
        override fun onFailure(call: Call<List<ExploreItemModel>>, t: Throwable) = failure(t.message ?: "")
    }
}
