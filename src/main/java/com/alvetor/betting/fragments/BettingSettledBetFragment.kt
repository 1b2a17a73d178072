/*
 * Shows the user's settled bets in a vertical list and lets them narrow it with a filter dialog,
 * showing each active filter value as a removable chip. Both view models are scoped to the
 * activity: BettingOpenFragmentViewModel fetches tickets and publishes them through
 * settledTickets, and BettingViewModel keeps the chosen filter, the selected pool id and the
 * navigation state. Each change (opening the view, applying a filter, closing a chip, a finished
 * registration) ends in a fetch, and the settledTickets observer redraws the list. The auth token
 * is read from shared preferences before the first fetch and read again when registration reports
 * "done".
 */
package com.alvetor.betting.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.arsenal.widgets.ClockProgressBar
import com.alvetor.betting.adapters.OpenBetTicketAdapter
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.model.OpenSettledBetFilterModel
import com.alvetor.betting.network.BettingAPI
import com.alvetor.betting.viewmodel.BettingOpenFragmentViewModel
import com.alvetor.betting.viewmodel.BettingViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * The filter lives in selectedFilterModel while the view exists and is also stored in
 * bettingViewModel.settledBetFilter, so a recreated view can restore its chips.
 */
class BettingSettledBetFragment : Fragment() {
    lateinit var filterIconText:TextView
    lateinit var informationLayout:LinearLayout
    lateinit var bettingOpenFragmentViewModel: BettingOpenFragmentViewModel
    lateinit var settledBetRecyclerViewList: RecyclerView
    lateinit var openBetAdapter: OpenBetTicketAdapter
    lateinit var bettingViewModel: BettingViewModel
    lateinit var authToken:String
    lateinit var filterChipsGroup: ChipGroup
    lateinit var bettingSettledFilterDialogFragment:BettingSettledFilterDialogFragment
    lateinit var selectedFilterModel: OpenSettledBetFilterModel
    /**
     * Flat list of filter labels in the order bet type, status, month, rebuilt on every apply or
     * restore and handed to setTag.
     */
    var selectedFilterList=ArrayList<String>()
    lateinit var clockProgressBar: ClockProgressBar
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.betting_settled_bets_fragment_layout,
            container,
            false
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filterIconImage: ImageView = view.findViewById(R.id.filterIconImage)
        filterChipsGroup=view.findViewById(R.id.selectedFilterChips)
        settledBetRecyclerViewList = view.findViewById(R.id.settledBetRecyclerViewList)
        clockProgressBar=view.findViewById(R.id.clock_progress_bar)

        informationLayout =view.findViewById(R.id.informationContainer)
        filterIconText=view.findViewById(R.id.filterIconText)

        settledBetRecyclerViewList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        openBetAdapter = OpenBetTicketAdapter()
        openBetAdapter.isOpenBet = false
        // selectedPoolId is set before the navigation state changes, so the id is already stored
        // when the state change is observed.
        openBetAdapter.itemClickListener = {
            val bundle = Bundle()
            bundle.putString("Interaction Name", "Bet Opened")
            bundle.putString("Interaction Area", "SettledBet")
            bettingViewModel.logAnalyticsEvent("FZ – Bets Area", bundle)
            bettingViewModel.selectedPoolId = it.id
            bettingViewModel.setBettingNavigationState(BettingNavigationState.BET_DETAIL_FRAGMENT)
        }
        settledBetRecyclerViewList.adapter = openBetAdapter
        // Starts as an empty filter and is replaced further down when the shared view model
        // already holds one.
        selectedFilterModel = OpenSettledBetFilterModel(ArrayList(), ArrayList(), ArrayList())
        // Looks up a dialog still attached under the same tag before creating a new one, so the
        // apply callback set below is attached to the instance the user may already see.
        bettingSettledFilterDialogFragment= (childFragmentManager.findFragmentByTag("BettingSettledFilterDialogFragment") as? BettingSettledFilterDialogFragment) ?: BettingSettledFilterDialogFragment()
        // bettingViewModel is assigned only after this listener is set, which works because clicks
        // are handled only after onViewCreated returns.
        filterIconImage.setOnClickListener{
            val bundle = Bundle()
            bundle.putString("Interaction Area", "Filter")
            bundle.putString("Interaction Name", "Button Clicked")
            bettingViewModel.logAnalyticsEvent("FZ – Bets Area", bundle)
            val bundleData= Bundle()
            bundleData.putSerializable("bettingFilterData",selectedFilterModel)
            bettingSettledFilterDialogFragment.arguments=bundleData
            bettingSettledFilterDialogFragment.show(childFragmentManager,"BettingSettledFilterDialogFragment")
        }

