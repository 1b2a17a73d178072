/*
 * Shows pool results in a vertical list and consolation prizes in a horizontal, selectable strip.
 * Both are fed from a BetResultsDetailsViewModel scoped to the parent fragment. Tapping a
 * consolation tab passes the chosen prize back to that view model through selectPrize. The
 * adapters and the binding are rebuilt in onViewCreated and dropped in onDestroyView.
 */
package com.alvetor.betting.fragments.widgets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.ResultsWidgetLayoutBinding
import com.alvetor.betting.adapters.ConsolationTabListAdapter
import com.alvetor.betting.adapters.ResultsWidgetListAdapter
import com.alvetor.betting.viewmodel.BetResultsDetailsViewModel

class ResultsWidget: Fragment(R.layout.results_widget_layout) {

    private var binding: ResultsWidgetLayoutBinding? = null
    private var poolUnitsViewAdapter: ResultsWidgetListAdapter?= null
    private var viewModel: BetResultsDetailsViewModel?= null
    private var consolationTabAdapter: ConsolationTabListAdapter? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        poolUnitsViewAdapter = ResultsWidgetListAdapter()

        binding = ResultsWidgetLayoutBinding.bind(view)
        binding?.resultsWidgetRv?.layoutManager = LinearLayoutManager(context)
        binding?.resultsWidgetRv?.adapter = poolUnitsViewAdapter

        binding?.prizeListRv?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        consolationTabAdapter = ConsolationTabListAdapter(requireContext())
        binding?.prizeListRv?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The consolation strip scrolls horizontally, one tab per prize.
        binding?.prizeListRv?.adapter = consolationTabAdapter

        // Nothing is observed or wired unless the widget has a parent fragment.
        parentFragment?.let {
            (requireParentFragment()).also {
                viewModel = ViewModelProvider(it).get(BetResultsDetailsViewModel::class.java)
            }
            // Null results leave the list as it was. Consolation values, by contrast, go to their
            // adapter unchanged.
            viewModel?.resultsData?.observe(viewLifecycleOwner) { data ->
                data?.let { poolUnitsViewAdapter?.updateDataProvider(it) }
            }

            viewModel?.consolationPrizeData?.observe(viewLifecycleOwner) {
                consolationTabAdapter?.updateDataProvider(it)
            }

            // A tab selection is forwarded to the shared view model. This widget itself does not
            // react to the selection here.
            consolationTabAdapter?.setSelectionCallback { prizeDataDTO ->
                viewModel?.selectPrize(prizeDataDTO)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // New adapters are created for each new view, so the old ones are released along with the
        // binding.
        poolUnitsViewAdapter = null
        consolationTabAdapter = null
    }


}
