/*
 * Shows a tabbed home screen. A tab adapter reports the name of each selected tab, and a matching
 * name swaps a new child fragment into the container. The home fragment is loaded at the start.
 */
package com.alvetor.androidchat.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alvetor.androidchat.R
import com.alvetor.androidchat.adapters.ChatMainHomeTabAdapter
import com.alvetor.androidchat.databinding.FacChatHomeFragmentBinding

class FragmentChatMainHome : Fragment(R.layout.fac_chat_home_fragment) {
    lateinit var binding: FacChatHomeFragmentBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FacChatHomeFragmentBinding.bind(view)
        val context = requireContext()

        val adapter = ChatMainHomeTabAdapter(context)
        // Names that no branch matches, such as "Popular", leave the current child fragment in
        // place.
        adapter.setTabSelectionListener {
            when(it){
                "Home"-> replaceNewFragment(FragmentChatHome())
                "Categories"-> replaceNewFragment(FragmentChatHomeCategories())
                "Popular"-> {}
           }
        }
        adapter.setSelectedTabIndex(1)
        binding.chatHomTabList.adapter = adapter
        replaceNewFragment(FragmentChatHome())
    }
    fun replaceNewFragment(fragment: Fragment) {
        // Replace removes any child already in the container. commitAllowingStateLoss lets the
        // swap run after state is saved, but the change may then be lost on restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }
}
