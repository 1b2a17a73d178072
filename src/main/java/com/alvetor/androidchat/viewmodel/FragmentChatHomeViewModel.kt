/*
 * Requests forum categories and topics through ChatApiRequest.api and posts each parsed reply to
 * its LiveData for observers. Both requests use the callback from into, which posts a non-null
 * body and otherwise only logs. A failed request therefore leaves the LiveData holding its
 * previous value.
 */
package com.alvetor.androidchat.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetor.androidchat.api.ChatApiRequest
import com.alvetor.androidchat.model.HomeTopicsResponse
import com.alvetor.androidchat.model.MainCategoryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FragmentChatHomeViewModel : ViewModel() {

    val mainCategoryResponse = MutableLiveData<MainCategoryResponse>()
    val homeTopicResponse = MutableLiveData<HomeTopicsResponse>()

    fun getMainCategoryResponse_2() {
        ChatApiRequest.api.getAllMainCategories(true).enqueue(into(mainCategoryResponse))
    }

    fun getAllTopics(categorySlug: String, id: String) {
        ChatApiRequest.api.getAllTopics(categorySlug, id).enqueue(into(homeTopicResponse))
    }

    // postValue, since the callback may run off the main thread.
    private fun <T> into(data: MutableLiveData<T>) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // An HTTP error reply has no body, so a 404 logs "HTTP 404".
            response.body()?.let { data.postValue(it) } ?: Log.w("ChatModule", "HTTP ${response.code()}")
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            Log.w("ChatModule", t)
        }
    }
}
