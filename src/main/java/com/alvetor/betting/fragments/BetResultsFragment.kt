/*
 * Shows bet pools split into in-play and finished by a bottom navigation bar, with chips for the
 * active filters and a dialog to edit them. A fragment-scoped results view model owns the filters
 * and the loading of pools. An activity-scoped betting view model keeps the last filter options,
 * so a recreated view restores them, and it receives the navigation request when a pool is tapped.
 * onViewCreated registers every observer and the menu listener before it sets the selected menu
 * item, because setting selectedItemId invokes that listener, which pushes a status filter to the
 * results view model.
 */
package com.alvetor.betting.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.BetResultsFragmentLayoutBinding
import com.alvetor.betting.adapters.BetResultsListAdapter
import com.alvetor.betting.constants.BettingAPIRequestStatus
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.dialogs.BetResultsFilterDialog
import com.alvetor.betting.model.BetResultStatusFilter
import com.alvetor.betting.utils.hide
import com.alvetor.betting.utils.show
import com.alvetor.betting.viewmodel.BetResultsViewModel
import com.alvetor.betting.viewmodel.BettingViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip

class BetResultsFragment : Fragment(R.layout.bet_results_fragment_layout) {

    /**
     * Maps each menu item to a status filter; returning true lets the item show as selected, and
     * other item ids change nothing but are still accepted.
     */
    private val navMenuChangeListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when(item.itemId) {
            R.id.betting_results_menu_in_play -> {
                betResultsViewModel.setBetFilteringStatus(BetResultStatusFilter.IN_PLAY)
            }
            R.id.betting_results_finished -> {
                betResultsViewModel.setBetFilteringStatus(BetResultStatusFilter.FINISHED)
            }
        }
        return@OnNavigationItemSelectedListener true
    }

    lateinit var betResultsViewModel: BetResultsViewModel
    private lateinit var bettingViewModel: BettingViewModel

    /**
     * Set in onViewCreated and cleared in onDestroyView so no views are held after the view is
     * gone, which is why later access uses safe calls.
     */
    private var binding: BetResultsFragmentLayoutBinding? = null

    companion object {
        @JvmStatic
        fun newInstance() = BetResultsFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resizeLayoutContainerToFullScreenSize(view)
        // The results model lives as long as this fragment, while the betting model is shared
        // through the activity and outlives this view.
        betResultsViewModel = ViewModelProvider(this).get(BetResultsViewModel::class.java)
        bettingViewModel = ViewModelProvider(requireActivity()).get(BettingViewModel::class.java)
        binding = BetResultsFragmentLayoutBinding.bind(view)

        val adapter = BetResultsListAdapter(requireContext())

        // BETTING RESULTS LIST
        adapter.setOnItemClickCallback {
            // The detail screen receives the tapped pool's id under the key "poolId".
            val bundle = Bundle().apply { putString("poolId", it.id) }
            bettingViewModel.setBettingNavigationState(BettingNavigationState.BET_RESULT_DETAILED, bundle)
        }

        binding?.betResultsListRv?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.betResultsListRv?.adapter = adapter

        // BETTING RESULTS FILTERS REQUEST
        binding?.filterButtonContainer?.setOnClickListener {
            val filterOptions = betResultsViewModel.filterOptions
            // Before the model has any options the click does nothing.
            if (filterOptions != null) {
                // The second argument is true unless the current status is IN_PLAY; the dialog's
                // result pair goes straight into the model, which applies it and refreshes.
                BetResultsFilterDialog.display(
                        fragmentManager,
                        filterOptions.betStatus != BetResultStatusFilter.IN_PLAY,
                        { betResultsViewModel.applyBetFiltersAndRefresh(it.first, it.second) },
                        filterOptions
                )
            }
        }

        // BETTING RESULTS FILTERS OPTIONS LISTENER
        betResultsViewModel.filterOptionsData.observe(viewLifecycleOwner, { filterOptions ->
            if (filterOptions == null) return@observe

            // Copying the options into the activity-scoped model is what lets the restore branch
            // below pick them up after the view is recreated.
            bettingViewModel.betResultsFilterOptionsData = filterOptions
            val tags = ArrayList<String>().apply {
                // Sorting by enum ordinal keeps the chip order the same whatever order the filters
                // were stored in; the optional time filter always comes last.
                filterOptions.betTypeFilters.sortedBy { it.ordinal }.forEach {
                    add(requireContext().getString(it.readableNameResId))
                }
                filterOptions.betTimeFilter?.let {
                    add(it.periodName)
                }
            }
            setFilterTags(tags)
        })

        // BETTING RESULTS REQUEST STATUS
        betResultsViewModel.poolListRequestStatus.observe(viewLifecycleOwner) {
            when(it) {
                // The progress bar is shown while loading and hidden on both success and failure.
                BettingAPIRequestStatus.IN_PROGRESS -> {
                    binding?.clockProgressBar?.show()
                }
                BettingAPIRequestStatus.FAILURE -> {
                    binding?.clockProgressBar?.hide()
                }
                BettingAPIRequestStatus.SUCCESS -> {
                    binding?.clockProgressBar?.hide()
                }
            }
        }

        // BETTING RESULTS DATA
        betResultsViewModel.poolData.observe(viewLifecycleOwner, { pools ->
            if (pools == null) return@observe
            adapter.updateDataProvider(pools)
        })

        // NAVIGATION
        binding?.menuNavigation?.setOnNavigationItemSelectedListener(navMenuChangeListener)
        // With no saved options the in-play tab is selected; otherwise the saved options go back
        // into the results model and the tab matching their status is selected.
        if (bettingViewModel.betResultsFilterOptionsData == null) {
            binding?.menuNavigation?.selectedItemId = R.id.betting_results_menu_in_play
        } else {
            // The !! depends on the null check in the if condition just above.
            betResultsViewModel.setFilterOptionsData(bettingViewModel.betResultsFilterOptionsData!!)
            when (bettingViewModel.betResultsFilterOptionsData?.betStatus) {
                BetResultStatusFilter.IN_PLAY -> {
                    binding?.menuNavigation?.selectedItemId = R.id.betting_results_menu_in_play
                }
                BetResultStatusFilter.FINISHED -> {
                    binding?.menuNavigation?.selectedItemId = R.id.betting_results_finished
                }
                else -> {}
            }
        }
    }

    private fun setFilterTags(tagList: ArrayList<String>) {
        // The !! assumes a live view; this is only called from an observer bound to
        // viewLifecycleOwner. All chips are rebuilt from scratch on each call.
        binding!!.selectedFilterChips.apply chipGroup@{
            removeAllViews()
            for (tag: String in tagList) {
                val chip = Chip(activity).apply {
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6F, this@BetResultsFragment.resources.displayMetrics).let {
                        setPadding(0, 0, 0, 0)
                        closeIconStartPadding = 0F
                        closeIconEndPadding = 0F
                        closeIconSize = 30F
                    }
                    setBackgroundColor(Color.parseColor("#D8D8D8"))
                    text = tag
                    textSize = 12F
                    chipCornerRadius = 15F
                    setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
                    setCloseIconResource(R.drawable.ic_bet_chip_delete)
                    isCloseIconEnabled = true
                    // Closing a chip removes it from the group and the filter from the model,
                    // which refreshes; removing it from tagList changes only this local list.
                    setOnCloseIconClickListener {
                        this@chipGroup.removeView(this)
                        betResultsViewModel.removeFilterTagFromModelAndRefresh(tag)
                        tagList.remove(tag)
                    }
                }
                addView(chip)
            }
        }


    }

    /**
     * Sets a minimum height of the display height minus the header height, for example 1920 px
     * minus a 168 px header gives 1752 px.
     */
    private fun resizeLayoutContainerToFullScreenSize(layout: View) {
        val displayMetrics = DisplayMetrics().also {
            requireActivity().windowManager.defaultDisplay.getMetrics(it)
        }

        val headerHeight = context?.resources?.getDimension(R.dimen.betting_header_std_height)?.toInt()

        // If the context or header dimension is unavailable, no header height is subtracted.
        val screenHeight = (displayMetrics.heightPixels - (headerHeight ?: 0))
        val screenWidth = displayMetrics.widthPixels

        layout.minimumHeight = screenHeight
    }
}
