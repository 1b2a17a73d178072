/*
 * Shows the user's open bet tickets in a vertical list and lets the user narrow it by bet type and
 * status through a filter dialog, with each active filter shown as a removable chip. onViewCreated
 * wires the views, reads a bearer token from shared preferences, and gets two activity-scoped view
 * models. It then registers an observer on openTickets and either restores a saved filter or
 * starts an unfiltered fetch. Every fetch path shows the clock loader first, and only that
 * observer hides it again. The current filter is kept in three places that must stay in step:
 * selectedFilterModel, selectedFilterList and the chips. It is also stored in
 * bettingViewModel.openBetFilter so it survives this fragment being recreated.
 */
package com.alvetor.betting.fragments

import android.content.Context
import android.content.SharedPreferences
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

class BettingOpenBetFragment : Fragment() {
    lateinit var bettingOpenFragmentViewModel: BettingOpenFragmentViewModel
    /**
     * Holds the result of BettingAPI.getBearerDemoString on the stored login token. It is read
     * again whenever registration reports done, so later fetches use the newer token.
     */
    lateinit var authToken: String
    lateinit var bettingViewModel: BettingViewModel
    lateinit var filterChipsGroup: ChipGroup
    lateinit var openBetRecyclerView: RecyclerView
    lateinit var openBetAdapter: OpenBetTicketAdapter
    lateinit var clockProgressBar: ClockProgressBar
    /**
     * Points at the same object stored in bettingViewModel.openBetFilter. Because of that, the
     * in-place list removals in removeFilterTagFromModel also change the shared model.
     */
    lateinit var selectedFilterModel: OpenSettledBetFilterModel
    lateinit var informationLayout: LinearLayout
    lateinit var filterIconText: TextView
    /**
     * Chip labels in display order, with betType entries first and then status entries. setTag
     * receives this exact list, so closing a chip removes its label from here as well.
     */
    var selectedFilterList: ArrayList<String> = arrayListOf()


    companion object {
        @JvmStatic
        fun newInstance() = BettingOpenBetFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.betting_open_bets_fragment_layout,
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
        val filterIconImage = view.findViewById<ImageView>(R.id.filterIconImage)
        filterChipsGroup = view.findViewById(R.id.selectedFilterChips)
        openBetRecyclerView = view.findViewById(R.id.openBetTicketsList)
        clockProgressBar = view.findViewById(R.id.clock_progress_bar)
        informationLayout = view.findViewById(R.id.informationContainer)
        filterIconText = view.findViewById(R.id.filterIconText)
        val layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL,
            false
        )
        openBetRecyclerView.layoutManager = layoutManager

        // selectedPoolId is set before the navigation state changes, so anything reacting to
        // BET_DETAIL_FRAGMENT already sees the tapped ticket's id.
        openBetAdapter = OpenBetTicketAdapter();
        //When user-item clicked,need to initiate Bet-Detail fragment
        //by changing the navigation-State
        openBetAdapter.itemClickListener = {
            val params = Bundle()
            params.putString("Interaction Name", "Bet Opened")
            params.putString("Interaction Area", "OpenBet")
            bettingViewModel.logAnalyticsEvent("FZ – Bets Area", params)
            bettingViewModel.selectedPoolId = it.id
            bettingViewModel.setBettingNavigationState(BettingNavigationState.BET_DETAIL_FRAGMENT)

        }
        // Starts out with three empty lists. It is replaced below by a restored filter, or later
        // by whatever the dialog applies.
        selectedFilterModel =
            OpenSettledBetFilterModel(arrayListOf(), arrayListOf(), arrayListOf())
        openBetRecyclerView.adapter = openBetAdapter

