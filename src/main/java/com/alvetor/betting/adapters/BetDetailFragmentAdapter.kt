/*
 * Supplies the two tabs of a bet detail pager: position 0 builds a selections fragment and every
 * other position builds a pool breakdown, each as a new instance per call.
 */
package com.alvetor.betting.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alvetor.betting.fragments.BettingDetailSelectionFragment
import com.alvetor.betting.fragments.BettingPoolBreakDown

class BetDetailFragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    var tabNameArray = arrayOf("Selections", "Pool breakdown")

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> BettingDetailSelectionFragment()
            else -> BettingPoolBreakDown()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabNameArray[position]
    }

    override fun getCount(): Int {
        // Fixed at 2 to match the two tab titles, which are looked up by position.
        return 2
    }
}
