/*
 * Shows the match statistics overview layout with no setup of its own: newInstance adds no
 * arguments and onViewCreated only calls super.
 */
package com.alvetor.betting.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alvetor.arsenal.R

class MatchStatisticsOverviewFragment : Fragment(R.layout.match_stats_overview_layout) {

    companion object {
        @JvmStatic
        fun newInstance() = MatchStatisticsOverviewFragment().apply {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
