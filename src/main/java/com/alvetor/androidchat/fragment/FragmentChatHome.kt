/*
 * Builds the chat home screen in two chained requests through FragmentChatHomeViewModel.
 * onViewCreated registers observers and then asks for categories. When they arrive, the category
 * whose slug matches "gunners" (ignoring case) fills the trending list and triggers a topics
 * request for it. The topics reply then fills the post list. If no such category arrives, no
 * topics are requested and the post list gets no adapter.
 */
package com.alvetor.androidchat.fragment

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alvetor.androidchat.R
import com.alvetor.androidchat.adapters.ChatHomeTopicsAdapter
import com.alvetor.androidchat.adapters.ChatHomeTrendingCategoryAdapter
import com.alvetor.androidchat.databinding.FacChatSubhomeFragmentBinding
import com.alvetor.androidchat.model.Categories
import com.alvetor.androidchat.viewmodel.FragmentChatHomeViewModel

class FragmentChatHome : Fragment(R.layout.fac_chat_subhome_fragment) {

    lateinit var viewModel: FragmentChatHomeViewModel
    lateinit var binding: FacChatSubhomeFragmentBinding

    private var mainCategory:Categories?= null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding= FacChatSubhomeFragmentBinding.bind(view)

        // The view model is scoped to this fragment, so it is separate from the one in
        // FragmentChatHomeCategories.
        viewModel = ViewModelProvider(this).get(FragmentChatHomeViewModel::class.java)

        viewModel.mainCategoryResponse.observe(viewLifecycleOwner, Observer {

            if (it.categoryList!=null){
            Log.v("ChatModule","Inside it.categoryList != null")

            // The main category is the one whose slug is "gunners"
            mainCategory= it.categoryList?.categories?.find { it.slug!!.equals("gunners",true)}


            if( mainCategory!=null){
                val trendingAdapter= ChatHomeTrendingCategoryAdapter(requireContext())

                trendingAdapter.setTrendingCategoryList(mainCategory!!.subcategoryList)
                binding.trendingTodayList.adapter=trendingAdapter

                // The topics request uses the category's slug and its id turned into text.
                viewModel.getAllTopics(mainCategory?.slug!!,mainCategory?.id!!.toString())
            }

            }

        })

        viewModel.homeTopicResponse.observe(viewLifecycleOwner, Observer {

            if (it.topicList!=null){
                val topicList = it.topicList?.topics
                topicList?.let {
                // Every topics reply builds a fresh adapter and replaces the previous one.
                val chatPostAdapter= ChatHomeTopicsAdapter(requireContext())
                    // userList is left empty and no click listener is set, so the adapter clears
                    // every avatar and ignores taps.
                    chatPostAdapter.topicList=it
                    binding.chatPostList.adapter=chatPostAdapter
                }

            }

        })

        // Starts the chain. The topics request follows only from the category observer above.
        viewModel.getMainCategoryResponse_2()
    }

}