        // Taken from the activity, so both view models outlive this view and are shared with the
        // other betting fragments.
        bettingViewModel = ViewModelProviders.of(activity as FragmentActivity).get(BettingViewModel::class.java)
        bettingOpenFragmentViewModel =
            ViewModelProviders.of(activity as FragmentActivity).get(BettingOpenFragmentViewModel::class.java)

        // A newly attached observer also receives the last stored result, so a recreated view
        // fills its list without fetching again.
        bettingOpenFragmentViewModel.settledTickets.observe(viewLifecycleOwner, Observer { it ->
            println("List response came")
            clockProgressBar.visibility=View.GONE
            openBetAdapter.openSettledTicketModelList = it.items.toList()
            openBetAdapter.notifyDataSetChanged()
            // With an empty result and no chips, the filter controls are hidden because there is
            // nothing to filter; with chips present they stay visible so the user can still remove
            // filters.
            if(it.items.toList().isEmpty()){
                informationLayout.visibility=View.VISIBLE
                if(filterChipsGroup.childCount==0){
                    filterChipsGroup.visibility=View.GONE
                    filterIconImage.visibility=View.GONE
                    filterIconText.visibility=View.GONE
                }
            }else{
                informationLayout.visibility=View.GONE
                filterChipsGroup.visibility=View.VISIBLE
                filterIconImage.visibility=View.VISIBLE
                filterIconText.visibility=View.VISIBLE
            }
        })

        // If there is no context the token stays empty, and the saved login token is passed
        // through getBearerDemoString before use.
        val settledPrefs = context?.getSharedPreferences("BETTING_PREFERENCES", Context.MODE_PRIVATE)
        authToken=""
        if (settledPrefs != null) {
            authToken = BettingAPI.getBearerDemoString(settledPrefs.getString("bettingLoginToken", "").toString())
        }
        // Runs when the dialog applies a filter. It stores the model here and in the shared view
        // model, closes the dialog, and rebuilds every chip from scratch. For example, bet type
        // [A], no status and month [B] gives the labels [A, B] and two chips, followed by a
        // filtered fetch. If all three lists are empty there are no chips and the unfiltered first
        // page of 40 is fetched.
        bettingSettledFilterDialogFragment.applyFilterModelFun = {
            selectedFilterModel=it
            bettingViewModel.settledBetFilter = selectedFilterModel
            bettingSettledFilterDialogFragment.dismiss()
            selectedFilterList.clear()
            removeAllChips()
            selectedFilterList.addAll(selectedFilterModel.betType)
            selectedFilterList.addAll(selectedFilterModel.status)
            selectedFilterList.addAll(selectedFilterModel.month)
            if(selectedFilterList.size>0){
                setTag(selectedFilterList)
                clockProgressBar.visibility=View.VISIBLE
                bettingOpenFragmentViewModel.fetchFilteredSettledTickets(authToken, selectedFilterModel)
            }else{
                clockProgressBar.visibility=View.VISIBLE
                bettingOpenFragmentViewModel.fetchSettledTickets(authToken,1,40)
            }

            if (selectedFilterModel.betType.isNotEmpty()){
                val bundle = Bundle()
                bundle.putString("Filter Type", "Bet Type")
                bundle.putString("Bet State", "Settled")
                bundle.putString("Filter Value", selectedFilterModel.betType.toString())
                bettingViewModel.logAnalyticsEvent("FZ – Your bets filter", bundle)
            }
            if (selectedFilterModel.status.isNotEmpty()){
                val bundle = Bundle()
                bundle.putString("Filter Type", "Status")
                bundle.putString("Bet State", "Settled")
                bundle.putString("Filter Value", selectedFilterModel.status.toString())
                bettingViewModel.logAnalyticsEvent("FZ – Your bets filter", bundle)
            }
            if (selectedFilterModel.month.isNotEmpty()){
                val bundle = Bundle()
                bundle.putString("Filter Type", "Month")
                bundle.putString("Bet State", "Settled")
                bundle.putString("Filter Value", selectedFilterModel.month.toString())
                bettingViewModel.logAnalyticsEvent("FZ – Your bets filter", bundle)
            }
        }
        // With no stored filter the unfiltered page is fetched. Otherwise only the chips are
        // restored here, and the list comes from the value settledTickets already holds.
        if(bettingViewModel.settledBetFilter==null){
            clockProgressBar.visibility=View.VISIBLE
            bettingOpenFragmentViewModel.fetchSettledTickets(authToken,1,40)
        }else{
            selectedFilterModel=bettingViewModel.settledBetFilter!!

            selectedFilterList.clear()
            removeAllChips()
            selectedFilterList.addAll(selectedFilterModel.betType)
            selectedFilterList.addAll(selectedFilterModel.status)
            selectedFilterList.addAll(selectedFilterModel.month)
            if(selectedFilterList.size>0){
                setTag(selectedFilterList)
            }
        }

