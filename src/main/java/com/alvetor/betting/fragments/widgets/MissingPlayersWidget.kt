/*
 * Lists the injured players for one team, home or away, chosen by a boolean argument given at
 * creation. When the view is created it reads that argument, walks up the view tree to the hosting
 * MatchStatsFragment, and takes that fragment's view model. It then observes the match data. Each
 * emission selects the injured data for the chosen side, passes it to the adapter, and sets the
 * widget's visibility through showIf.
 */
package com.alvetor.betting.fragments.widgets

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.MissingPlayersWidgetLayoutBinding
import com.alvetor.arsenal.models.betting.bets.widgets.Injured
import com.alvetor.betting.adapters.MissingPlayersAdapter
import com.alvetor.betting.fragments.MatchStatsFragment
import com.alvetor.betting.model.MatchDataResponseDTO
import com.alvetor.betting.utils.showIf
import com.alvetor.androidmatch.viewmodels.MatchStatsViewModel

class MissingPlayersWidget : Fragment(R.layout.missing_players_widget_layout) {
    private var binding: MissingPlayersWidgetLayoutBinding? = null
    private var adapter: MissingPlayersAdapter? = null
    private var matchStatsViewModel: MatchStatsViewModel? = null
    /**
     * This stays null until onViewCreated reads the argument. The observer's final else branch
     * handles the null case.
     */
    private var displayHomeTeamData: Boolean? = null
    companion object {
        @JvmStatic
        fun newInstance(displayHomeTeamData: Boolean): MissingPlayersWidget {
            val missingPlayersWidget = MissingPlayersWidget()
            val bundle = Bundle()
            // The key must match the one read back in onViewCreated.
            bundle.putBoolean("displayHomeTeamData", displayHomeTeamData)
            missingPlayersWidget.arguments = bundle
            return missingPlayersWidget
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MissingPlayersWidgetLayoutBinding.bind(view)
        arguments?.let { bundle ->
            displayHomeTeamData = bundle.getBoolean("displayHomeTeamData")
            println(displayHomeTeamData!!)
        }

        // Any failed cast while walking the views is caught and printed. In that case
        // matchStatsViewModel stays null, and the observer below is never registered.
        try {
            // The hosting MatchStatsFragment owns the view three levels above this widget's root
            val parentFragment = (((this.view as ConstraintLayout).parent.parent as LinearLayout).parent as ViewGroup).findFragment<Fragment>()
            when (parentFragment) {
                is MatchStatsFragment -> {
                    // This is scoped to the parent fragment, so it is the same instance that
                    // fragment uses.
                    matchStatsViewModel = ViewModelProvider(parentFragment).get(MatchStatsViewModel::class.java)
                }
                else -> {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        adapter = MissingPlayersAdapter()

        binding?.missingPlayersRv?.layoutManager = LinearLayoutManager(context)
        binding?.missingPlayersRv?.adapter = adapter

        matchStatsViewModel?.matchData?.observe(viewLifecycleOwner, Observer<MatchDataResponseDTO> { matchData ->
            try {
                val viewData: Injured? = matchData?.widgets?.injured
                // First, visibility depends only on whether injured data exists at all.
                binding?.root?.showIf(viewData != null)
                if(viewData != null) {
                    // The second showIf call in each branch overrides the first. If injured data
                    // exists but the home list has size 0, the widget ends up hidden.
                    if (displayHomeTeamData == true) {
                        val homeTeam = viewData.data.homeTeam
                        adapter?.updateDataProvider(homeTeam)
                        binding?.root?.showIf(matchData.widgets!!.injured!!.data.homeTeam.size > 0)
                    } else if (displayHomeTeamData == false) {
                        val awayTeam = viewData.data.awayTeam
                        adapter?.updateDataProvider(awayTeam)
                        binding?.root?.showIf(viewData.data.awayTeam.size > 0)
                    } else {
                        println("Something went wrong")
                    }
                }
            } catch (e: Exception) {
                // An exception inside the observer is printed and swallowed. Visibility then stays
                // at whatever the earlier lines set.
                e.printStackTrace()
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later access goes through safe calls on binding, so nothing touches the released
        // views.
        binding = null
    }
}
