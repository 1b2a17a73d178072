/*
 * Lists top scorers for either the home or the away team, chosen by a boolean argument. It binds
 * its layout, sets up a vertical list backed by a TopScorersAdapter, then climbs the view tree to
 * reach the enclosing MatchStatsFragment and shares its MatchStatsViewModel. Each match data
 * update either hides the whole widget or passes one side's scorers to the adapter.
 */
package com.alvetor.betting.fragments.widgets

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.TopScorersWidgetLayoutBinding
import com.alvetor.betting.adapters.TopScorersAdapter
import com.alvetor.betting.fragments.MatchStatsFragment
import com.alvetor.betting.utils.showIf
import com.alvetor.androidmatch.viewmodels.MatchStatsViewModel

class TopScorersWidget : Fragment(R.layout.top_scorers_widget_layout) {

    private var binding: TopScorersWidgetLayoutBinding? = null

    private var displayHomeTeamData: Boolean? = true

    private var adapter: TopScorersAdapter? = null

    private var matchStatsViewModel: MatchStatsViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TopScorersWidgetLayoutBinding.bind(view)

        arguments?.let {
            // Same key that newInstance writes; getBoolean returns false when the key is absent,
            // and when arguments is null the default true is kept.
            displayHomeTeamData = it.getBoolean("displayHomeTeamData")
        }

        adapter = TopScorersAdapter()

        try {
            // Expects this widget's root to be a ConstraintLayout two levels below a LinearLayout,
            // whose parent lies inside the MatchStatsFragment view; a different nesting throws,
            // and the catch leaves the view model null, so no data is observed.
            val constraintLayout = this@TopScorersWidget.view as ConstraintLayout
            val linearLayout = constraintLayout.parent.parent as LinearLayout
            (linearLayout.parent as ViewGroup).findFragment<Fragment>().let {
                if (it is MatchStatsFragment)
                    matchStatsViewModel = ViewModelProvider(it).get(MatchStatsViewModel::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding?.recyclerView?.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding?.recyclerView?.adapter = adapter

        matchStatsViewModel?.let { it.matchData?.observe(viewLifecycleOwner) { matchData ->
            try {
                val team = matchData?.widgets?.topScorers

                if (team == null) {
                    // With no topScorers block the whole root is hidden rather than showing an
                    // empty list; a later update that carries data shows it again.
                    binding?.root?.showIf(false)
                } else {
                    binding?.root?.showIf(true)

                    when (displayHomeTeamData) {
                        true -> {
                            adapter?.updateDataProvider(team.data.homeTeam)
                        }
                        false -> {
                            adapter?.updateDataProvider(team.data.awayTeam)
                        }
                        else -> {
                            println("Something went wrong")
                        }
                    }
                }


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
        fun newInstance(displayHomeTeamData: Boolean) = TopScorersWidget().apply {
                arguments = Bundle().apply {
                    putBoolean("displayHomeTeamData", displayHomeTeamData)
                }
            }
    }
}
