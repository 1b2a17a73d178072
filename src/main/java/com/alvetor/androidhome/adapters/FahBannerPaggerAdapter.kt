package com.alvetor.androidhome.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** The home's banner pages, in the order of [fragmentArray]. */
class FahBannerPaggerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var fragmentArray = ArrayList<Fragment>()

    override fun getItem(position: Int): Fragment = fragmentArray[position]

    override fun getCount(): Int = fragmentArray.size
}
