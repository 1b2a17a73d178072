/*
 * Shows a bottom sheet where the user picks a bet type and a bet status, then hands the choice
 * back through a callback. The previous selection comes in through the fragment arguments under
 * "bettingFilterData" and preselects one option in each list. After the first layout pass, the
 * sheet is sized to almost the full screen height and forced open. Tapping apply builds a new
 * filter model from the two adapters' current selections and passes it to applyFilterModelFun,
 * which the caller must assign before the sheet is shown.
 */
package com.alvetor.betting.fragments

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.betting.adapters.BettingFilterAdapter
import com.alvetor.betting.model.OpenSettledBetFilterModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BettingFilterDialogFragment : BottomSheetDialogFragment() {
    /**
     * Filled from the arguments in onViewCreated and read only to preselect options; the apply
     * path builds a fresh model instead of changing this one.
     */
    var selectedFilterDataModel: OpenSettledBetFilterModel? = null
    lateinit var mainContainer: LinearLayout
    lateinit var betTypeFilterRecyclerView: RecyclerView
    lateinit var betStatusFilterRecyclerView: RecyclerView

    companion object {
        const val TAG = "BettingFilterDialogFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.betting_filter_fragment, container, false);
    }

    /**
     * These labels become the bet type adapter's optionList, in this order.
     */
    var betTypeFilterOptions: Array<String> = arrayOf(
        "All",
        "Home Draw Away",
        "Correct Score",
        "Both Teams to Score",
        "Freeplay",
    )

    var betStatusFilterOptions: Array<String> = arrayOf(
        "Cashout offer"
    )

    /**
     * Called with the new filter when apply is tapped. The default does nothing, so a caller that
     * never replaces it gets no result.
     */
    var applyFilterModelFun: (OpenSettledBetFilterModel)->Unit={
        //Nothing to do default action
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainContainer = view.findViewById(R.id.mainContainer)
        selectedFilterDataModel =
            arguments?.getSerializable("bettingFilterData") as OpenSettledBetFilterModel
        // Sizing waits for a global layout pass, so that the container's layout params and the
        // dialog's sheet view exist when they are changed.
        view.getViewTreeObserver().addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself before doing any work, so the resizing runs only on
                // the first layout pass and not on every later one.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                val params: ViewGroup.LayoutParams = mainContainer.getLayoutParams()
                val displayMetrics: DisplayMetrics = Resources.getSystem().getDisplayMetrics()
                // Dividing by 1f turns the integer pixel height into a Float, so the subtraction
                // below is done in floating point.
                val screenHeight = displayMetrics.heightPixels / 1f
                val fourtyDpHeight = convertDpToPx(requireActivity(), 70f)
                // With a 2000 px screen at density 2.75, 70 dp is 192.5 px, so the container
                // height becomes 1807 px.
                params.height = (screenHeight - fourtyDpHeight).toInt()
                mainContainer.setLayoutParams(params)
                val dialog =
                    this@BettingFilterDialogFragment.getDialog() as BottomSheetDialog
                // design_bottom_sheet is the Material dialog's own sheet container, and the
                // behaviour that controls peeking and expanding is attached to it.
                val bottomSheet: FrameLayout? = dialog.findViewById(R.id.design_bottom_sheet)
                val bottomSheetBehavior = BottomSheetBehavior.from<View>(
                    bottomSheet!!
                )
                // A peek height of the full screen height, together with STATE_EXPANDED, opens the
                // sheet fully instead of stopping at a partial peek.
                bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        )
        betTypeFilterRecyclerView = view.findViewById(R.id.betTypeFilterList)
        betTypeFilterRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false);

        betStatusFilterRecyclerView = view.findViewById(R.id.betFilterStatusList)
        betStatusFilterRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false);

        val bettingTypeFilterAdapter = BettingFilterAdapter()
        bettingTypeFilterAdapter.optionList = betTypeFilterOptions.toList()
        betTypeFilterRecyclerView.adapter = bettingTypeFilterAdapter
        // When no earlier filter is present, the adapter keeps its own default selection.
        if (selectedFilterDataModel != null) {
            bettingTypeFilterAdapter.selectedOption = selectedFilterDataModel!!.betType
        }
        // Called after both the list and the selection are set, so the first bind shows the
        // preselected option.
        bettingTypeFilterAdapter.notifyDataSetChanged()

        val bettingStatusFilterAdapter = BettingFilterAdapter()
        bettingStatusFilterAdapter.optionList = betStatusFilterOptions.toList()
        betStatusFilterRecyclerView.adapter = bettingStatusFilterAdapter
        if (selectedFilterDataModel != null) {
            bettingStatusFilterAdapter.selectedOption = selectedFilterDataModel!!.status
        }
        bettingStatusFilterAdapter.notifyDataSetChanged()

        // The model is built from whatever each adapter holds at tap time, with an empty list as
        // its third value; this handler does not dismiss the sheet.
        view.findViewById<Button>(R.id.applyFilterButton).setOnClickListener {
            println("bettingTypeFilterAdapter ${bettingTypeFilterAdapter.selectedOption}")
            println("bettingStatusFilterAdapter ${bettingStatusFilterAdapter.selectedOption}")
            applyFilterModelFun(OpenSettledBetFilterModel(
                bettingTypeFilterAdapter.selectedOption,
                bettingStatusFilterAdapter.selectedOption,
                arrayListOf(),
            ))
        }
    }

    /**
     * Multiplies by the screen density; for example, 70 dp at density 3 gives 210 px.
     */
    fun convertDpToPx(context: Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }
}
