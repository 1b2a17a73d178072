/*
 * Shows a bottom sheet that fills the screen height, lists the selected pool's smart pick options,
 * and asks the shared BettingViewModel for smart pick data for the chosen option. display creates
 * the fragment, sets the free-play flag and shows it. onViewCreated then builds the list from the
 * view model's selected pool data, resizes the sheet after the first layout, and wires the two
 * buttons. The adapter's selection callback stores a row index, which the pick button later reads
 * to parse that entry's text as a count. Both buttons log an interaction event and dismiss the
 * dialog.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.betting.adapters.SmartPickDialogListAdapter
import com.alvetor.betting.viewmodel.BettingViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SmartPickDialog : BottomSheetDialogFragment() {

    /**
     * Set only by display before the dialog is shown; in free play the list holds the single entry
     * "1" instead of the pool's options.
     */
    private var isFreePlayScreen : Boolean = false
    private lateinit var bettingViewModel : BettingViewModel
    private lateinit var mainLayout : ConstraintLayout
    /**
     * Index into dataProvider; it starts at 0 to match the first entry being marked selected when
     * the list is built.
     */
    private var selectedSmartPickItem : Int = 0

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
        val view = inflater.inflate(R.layout.smart_pick_screen, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainLayout = view.findViewById(R.id.mainLayout)
        // Scoped to the activity, so the dialog shares the view model instance of the screen that
        // opened it.
        bettingViewModel = ViewModelProviders.of(activity as FragmentActivity).get(BettingViewModel::class.java)

        // Sizing waits for the first layout pass, when the dialog's bottom sheet container exists;
        // the listener removes itself so it runs only once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Older API levels only offer the deprecated removal method.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                    view.viewTreeObserver.removeGlobalOnLayoutListener(this)
                else
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // set layout full height
                val layoutParams = mainLayout.layoutParams
                // Uses the full display height in pixels from the system resources, not the dialog
                // window's height.
                layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
                mainLayout.layoutParams = layoutParams

                val dialog = dialog as BottomSheetDialog
                val bottomSheet =
                    dialog.findViewById<FrameLayout>(com.veltara.design.R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // A peek height equal to the screen height, together with STATE_EXPANDED, keeps
                // the sheet from opening partly collapsed.
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        // Setup recycler view
        var results : Array<String> = arrayOf()
        // With no selected pool, results stays empty and so does the list outside free play.
        if( bettingViewModel.selectedPoolDetailedData.value != null) {
            results = bettingViewModel.selectedPoolDetailedData.value!!.smartPickPerms
        }
        val linearLayoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val smartPickDialogAdapter =
            SmartPickDialogListAdapter()
        val smartPickDialogRecyclerView: RecyclerView =
            view.findViewById(R.id.smart_pick_dialog_recycler_view)
        smartPickDialogRecyclerView.adapter = smartPickDialogAdapter
        smartPickDialogRecyclerView.layoutManager = linearLayoutManager
        val dataProvider: ArrayList<Pair<String, Boolean>> = arrayListOf()
        if ( isFreePlayScreen ) {
            dataProvider.add(Pair("1", true))
        } else {
            // Only the first option starts flagged as selected, e.g. options ["2","4"] become
            // ("2",true) and ("4",false).
            results.forEachIndexed { index, i ->
                if (index == 0) {
                    dataProvider.add(Pair(i, true))
                } else {
                    dataProvider.add(Pair(i, false))
                }
            }
        }
        smartPickDialogAdapter.updateDataProvider(dataProvider)

        // The adapter reports the tapped row position, which is kept for the pick button to read
        // later.
        smartPickDialogAdapter.setSelectionCallback { position ->
            selectedSmartPickItem = position
        }

        val smartPickPickButton = view.findViewById<View>(R.id.smart_pick_dialog_pick_btn)
        val smartPickCancelButton = view.findViewById<View>(R.id.smart_pick_dialog_cancel_btn)

        smartPickPickButton.setOnClickListener {
            // getOrNull yields null when the stored index is outside the list, such as an empty
            // list, and then no request is sent; Integer.parseInt throws NumberFormatException on
            // non-numeric text.
            val count =  dataProvider.getOrNull(selectedSmartPickItem)?.let { Integer.parseInt(it.first) }
            // Falls back to an empty id when no pool is selected.
            val selectedPoolId = bettingViewModel.selectedPoolDetailedData.value?.id ?: ""
            if (count != null) {
                bettingViewModel.requestSmartPickData(count, selectedPoolId)
            }
            // Built the same way as the cancel handler's bundle, so both buttons log identical
            // event parameters.
            val eventParams = Bundle()
            eventParams.putString("Interaction Area", "Smart pick")
            eventParams.putString("Interaction Name", "Close")
            if ( isFreePlayScreen ) {
                eventParams.putString("Free Play", "True")
            } else {
                eventParams.putString("Free Play", "False")
            }
            bettingViewModel.logAnalyticsEvent("FZ \u2013 Football Bet Page Interaction", eventParams)
            // Dismissal comes after the request and the analytics call, so both run before the
            // sheet closes.
            dismiss()
        }

        smartPickCancelButton.setOnClickListener {
            val eventParams = Bundle()
            eventParams.putString("Interaction Area", "Smart pick")
            eventParams.putString("Interaction Name", "Close")
            if ( isFreePlayScreen ) {
                eventParams.putString("Free Play", "True")
            } else {
                eventParams.putString("Free Play", "False")
            }
            bettingViewModel.logAnalyticsEvent("FZ \u2013 Football Bet Page Interaction", eventParams)
            dismiss()
        }


    }

    companion object {
        const val TAG = "smart_pick_dialog"

        /**
         * The flag is set before show so it is in place when onViewCreated runs; with a null
         * fragmentManager the dialog is returned without being shown.
         */
        fun display(fragmentManager: FragmentManager?, isFreePlayScreen:Boolean): SmartPickDialog {
            val dialog = SmartPickDialog()
            dialog.isFreePlayScreen = isFreePlayScreen

            if (fragmentManager != null) {
            dialog.show(fragmentManager, TAG)
        }
            return dialog
        }
    }
}
