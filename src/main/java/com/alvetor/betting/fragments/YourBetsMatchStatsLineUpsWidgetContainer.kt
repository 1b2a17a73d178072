/*
 * Shows a lineup for one team at a time, chosen through a horizontal two-tab list of "Home" and
 * "Away". The adapter's selection callback swaps a LineUpWidget into the placeholder. The home or
 * away side is decided by the selected index. The initial selection is set last, after the list
 * has its adapter and layout manager.
 */
package com.alvetor.betting.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.MatchStatsLineupsWidgetContainerLayoutBinding
import com.alvetor.betting.adapters.GenericAdapter
import com.alvetor.betting.fragments.widgets.LineUpWidget

class YourBetsMatchStatsLineUpsWidgetContainer: Fragment(R.layout.match_stats_lineups_widget_container_layout) {

    companion object {
        @JvmStatic
        fun newInstance(): YourBetsMatchStatsLineUpsWidgetContainer {
            return YourBetsMatchStatsLineUpsWidgetContainer()
        }
    }

    private lateinit var binding: MatchStatsLineupsWidgetContainerLayoutBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = MatchStatsLineupsWidgetContainerLayoutBinding.bind(view)

        // The order matters: index 0 maps to the home team and index 1 to the away team in
        // handleSelectionIndexChange.
        val tabItems = listOf("Home", "Away")

        val adapter = object : GenericAdapter<String>(tabItems, requireContext()) {
            // Every tab uses the same item layout, whatever its position or text.
            override fun getLayoutId(position: Int, obj: String): Int {
                return R.layout.consolation_tab_list_item
            }

            override fun handleSelectionIndexChange(selectionIndex: Int, data: String) {
                // Only index 0 counts as home; any other index, such as 1, builds an away-team
                // widget.
                val fragment = LineUpWidget.newInstance(displayHomeTeamData = selectionIndex == 0)
                // Replacing the placeholder keeps a single lineup widget on screen. The child
                // fragment manager ties the widget to this fragment's view.
                childFragmentManager.beginTransaction().also {
                        it.replace(R.id.lineup_widget_placeholder, fragment)
                        it.commit()
                }
            }
        }

        binding.tabMenuRv.adapter = adapter
        binding.tabMenuRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // The selection is set at index 0 only after the adapter and layout manager are attached,
        // which starts the screen on the home tab.
        adapter.selectionIndex = 0
    }
}