        //fetching Auth token
        val loginPrefs: SharedPreferences? =
            context?.getSharedPreferences("BETTING_PREFERENCES", Context.MODE_PRIVATE)
        // If the fragment has no context, the preferences are not read and the token stays at this
        // default.
        authToken = ""
        if (loginPrefs != null) {
            authToken =
                BettingAPI.getBearerDemoString(loginPrefs.getString("bettingLoginToken", "").toString())
        }
        /**
         * ------------------------ Filter dialog ----------------------
         */
        val bettingFilterDialogFragment =
            childFragmentManager.findFragmentByTag("BettingFilterDialogFragment") as? BettingFilterDialogFragment
                ?: BettingFilterDialogFragment()
        // The dialog is looked up by tag first, so a dialog that survived recreation gets this new
        // callback attached. The callback clears the list and the chips before rebuilding them,
        // which avoids duplicate chips. For example, betType ["A"] with an empty status gives one
        // chip, a filtered fetch and one analytics event. A filter that only sets month gives a
        // list size of 0, so it falls back to the unfiltered fetch.
        bettingFilterDialogFragment.applyFilterModelFun = {
            //When new model come, need to refresh the list
            selectedFilterModel = it
            bettingViewModel.openBetFilter = it
            bettingFilterDialogFragment.dismiss()

            selectedFilterList.clear()
            removeAllChips()

            selectedFilterList.addAll(selectedFilterModel.betType)

            selectedFilterList.addAll(selectedFilterModel.status)


            if (selectedFilterList.size > 0) {
                setTag(selectedFilterList)
                clockProgressBar.visibility = View.VISIBLE
                bettingOpenFragmentViewModel.fetchFilteredOpenTickets(
                    authToken,
                    selectedFilterModel
                )

            } else {
                clockProgressBar.visibility = View.VISIBLE
                // This unfiltered fetch uses the same fixed arguments as every other unfiltered
                // fetch in this fragment.
                bettingOpenFragmentViewModel.fetchOpenTickets(authToken, 1, 40)


            }

            if(selectedFilterModel.betType.isNotEmpty()){
                val params = Bundle()
                params.putString("Filter Type", "Bet Type")
                params.putString("Bet State", "Open")
                params.putString("Filter Value", selectedFilterModel.betType.toString())
                bettingViewModel.logAnalyticsEvent("FZ – Your bets filter", params)
            }

            if(selectedFilterModel.status.isNotEmpty()){
                val params = Bundle()
                params.putString("Filter Type", "Status")
                params.putString("Bet State", "Open")
                params.putString("Filter Value", selectedFilterModel.status.toString())
                bettingViewModel.logAnalyticsEvent("FZ – Your bets filter", params)
            }
        }


        // The current model is passed as a fresh Serializable argument on every open, so the
        // dialog always starts from the filter that is active right now.
        filterIconImage.setOnClickListener {
            val params = Bundle()
            params.putString("Interaction Area", "Filter")
            params.putString("Interaction Name", "Button Clicked")
            bettingViewModel.logAnalyticsEvent("FZ – Bets Area", params)
            val bundle = Bundle()
            bundle.putSerializable("bettingFilterData", selectedFilterModel)
            bettingFilterDialogFragment.arguments = bundle
            bettingFilterDialogFragment.show(
                childFragmentManager,
                "BettingFilterDialogFragment"
            )
        }


        /**
         * ----------------- Setup viewModel-------------------------------
         */
        //explicit scoping
        bettingOpenFragmentViewModel =
            ViewModelProviders.of(activity as FragmentActivity)
                .get(BettingOpenFragmentViewModel::class.java)
        // Both view models are scoped to the activity, so they are shared with its other fragments
        // and outlive this view. The lambdas above can use these fields safely because they only
        // run after user actions, which happen after this assignment.
        bettingViewModel =
            ViewModelProviders.of(activity as FragmentActivity).get(BettingViewModel::class.java)

        // The observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed.
        // Re-registering it after recreation delivers the LiveData's latest value, if it holds
        // one.
        bettingOpenFragmentViewModel.openTickets.observe(
            viewLifecycleOwner,
            Observer {
                println("List response came")

                //Hiding the loading icon
                clockProgressBar.visibility = View.GONE
                openBetAdapter.openSettledTicketModelList = it.items.toList()
                openBetAdapter.notifyDataSetChanged()
                // For an empty result, the filter controls are hidden only when no chips exist. A
                // filter that matches nothing therefore stays visible and can still be changed or
                // removed.
                if (it.items.toList().isEmpty()) {
                    informationLayout.visibility = View.VISIBLE
                    if (filterChipsGroup.childCount == 0) {
                        filterChipsGroup.visibility = View.GONE
                        filterIconImage.visibility = View.GONE
                        filterIconText.visibility = View.GONE
                    }
                } else {
                    informationLayout.visibility = View.GONE
                    filterChipsGroup.visibility = View.VISIBLE
                    filterIconImage.visibility = View.VISIBLE
                    filterIconText.visibility = View.VISIBLE

                }



            })

        //fetching data
        val fetchedSelectedFilter = bettingViewModel.openBetFilter
        // A restored filter only rebuilds the chips and starts no fetch. The list relies on the
        // value the activity-scoped openTickets already holds, which the observer above receives.
        if (fetchedSelectedFilter != null) {
            //Filter is active
            selectedFilterModel = fetchedSelectedFilter
            selectedFilterList.clear()
            removeAllChips()

            selectedFilterList.addAll(selectedFilterModel.betType)

            selectedFilterList.addAll(selectedFilterModel.status)


            if (selectedFilterList.size > 0) {
                setTag(selectedFilterList)
            }
        } else {
            //Filter is not active
            clockProgressBar.visibility = View.VISIBLE
            bettingOpenFragmentViewModel.fetchOpenTickets(authToken, 1, 40)
        }


