/*
 * Shows the details of one results pool and loads that pool through a fragment-scoped
 * BetResultsDetailsViewModel. When the view is created, the fragment binds the layout and
 * stretches the root view to fill the screen below the header. It then reads "poolId" from the
 * arguments and registers the progress-bar observer. Only after that does it call loadPool.
 */
package com.alvetor.betting.fragments

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.ResultsItemDetailsScreenBinding
import com.alvetor.betting.constants.BettingAPIRequestStatus
import com.alvetor.betting.utils.showIf
import com.alvetor.betting.viewmodel.BetResultsDetailsViewModel

class ResultsItemDetailsFragment : Fragment(R.layout.results_item_details_screen) {

    private lateinit var viewModel: BetResultsDetailsViewModel
    private var poolId: String? = null

    private var binding: ResultsItemDetailsScreenBinding? = null

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle?): ResultsItemDetailsFragment {
            val fr = ResultsItemDetailsFragment()
            fr.arguments = bundle
            return fr
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ResultsItemDetailsScreenBinding.bind(view)
        resizeLayoutContainerToFullScreenSize(view)

        arguments?.let {
            poolId = it.getString("poolId")
        }
        // ViewModelProvider(this) scopes the view model to this fragment, so it is not shared with
        // other screens.
        viewModel = ViewModelProvider(this).get(BetResultsDetailsViewModel::class.java)
        // The clock progress bar is visible only while the pool request status is IN_PROGRESS.
        viewModel.poolDetailsRequestStatus.observe(viewLifecycleOwner){status->
            binding?.clockProgressBar?.showIf(status == BettingAPIRequestStatus.IN_PROGRESS)
        }
        // If the arguments are missing or have no "poolId", no load is started.
        poolId?.let { viewModel.loadPool(it) }
    }

    private fun resizeLayoutContainerToFullScreenSize(view: View){
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)

        val betResultsHeaderHeight = context?.resources?.getDimension(R.dimen.betting_header_std_height)?.toInt()

        // For example, a 1920 px display with a 168 px header gives a minimum height of 1752 px.
        // If the context is null, the header counts as 0 and the full 1920 px is used.
        view.minimumHeight = metrics.heightPixels-(betResultsHeaderHeight ?: 0)
    }
}