        // After login completes, reload the token and refetch the settled tickets
        bettingViewModel.getRegistrationDone().observe(viewLifecycleOwner, Observer {
            // The token is read again because login may have changed it, then the fetch repeats
            // with the current filter, or unfiltered when all three lists are empty.
            if(it=="done"){
                val settledPrefs = context?.getSharedPreferences("BETTING_PREFERENCES", Context.MODE_PRIVATE)
                authToken=""
                if (settledPrefs != null) {
                    authToken = BettingAPI.getBearerDemoString(settledPrefs.getString("bettingLoginToken", "").toString())
                }
                if(selectedFilterModel.betType.size==0&&selectedFilterModel.status.size==0&&selectedFilterModel.month.size==0){
                    clockProgressBar.visibility=View.GONE
                    clockProgressBar.visibility=View.VISIBLE
                    // Clearing the shared filter makes the next view creation take the unfiltered
                    // path.
                    bettingViewModel.settledBetFilter = null
                    bettingOpenFragmentViewModel.fetchSettledTickets(authToken, 1, 40)
                }else{
                    clockProgressBar.visibility=View.GONE
                    clockProgressBar.visibility=View.VISIBLE
                    bettingOpenFragmentViewModel.fetchFilteredSettledTickets(authToken, selectedFilterModel)
                }
            }
        })
    }

    /**
     * Adds one chip per label; closing a chip removes the label from tagList, the chip from the
     * group, and the value from the model, which then triggers a new fetch.
     */
    private fun setTag(tagList:ArrayList<String>) {
        val chipGroup = filterChipsGroup
        for (tagItmes in tagList) {
            val chip = Chip(activity)
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6f,
                resources.displayMetrics
            )
            chip.setPadding(0, 0, 0, 0)
            chip.setCloseIconStartPadding(0f)
            chip.setCloseIconEndPadding(0f)
            chip.setCloseIconSize(30f)
            chip.setBackgroundColor(Color.parseColor("#D8D8D8"))
            chip.text = tagItmes
            chip.textSize=12f
            chip.setChipCornerRadius(15f)
            chip.setTextColor(ContextCompat.getColor(requireActivity(),R.color.colorPrimary))
            chip.setCloseIconResource(R.drawable.ic_bet_chip_delete)
            chip.isCloseIconEnabled=true
            chip.setOnCloseIconClickListener { v->
                tagList.remove(tagItmes)
                chipGroup.removeView(chip)
                removeFilterTagFromModel(tagItmes)
            }
            chipGroup.addView(chip)
        }
    }

    /**
     * Removes the label only from the first category that contains it, checked in the order bet
     * type, status, month; a label present in two categories is removed only from the first.
     */
    private fun removeFilterTagFromModel(tagName:String){
        if(selectedFilterModel.betType.contains(tagName)){
            selectedFilterModel.betType.remove(tagName)
        }else if(selectedFilterModel.status.contains(tagName)){
            selectedFilterModel.status.remove(tagName)
        }else if(selectedFilterModel.month.contains(tagName)){
            selectedFilterModel.month.remove(tagName)
        }


        // Once every category is empty, the shared filter is set to null and the unfiltered first
        // page of 40 is requested; otherwise the remaining filter is fetched.
        if(selectedFilterModel.betType.size==0&&selectedFilterModel.status.size==0&&selectedFilterModel.month.size==0){
            clockProgressBar.visibility=View.VISIBLE
            bettingViewModel.settledBetFilter = null
            bettingOpenFragmentViewModel.fetchSettledTickets(authToken, 1, 40)
        }else{
            clockProgressBar.visibility=View.VISIBLE
            bettingOpenFragmentViewModel.fetchFilteredSettledTickets(authToken, selectedFilterModel)
        }
    }

    /**
     * Called before chips are added again, so applying or restoring a filter never shows a label
     * twice.
     */
    private fun removeAllChips(){
        filterChipsGroup.removeAllViews()
    }

    /**
     * Takes no arguments; all state comes from the shared view models and preferences.
     */
    companion object {
        @JvmStatic
        fun newInstance(): BettingSettledBetFragment = BettingSettledBetFragment()
    }
}