        //Refetching the tickets once registration is done
        bettingViewModel.getRegistrationDone().observe(viewLifecycleOwner, Observer {
            // The token is rebuilt from preferences before refetching. The choice between a
            // filtered and an unfiltered fetch looks only at betType and status, which matches the
            // rule used in removeFilterTagFromModel.
            if (it == "done") {
                val loginPrefs: SharedPreferences? =
                    context?.getSharedPreferences("BETTING_PREFERENCES", Context.MODE_PRIVATE)
                authToken = ""
                if (loginPrefs != null) {
                    authToken =
                        BettingAPI.getBearerDemoString(
                            loginPrefs.getString("bettingLoginToken", "").toString()
                        )
                }
                /**
                 * ----------------- Fetching data -----------------------------
                 */
                if (selectedFilterModel.betType.size == 0 && selectedFilterModel.status.size == 0) {
                    //Filter is not selected
                    clockProgressBar.visibility = View.GONE
                    clockProgressBar.visibility = View.VISIBLE


                    // The loader ends up visible here and stays that way until the openTickets
                    // observer hides it.
                    bettingOpenFragmentViewModel.fetchOpenTickets(authToken, 1, 40)
                } else {

                    //Hiding the loading icon
                    clockProgressBar.visibility = View.GONE
                    clockProgressBar.visibility = View.VISIBLE
                    //Filter is selected
                    bettingOpenFragmentViewModel.fetchFilteredOpenTickets(
                        authToken,
                        selectedFilterModel
                    )

                }


            }
        })
    }


    /**
     * Adds one chip per entry and never clears the group itself, so callers run removeAllChips
     * first. Closing a chip removes its label from tagList, removes the view, and then updates the
     * model and refetches.
     */
    private fun setTag(tagList: ArrayList<String>) {
        tagList.forEach { tagName ->
            val chipsItem = Chip(requireActivity())
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f,
                resources.displayMetrics
            )
            chipsItem.setPadding(0, 0, 0, 0)
            chipsItem.closeIconStartPadding = 0f
            chipsItem.closeIconEndPadding = 0f
            chipsItem.closeIconSize = 30f
            chipsItem.setBackgroundColor(Color.parseColor("#D8D8D8"))
            chipsItem.text = tagName
            chipsItem.textSize = 12f
            chipsItem.chipCornerRadius = 15f
            chipsItem.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            chipsItem.setCloseIconResource(R.drawable.ic_bet_chip_delete)
            chipsItem.isCloseIconEnabled = true
            chipsItem.setOnCloseIconClickListener {
                tagList.remove(tagName)
                filterChipsGroup.removeView(chipsItem)
                removeFilterTagFromModel(tagName)
            }
            filterChipsGroup.addView(chipsItem)
        }
    }

    /**
     * Only the first category that contains the tag loses it, checked in the order betType,
     * status, month. A label present in both betType and status is therefore removed from betType
     * only.
     */
    private fun removeFilterTagFromModel(tagName: String) {
        if (selectedFilterModel.betType.contains(tagName)) {
            //Need to remove from betType
            selectedFilterModel.betType.remove(tagName)
        } else if (selectedFilterModel.status.contains(tagName)) {
            //Need to remove from status
            selectedFilterModel.status.remove(tagName)
        } else if (selectedFilterModel.month.contains(tagName)) {
            //Need to remove from month
            selectedFilterModel.month.remove(tagName)
        }
        // Month is not considered here. Once betType and status are both empty, the shared filter
        // is cleared and the list falls back to the unfiltered fetch. Otherwise the remaining
        // model is sent as a filtered fetch.
        if (selectedFilterModel.betType.size == 0 && selectedFilterModel.status.size == 0) {
            //Need to remove from model entirely
            //and also need to remove from viewModel
            bettingViewModel.openBetFilter = null
            //newFetch need to be make
            clockProgressBar.visibility = View.VISIBLE
            bettingOpenFragmentViewModel.fetchOpenTickets(authToken, 1, 40)
        } else {
            clockProgressBar.visibility = View.VISIBLE
            //Refetching with the remaining filters
            bettingOpenFragmentViewModel.fetchFilteredOpenTickets(
                authToken,
                selectedFilterModel
            )
        }
    }

    private fun removeAllChips() {

        // Clears only the chip views. selectedFilterList must be cleared separately by the caller,
        // as both rebuild paths above do.
        filterChipsGroup.removeAllViews()
    }


}
