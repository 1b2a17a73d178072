/*
 * Fills the home-team statistics screen with line-up, missing-players and top-scorers widgets,
 * each created with true where MatchStatsAwayFragment passes false. Each widget goes into its
 * container in match_stats_home_layout through its own child transaction. The widgets belong to
 * this fragment's childFragmentManager, so they follow its lifecycle.
 */
package com.alvetor.betting.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alvetor.arsenal.R
import com.alvetor.betting.fragments.widgets.LineUpWidget
import com.alvetor.betting.fragments.widgets.MissingPlayersWidget
import com.alvetor.betting.fragments.widgets.TopScorersWidget
import com.alvetor.betting.viewmodel.BettingViewModel

class MatchStatsHomeFragment : Fragment(R.layout.match_stats_home_layout) {

    companion object {
        @JvmStatic
        fun newInstance() = MatchStatsHomeFragment().apply {
        }
    }

    private lateinit var bettingViewModel: BettingViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bettingViewModel = ViewModelProvider(activity as FragmentActivity).get(BettingViewModel::class.java)

        // Using replace rather than add means that when onViewCreated runs again, each container
        // ends up with a single widget instead of a stack of them.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.line_up_widget_container, LineUpWidget.newInstance(true))

            commit()
        }

        childFragmentManager.beginTransaction().apply {
            replace(R.id.missing_players_widget_container, MissingPlayersWidget.newInstance(true))

            commit()
        }

        childFragmentManager.beginTransaction().apply {
            replace(R.id.top_scores_widget_container, TopScorersWidget.newInstance(true))

            commit()
        }
    }
}
