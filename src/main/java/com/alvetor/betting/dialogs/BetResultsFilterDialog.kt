/*
 * Shows a full-height bottom sheet for choosing bet result filters. display() builds the dialog,
 * stores the caller's callback and current filters in fields, and shows it. onViewCreated then
 * passes the filters to a dialog-scoped ViewModel, fills the bet-type and month adapters from that
 * ViewModel and preselects the month. Apply sends the bet-type selection set and the selected
 * month item to the callback and then dismisses; cancel only dismisses. A one-shot layout listener
 * resizes and expands the sheet after the first layout pass.
 */
package com.alvetor.betting.dialogs

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.BetResultsFilterDialogLayoutBinding
import com.alvetor.betting.adapters.BetResultsFilterAdapter
import com.alvetor.betting.adapters.MonthFilterAdapter
import com.alvetor.betting.model.BetResultsFilterOptions
import com.alvetor.betting.model.BetTypeFilterValue
import com.alvetor.betting.model.DateFilterItem
import com.alvetor.betting.viewmodel.BetResultFilterDialogViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veltara.design.R as DesignR

class BetResultsFilterDialog() : BottomSheetDialogFragment() {

    /**
     * Set in onViewCreated and dereferenced with !! inside the layout listener, which only runs
     * after the view has been bound.
     */
    var binding: BetResultsFilterDialogLayoutBinding? = null
    private var viewModel: BetResultFilterDialogViewModel? = null
    /**
     * Filters passed in by display(); they are copied into the ViewModel only when non-null.
     */
    var selectedFilters: BetResultsFilterOptions? = null
    private var displayMonthSelector = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.bet_results_filter_dialog_layout, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BetResultsFilterDialogLayoutBinding.bind(view)

        // Once laid out, stretch the sheet to the full screen height and expand it
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so the resize below happens once;
                // SDK versions below 16 need the older-named removal method.
                if (Build.VERSION.SDK_INT < 16) {
                    view.viewTreeObserver.removeGlobalOnLayoutListener(this)
                } else {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                val parms = binding!!.mainLayout.layoutParams
                // The height comes from the system display metrics in pixels, not from the
                // dialog's own size.
                parms.height = Resources.getSystem().displayMetrics.heightPixels
                binding!!.mainLayout.layoutParams = parms
                val dialog: BottomSheetDialog = dialog as BottomSheetDialog
                // The sheet container is looked up by the Material design_bottom_sheet id; the !!
                // below throws if the dialog has no such view.
                val bottomSheet: FrameLayout? = dialog.findViewById<View>(DesignR.id.design_bottom_sheet) as FrameLayout?
                val bottomSheetBehavior =
                    BottomSheetBehavior.from<View?>( bottomSheet!! )
                // With the peek height equal to the screen height, even the collapsed state shows
                // the whole sheet; the state is then forced to expanded.
                bottomSheetBehavior.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        })

        // The ViewModel is scoped to this dialog. The filters passed to display() are assigned to
        // it when present; after recreation the ViewModel keeps the earlier ones.
        viewModel = ViewModelProvider(this).get(BetResultFilterDialogViewModel::class.java)
        selectedFilters?.let { viewModel?.selectedFilters = it }


        binding?.betTypeRecyclerView?.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )

        val adapter = BetResultsFilterAdapter()
        binding?.betTypeRecyclerView?.adapter = adapter


        //the month filter views are always hidden
        binding?.filterByMonthLabel?.visibility = View.GONE
        binding?.filterByMonthLabelBackground?.visibility = View.GONE
        binding?.filterByMonthRecyclerView?.visibility = View.GONE

        // The month adapter is still built and filled while its list is hidden; its selected item,
        // which may be the preselected month, is what apply sends.
        val monthFilterAdapter = MonthFilterAdapter()
            binding?.filterByMonthRecyclerView?.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL, false
            )
            binding?.filterByMonthRecyclerView?.adapter = monthFilterAdapter

        binding?.cancelBtn?.setOnClickListener {
            dismiss()
        }
        binding?.applyFilterButton?.setOnClickListener {
            // The pair holds the bet-type adapter's selection set and the month adapter's selected
            // item, which may be null; if no callback was set, nothing is sent, but the sheet
            // still closes.
            filterSelectionCallback?.invoke(Pair(adapter.selectionSet, monthFilterAdapter.selectedItemData))
            dismiss()
        }

        viewModel?.let { vm ->
            adapter.updateDataProvider(vm.getBetTypeFilterData())

            monthFilterAdapter.setListValues(vm.getMonthFilterData(requireContext()))

            // The month is preselected by matching the saved time filter's periodName; with no
            // selectedFilters or no betTimeFilter, no month is preselected.
            vm.selectedFilters?.let {  filters ->
                filters.betTimeFilter?.let {
                    monthFilterAdapter.setSelectedValue(it.periodName)
                }
            }

        }
    }

    /**
     * Receives the chosen filters on apply; it is set only through setBetTypeFilterCallback, which
     * display() calls.
     */
    private var filterSelectionCallback: ((Pair<HashSet<BetTypeFilterValue>, DateFilterItem?>) -> Unit)? =
        null

    companion object {

        /**
         * The dialog is shown only when fragmentManager is non-null, but it is returned either
         * way, with its callback and filters already set.
         */
        fun display(fragmentManager: FragmentManager?,
                    displayMonthSelector: Boolean,
                    betTypeFilterChangeCallback: (Pair<HashSet<BetTypeFilterValue>, DateFilterItem?>) -> Unit,
                    selectedFilters: BetResultsFilterOptions): BetResultsFilterDialog {
            val dialogFragment = BetResultsFilterDialog()

                dialogFragment.setBetTypeFilterCallback (
                    value = betTypeFilterChangeCallback)

            dialogFragment.displayMonthSelector = displayMonthSelector
            dialogFragment.selectedFilters = selectedFilters
            fragmentManager?.let {
                dialogFragment.show(it, null)
            }
            return dialogFragment
        }

    }


    private fun setBetTypeFilterCallback(value: ((Pair<HashSet<BetTypeFilterValue>, DateFilterItem?>) -> Unit)?) {
        filterSelectionCallback = value
    }
}
