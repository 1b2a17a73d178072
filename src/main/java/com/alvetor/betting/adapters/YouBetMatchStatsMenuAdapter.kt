/*
 * Supplies the three match pages, timeline, stats and line-ups, to a ViewPager as state-saving
 * fragment pages. The titles are read once from string resources in the constructor, and the page
 * count comes from that title array, so titles and pages stay in step by index.
 */
package com.alvetor.betting.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alvetor.arsenal.R
import com.alvetor.betting.fragments.YourBetsMatchStatsLineUpsWidgetContainer
import com.alvetor.betting.fragments.widgets.MatchTimelineWidget
import com.alvetor.betting.fragments.widgets.YourBetsMatchStatsWidget

class YouBetMatchStatsMenuAdapter: FragmentStatePagerAdapter {

	var tabNameArray: Array<String>
	val context: Context

	constructor (context: Context, fragmentManager: FragmentManager) : super(fragmentManager) {
		this.context = context
		tabNameArray = arrayOf(
			context.getString(R.string.overview),
			context.getString(R.string.your_bets_match_stats_stats_menu_item),
			context.getString(R.string.lineups))
	}

	override fun getCount(): Int {
		return tabNameArray.size
	}

	override fun getItem(position: Int): Fragment {
		return when (position) {
			// Any position past 1 gives the line-ups page, and a new fragment is made each time
			// the pager asks for one.
			0 -> MatchTimelineWidget.newInstance()
			1 -> YourBetsMatchStatsWidget.newInstance()
			else -> YourBetsMatchStatsLineUpsWidgetContainer.newInstance()
		}
	}

	override fun getPageTitle(position: Int): CharSequence {
		return tabNameArray[position]
	}
}
