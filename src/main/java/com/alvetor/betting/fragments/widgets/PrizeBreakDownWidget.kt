/*
 * Shows a pool's prize breakdown list under a heading that depends on the pool's status. When
 * there is a parent fragment, it takes that fragment's BetResultsDetailsViewModel and observes
 * prizeBreakdownData. On each emission it relabels the heading from the loaded pool's status and
 * pushes the list to the adapter. A null list is pushed as an empty one.
 */
package com.alvetor.betting.fragments.widgets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.PrizeBreakdownWidgetLayoutBinding
import com.alvetor.betting.adapters.PrizeBreakdownListAdapter
import com.alvetor.betting.viewmodel.BetResultsDetailsViewModel

class PrizeBreakDownWidget : Fragment(R.layout.prize_breakdown_widget_layout) {
    private var binding: PrizeBreakdownWidgetLayoutBinding? = null
    private var viewModel: BetResultsDetailsViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PrizeBreakdownWidgetLayoutBinding.bind(view)
        // The adapter is a local captured by the observer lambda, not a field.
        val adapter = PrizeBreakdownListAdapter()
        binding?.prizeBreakdownRv?.layoutManager = LinearLayoutManager(context)
        binding?.prizeBreakdownRv?.adapter = adapter
        // Without a parent fragment nothing is observed, and the list stays empty.
        parentFragment?.let {
            viewModel = ViewModelProvider(  requireParentFragment()).get(BetResultsDetailsViewModel::class.java)
            viewModel?.let {newViewModel->
                newViewModel.prizeBreakdownData.observe(viewLifecycleOwner, Observer { data ->
                    if (viewModel?.getLoadedPoolData()!!.status == "IN_PLAY") {
                        // The status is re-read on every emission, so the heading follows the pool
                        // most recently loaded. "IN_PLAY" gives "Remaining Units"; any other
                        // status gives "Winning Units".
                        binding?.unitTitle?.text = "Remaining Units"
                    } else {
                        binding?.unitTitle?.text = "Winning Units"
                    }
                    // Null data clears the list instead of leaving the previous rows.
                    if (data == null) {
                        adapter.updateDataProvider(listOf())
                    } else {
                        adapter.updateDataProvider(data)
                    }
                })
            }

        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
