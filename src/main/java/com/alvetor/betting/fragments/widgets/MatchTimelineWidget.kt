/*
 * Shows a match's event timeline as a vertical list. It reads the events from a view model that it
 * shares with its parent fragment. When the view is created it binds the layout, attaches the
 * adapter, and then observes the summary for as long as the view lives.
 */
package com.alvetor.betting.fragments.widgets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.MatchTimelineWidgetLayoutBinding
import com.alvetor.arsenal.models.summary.Summary
import com.alvetor.betting.adapters.MatchTimelineAdapter
import com.alvetor.betting.viewmodel.YourBetMatchStatsViewModel

class MatchTimelineWidget : Fragment(R.layout.match_timeline_widget_layout) {
    private lateinit var viewModel: YourBetMatchStatsViewModel
    private lateinit var binding: MatchTimelineWidgetLayoutBinding
    private lateinit var adapter: MatchTimelineAdapter


    companion object {
        @JvmStatic
        fun newInstance(): MatchTimelineWidget {
            return MatchTimelineWidget()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MatchTimelineWidgetLayoutBinding.bind(view)

        // The adapter is created before the observer is registered, because the observer callback
        // writes into it.
        adapter = MatchTimelineAdapter(requireContext())
        binding.matchTimelineRv.layoutManager = LinearLayoutManager(requireContext())
        binding.matchTimelineRv.adapter = adapter
        // The view model is scoped to the parent fragment, so sibling widgets under the same
        // parent get the same instance. requireParentFragment throws if this widget is not nested
        // in another fragment.
        viewModel = ViewModelProvider(requireParentFragment()).get(YourBetMatchStatsViewModel::class.java)

        viewModel.eventSummaryData.observe(viewLifecycleOwner, object : Observer<Summary?> {
            override fun onChanged(t: Summary?) {
                // A null summary, or a summary with null events, becomes an empty list, so the
                // adapter is cleared and keeps no old rows.
                adapter.updateDataProvider(t?.events ?: emptyList())
            }

        })
    }
}
