/*
 * onViewCreated builds three option lists, preselects whatever filter arrives in the
 * "bettingFilterData" argument, and wires the apply button. The button reads each adapter's
 * current selection into a new OpenSettledBetFilterModel and passes it to applyFilterModelFun; the
 * sheet does not dismiss itself there.
 */
package com.alvetor.betting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.betting.adapters.BettingDateFilterAdapter
import com.alvetor.betting.adapters.BettingFilterAdapter
import com.alvetor.betting.model.OpenSettledBetFilterModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Bottom sheet filtering settled bets by bet type, status and one period (the last days or a
 * month). The choice is handed back through applyFilterModelFun.
 */
class BettingSettledFilterDialogFragment : BottomSheetDialogFragment() {
    /**
     * The default does nothing, so a tap on apply before the host sets this has no effect.
     */
    var applyFilterModelFun: (OpenSettledBetFilterModel) -> Unit = {}

    private val betTypeFilterOptions = listOf("All", "Home Draw Away", "Correct Score", "Both Teams to Score", "Freeplay")
    private val betStatusFilterOptions = listOf("Cashed Out")

    // The month labels are in the "LLLL yyyy" form the view model reads back.
    private fun periodOptions(): List<String> {
        val calendar = Calendar.getInstance()
        // "LLLL" is the stand-alone month name, and Locale.UK keeps the names in English whatever
        // the device's locale.
        val format = SimpleDateFormat("LLLL yyyy", Locale.UK)
        // Formats the current month and then steps back one month, three times, giving this month
        // and the two before it; Calendar.add crosses into the previous year when needed.
        val months = (0 until 3).map { format.format(calendar.time).also { calendar.add(Calendar.MONTH, -1) } }
        // The three fixed day ranges come first, followed by the three month labels, six options
        // in all.
        return listOf("Last 7 days", "Last 14 days", "Last 30 days") + months
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.betting_settled_filter_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when no argument was passed, in which case every adapter keeps its own default
        // selection.
        val selected = arguments?.getSerializable("bettingFilterData") as OpenSettledBetFilterModel?
        val typeAdapter = BettingFilterAdapter().apply {
            optionList = betTypeFilterOptions
            // Copying into a new ArrayList keeps the adapter's edits out of the passed model's
            // lists.
            selected?.let { selectedOption = ArrayList(it.betType) }
        }
        val statusAdapter = BettingFilterAdapter().apply {
            optionList = betStatusFilterOptions
            selected?.let { selectedOption = ArrayList(it.status) }
        }
        val monthAdapter = BettingDateFilterAdapter().apply {
            optionList = periodOptions()
            selected?.let { selectedOption = ArrayList(it.month) }
        }
        // Pairs each list's view id with its adapter so that all three get the same vertical
        // setup.
        mapOf(R.id.betTypeFilterList to typeAdapter, R.id.betFilterStatusList to statusAdapter, R.id.betMonthFilterList to monthAdapter)
            .forEach { (id, listAdapter) ->
                view.findViewById<RecyclerView>(id).apply {
                    layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    adapter = listAdapter
                }
            }
        view.findViewById<Button>(R.id.applyFilterButton).setOnClickListener {
            // Builds a new model from whatever each adapter has selected at the moment of the tap.
            applyFilterModelFun(OpenSettledBetFilterModel(typeAdapter.selectedOption, statusAdapter.selectedOption, monthAdapter.selectedOption))
        }
    }

    override fun onStart() {
        super.onStart()
        // Opens fully expanded, like the open-bets filter.
        (dialog as BottomSheetDialog?)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            // STATE_EXPANDED opens the sheet at full height rather than at its peek height.
            BottomSheetBehavior.from<View>(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
