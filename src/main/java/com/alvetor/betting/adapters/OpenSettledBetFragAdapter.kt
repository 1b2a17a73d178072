/*
 * Supplies pager tabs from a prebuilt fragment list: position 0 gets the first fragment and every
 * other position the second. The tab count comes from totalTabs, not the list size, so any count
 * above one needs at least two list entries.
 */
package com.alvetor.betting.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter


class OpenSettledBetFragAdapter constructor(
    fm: FragmentManager,
    private val totalTabs: Int,
    private val fragmentArray: java.util.ArrayList<Fragment>) :
    FragmentStatePagerAdapter(fm) {

    // this is for fragment tabs

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                fragmentArray[0]
            }
            else -> {
                fragmentArray[1]
            }
        }
    }
    // this counts total number of tabs
    override fun getCount(): Int {
        return totalTabs
    }
}
