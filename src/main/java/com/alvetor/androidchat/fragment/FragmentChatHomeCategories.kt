/*
 * Shows the subcategories of the "gunners" category as a list. It fetches categories through its
 * own FragmentChatHomeViewModel and picks the first category whose slug equals "gunners", ignoring
 * case. That category's subcategoryList goes to a new ChatHomeCategoryAdapter. Each category reply
 * builds a fresh adapter.
 */
package com.alvetor.androidchat.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alvetor.androidchat.R
import com.alvetor.androidchat.adapters.ChatHomeCategoryAdapter
import com.alvetor.androidchat.databinding.FacChatHomeCategoriesFragmentBinding
import com.alvetor.androidchat.model.Categories
import com.alvetor.androidchat.viewmodel.FragmentChatHomeViewModel

class FragmentChatHomeCategories : Fragment(R.layout.fac_chat_home_categories_fragment) {

    lateinit var viewModel: FragmentChatHomeViewModel
    lateinit var binding: FacChatHomeCategoriesFragmentBinding

    private var mainCategory:Categories?= null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            binding= FacChatHomeCategoriesFragmentBinding.bind(view)
            viewModel = ViewModelProvider(this).get(FragmentChatHomeViewModel::class.java)

            viewModel.mainCategoryResponse.observe(viewLifecycleOwner, Observer {

                if (it.categoryList!=null){
                    // The main category is the one whose slug is "gunners"
                    mainCategory= it.categoryList?.categories?.find { it.slug!!.equals("gunners",true)}

                    // When no category matches, nothing is set and the list stays without an
                    // adapter.
                    if( mainCategory!=null){
                        val categoryAdapter= ChatHomeCategoryAdapter(requireContext())
                        // The adapter takes the category's subcategoryList as its row source, so
                        // its size gives the number of rows.
                        categoryAdapter.trendingCategoryList=mainCategory!!.subcategoryList
                        binding.categoriesList.adapter=categoryAdapter

                    }

                }

            })

        // Requests the categories after the observer is in place, and the reply drives everything
        // above.
        viewModel.getMainCategoryResponse_2()
    }
}
