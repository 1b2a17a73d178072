/*
 * Shows a head-to-head summary for a match: a bar split into local wins, draws and visitor wins,
 * with a list of past matches underneath. Match data comes from the MatchStatsViewModel of an
 * enclosing MatchStatsFragment, which is found by walking up the view tree. The match list is
 * passed to an activity-scoped HeadToHeadWidgetViewModel. That view model's dataSet feeds the
 * adapter, and its expandedStateData drives the view-more label and arrow. The binding exists only
 * between onViewCreated and onDestroyView, so every view access uses a null-safe call.
 */
package com.alvetor.betting.fragments.widgets

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.HeadToHeadWidgetLayoutBinding
import com.alvetor.betting.adapters.HeadToHeadWidgetAdapter
import com.alvetor.betting.fragments.MatchStatsFragment
import com.alvetor.betting.utils.hide
import com.alvetor.betting.utils.showIf
import com.alvetor.betting.viewmodel.HeadToHeadWidgetViewModel
import com.alvetor.androidmatch.viewmodels.MatchStatsViewModel

class HeadToHeadWidget : Fragment(R.layout.head_to_head_widget_layout) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so no views are held once they are
     * destroyed.
     */
    private var binding: HeadToHeadWidgetLayoutBinding? = null
    private lateinit var widgetViewModel: HeadToHeadWidgetViewModel
    /**
     * Stays null if no MatchStatsFragment is found; then no match data is observed, and the bar
     * and list stay hidden.
     */
    private var matchStatsViewModel: MatchStatsViewModel? = null
    private lateinit var adapter: HeadToHeadWidgetAdapter

    companion object {
        @JvmStatic
        fun newInstance() = HeadToHeadWidget()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = HeadToHeadWidgetLayoutBinding.bind(view)

        // Scoped to the activity, so any fragment of that activity asking for this class gets the
        // same instance.
        widgetViewModel = ViewModelProvider(activity as FragmentActivity)[HeadToHeadWidgetViewModel::class.java]

        // The match stats view model belongs to the MatchStatsFragment two levels above the parent fragment's view
        try {
            // These casts throw if the parent fragment's view is not a LinearLayout or its
            // grandparent is not a ConstraintLayout; the catch then leaves matchStatsViewModel
            // null.
            val parentNestedContainer = (requireParentFragment().view as LinearLayout)
            val parentFragmentContainer = parentNestedContainer.parent.parent as ConstraintLayout
            val fragment = parentFragmentContainer.findFragment<Fragment>()

            if (fragment is MatchStatsFragment) {
                // Scoped to the found fragment, so this is the same instance that
                // MatchStatsFragment itself uses.
                matchStatsViewModel = ViewModelProvider(fragment)[MatchStatsViewModel::class.java]
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.headToHeadRecyclerView?.layoutManager = layoutManager

        adapter = HeadToHeadWidgetAdapter()
        binding?.headToHeadRecyclerView?.adapter = adapter

        // Both stay hidden until match data with a head-to-head block arrives.
        binding?.headToHeadDiagramLayout?.hide()
        binding?.headToHeadRecyclerView?.hide()

        matchStatsViewModel?.matchData?.observe(viewLifecycleOwner, {

            try {

                val headToHeadWidgetDTO = it?.widgets?.headToHeadWidgetDTO

                binding?.headToHeadDiagramLayout?.showIf(headToHeadWidgetDTO != null)
                binding?.headToHeadRecyclerView?.showIf(headToHeadWidgetDTO != null)
                // The whole widget is hidden when the data has no head-to-head block.
                binding?.root?.showIf(headToHeadWidgetDTO != null)

                headToHeadWidgetDTO?.let {

                    val generalResultCount =
                        it.data.generalResult.localTeamWinsCount + it.data.generalResult.visitorTeamWinsCount + it.data.generalResult.drawsCount
                    // Each segment's weight is its own count, so its share of the bar is that
                    // count over the total; for example, 3 local wins, 2 draws and 5 visitor wins
                    // give a weightSum of 10 and shares of 30%, 20% and 50%.
                    binding?.headToHeadDiagramLayout?.weightSum = generalResultCount.toFloat()

                    // Local Team Win Count Updating
                    val homeTeamWinLayoutParams =
                        LinearLayout.LayoutParams(binding?.localTeamsWinsBar?.layoutParams)
                    // The existing params are copied so only the weight changes; assigning them
                    // back makes the layout re-measure.
                    homeTeamWinLayoutParams.weight =
                        it.data.generalResult.localTeamWinsCount.toFloat()

                    binding?.localTeamsWinsBar?.layoutParams = homeTeamWinLayoutParams
                    binding?.homeTeamWinCount?.text =
                        it.data.generalResult.localTeamWinsCount.toString()

                    // Draws Count Value Updating
                    val drawsLayoutParams =
                        LinearLayout.LayoutParams(binding?.drawsCountLayout?.layoutParams)
                    drawsLayoutParams.weight = it.data.generalResult.drawsCount.toFloat()

                    binding?.drawsCountLayout?.layoutParams = drawsLayoutParams
                    binding?.drawsCountOutput?.text = it.data.generalResult.drawsCount.toString()

                    // Visitor Team Win Count Value Updating
                    val awayTeamWinLayout =
                        LinearLayout.LayoutParams(binding?.awayTeamWinCount?.layoutParams)
                    // The visitor share follows the same pattern, applied to the awayTeamWinCount
                    // view's params.
                    awayTeamWinLayout.weight =
                        it.data.generalResult.visitorTeamWinsCount.toFloat()

                    binding?.awayTeamWinCount?.layoutParams = awayTeamWinLayout
                    binding?.visitorTeamWinsCount?.text =
                        it.data.generalResult.visitorTeamWinsCount.toString()

                    // Sends a copy of the matches to the widget view model; its dataSet observer
                    // below passes them on to the adapter.
                    widgetViewModel.updateSourceData(ArrayList(headToHeadWidgetDTO.data.matches.toList()))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        })

        binding?.viewMoreResultsContainer?.setOnClickListener {
            // Expanding is ignored until match data has loaded.
            if (matchStatsViewModel?.matchData?.value != null) {
                widgetViewModel.toggleExpanded()
            }
        }

        widgetViewModel.dataSet.observe(viewLifecycleOwner, {
            // Reads whatever match data is current when dataSet changes, so the abbreviation is
            // null if none has loaded yet.
            val homeTeamAbbr = matchStatsViewModel?.matchData?.value?.general?.abbreviation
            adapter.updateDataProvider(it, homeTeamAbbr)
        })

        widgetViewModel.expandedStateData.observe(viewLifecycleOwner, { expanded ->
            if (expanded) {
                binding?.expandLabel?.text =
                    getString(R.string.head_to_head_widget_view_less_results)
                // Turns the arrow to point the other way while the list is expanded.
                binding?.expandArrowImage?.rotation = 180f
            } else {
                binding?.expandLabel?.text =
                    getString(R.string.head_to_head_widget_view_more_results)
                binding?.expandArrowImage?.rotation = 0f
            }
        })
    }


}
