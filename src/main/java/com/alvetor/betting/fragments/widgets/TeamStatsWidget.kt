/*
 * Shows or hides a team statistics panel depending on whether the match data carries any of three
 * team values. It binds the layout, walks up the view tree to find the enclosing
 * MatchStatsFragment and borrows that fragment's MatchStatsViewModel, then observes its match data
 * for the lifetime of the view. If the lookup fails, no observer is attached and the layout stays
 * as inflated.
 */
package com.alvetor.betting.fragments.widgets

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.TeamStatsWidgetLayoutBinding
import com.alvetor.betting.fragments.MatchStatsFragment
import com.alvetor.betting.utils.showIf
import com.alvetor.androidmatch.viewmodels.MatchStatsViewModel

class TeamStatsWidget : Fragment(R.layout.team_stats_widget_layout) {

    private var binding: TeamStatsWidgetLayoutBinding? = null

    private var matchStatsViewModel: MatchStatsViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TeamStatsWidgetLayoutBinding.bind(view)

        try {
            // The lookup expects a fixed nesting: the parent fragment's root is a LinearLayout
            // whose grandparent is a ConstraintLayout. Any other shape throws an exception that
            // the catch below swallows, leaving matchStatsViewModel null.
            val linearLayout = requireParentFragment().view as LinearLayout
            val constraintLayout = linearLayout.parent.parent as ConstraintLayout
            constraintLayout.findFragment<Fragment>().let {
                if (it is MatchStatsFragment)
                    matchStatsViewModel = ViewModelProvider(it).get(MatchStatsViewModel::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        matchStatsViewModel?.let { it.matchData?.observe(viewLifecycleOwner) { matchData ->
            try {
                val team = matchData?.widgets

                // True only when all three values are null, or widgets itself is null; for example
                // averageGoals null with cleanSheets 3 gives false, so the panel shows and the
                // fallback text hides.
                val shouldHide = !(team?.averageGoals != null || team?.cleanSheets != null || team?.failedToScore != null)

                //if there is no data to show
                binding?.overallDataNotAvailableText?.showIf(shouldHide)

                //if there is some data to show
                binding?.teamStatsWidget?.showIf(!shouldHide)
                binding?.separatorLine1?.showIf(!shouldHide)
                binding?.separatorLine2?.showIf(!shouldHide)
                binding?.failedToScoreWidget?.showIf(!shouldHide)
                binding?.cleanSheetsWidget?.showIf(!shouldHide)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = TeamStatsWidget()
    }
}
