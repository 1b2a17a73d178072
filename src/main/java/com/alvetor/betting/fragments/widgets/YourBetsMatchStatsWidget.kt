/*
 * Displays a list of match statistics coloured by each team's kit. Statistics come from a
 * YourBetMatchStatsViewModel shared with the parent fragment, while kit colours come from the
 * activity-wide BettingViewModel; both are observed against the view lifecycle and feed the same
 * MatchStatsAdapter.
 */
package com.alvetor.betting.fragments.widgets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.MatchStatsWidgetLayoutBinding
import com.alvetor.betting.adapters.MatchStatsAdapter
import com.alvetor.betting.viewmodel.BettingViewModel
import com.alvetor.betting.viewmodel.YourBetMatchStatsViewModel

class YourBetsMatchStatsWidget : Fragment(R.layout.match_stats_widget_layout) {

    private lateinit var adapter: MatchStatsAdapter

    private lateinit var binding: MatchStatsWidgetLayoutBinding

    private lateinit var viewModel: YourBetMatchStatsViewModel

    private lateinit var bettingViewModel: BettingViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MatchStatsWidgetLayoutBinding.bind(view)
        adapter = MatchStatsAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.adapter = adapter


        // requireParentFragment throws if this widget is not nested in another fragment, so it
        // must be hosted as a child fragment.
        viewModel = ViewModelProvider(requireParentFragment()).get(YourBetMatchStatsViewModel::class.java)
        bettingViewModel = ViewModelProvider(requireActivity()).get(BettingViewModel::class.java)

        // A null update skips the block, leaving the adapter's colours unchanged.
        bettingViewModel.getMatchData().observe(viewLifecycleOwner) {
            it?.let {
                // a white kit falls back to the goalkeeper colour
                var homeColor = bettingViewModel.getMatchData().value?.lineups?.localteam?.playerPrimaryColor
                // Only an exact lowercase "ffffff" triggers the swap, and the goalkeeper colour is
                // passed on as is, even if null.
                if (homeColor == "ffffff")
                    homeColor = bettingViewModel.getMatchData().value?.lineups?.localteam?.goalkeeperPrimaryColor

                var awayColor = bettingViewModel.getMatchData().value?.lineups?.visitorteam?.playerPrimaryColor
                if (awayColor == "ffffff")
                    awayColor = bettingViewModel.getMatchData().value?.lineups?.visitorteam?.goalkeeperPrimaryColor

                adapter.setColors(homeColor, awayColor)
            }
        }

        viewModel.matchStatsData.observe(viewLifecycleOwner) {
            // A null list is replaced by an empty one, so the adapter is given a list even when
            // the data is null.
            adapter.updateDataProvider(it ?: listOf())
        }

    }

    companion object {
        @JvmStatic
        fun newInstance() = YourBetsMatchStatsWidget()
    }

}
