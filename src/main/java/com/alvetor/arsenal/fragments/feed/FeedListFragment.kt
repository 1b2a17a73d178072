package com.alvetor.arsenal.fragments.feed

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.alvetor.arsenal.api.ApiInterface
import com.alvetor.arsenal.api.ApiRequest
import com.alvetor.arsenal.models.FeedItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Lists the titles of a feed the app server returns for the screen's configuration. */
abstract class FeedListFragment : Fragment() {
    lateinit var listView: ListView
    val items = ArrayList<FeedItem>()

    abstract fun feed(api: ApiInterface): Call<List<FeedItem>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        listView = ListView(requireContext()).apply { setBackgroundColor(Color.WHITE) }
        feed(ApiRequest.getInstance().api).enqueue(object : Callback<List<FeedItem>> {
            // Retrofit may answer off the main thread (it does off Dalvik), so the list is set on the view's.
            override fun onResponse(call: Call<List<FeedItem>>, response: Response<List<FeedItem>>) = listView.post {
                if (!isAdded) return@post
                items.clear()
                items.addAll(response.body() ?: emptyList())
                listView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, items.map { it.title })
            }.let {}

            override fun onFailure(call: Call<List<FeedItem>>, t: Throwable) {}
        })
        return listView
    }
}
