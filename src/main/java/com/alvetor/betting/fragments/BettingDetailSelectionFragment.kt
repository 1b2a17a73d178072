/*
 * Shows the details of one betting ticket: its legs, the stake line, the total cost, a free-play
 * or normal footer, the ticket reference, and, when it applies, a prize distribution list and the
 * pool column titles. onViewCreated binds the views and creates the two list adapters. It then
 * takes one view model from the parent fragment and one from the activity, wires leg clicks to
 * analytics and navigation, and observes the parent's ticketDetail. Each emitted response runs
 * onTicketDetail, which redraws everything. Prize eligibility comes from getUserPrizeStatus, which
 * compares the ticket's slash-separated leg picks with each prize's path and checks the mismatch
 * count against the allowance from getPrizeAllowLoseNumber.
 */
package com.alvetor.betting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvetor.arsenal.R
import com.alvetor.betting.adapters.BettingDetailDistributionAdapter
import com.alvetor.betting.adapters.BettingDetailSelectionLegAdapter
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.model.BetResultStatusFilter
import com.alvetor.betting.model.PoolLegs
import com.alvetor.betting.model.Prizes
import com.alvetor.betting.model.TicketDetailResponse
import com.alvetor.betting.viewmodel.BettingDetailViewModel
import com.alvetor.betting.viewmodel.BettingViewModel

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Currency
import java.util.LinkedHashMap

class BettingDetailSelectionFragment: Fragment() {

    /**
     * Taken from the activity, so it carries the selected leg and navigation state beyond this
     * fragment; set in onViewCreated, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bettingViewModel: BettingViewModel
    /**
     * Taken from the parent fragment, so this child reads the same ticketDetail that the parent
     * owns.
     */
    lateinit var bettingDetailViewModel: BettingDetailViewModel
    lateinit var betSelectionRecyclerView: RecyclerView
    lateinit var poolDistributionRecyclerView: RecyclerView
    lateinit var poolTitleContainer: RelativeLayout
    lateinit var poolTitleContainerBtts: RelativeLayout
    lateinit var homeTitle: TextView
    lateinit var drawTitle: TextView
    lateinit var awayTitle: TextView
    lateinit var normalBetContainer: RelativeLayout
    lateinit var freeplayFooterContainer: RelativeLayout
    lateinit var poolDbTitleContainer: LinearLayout
    lateinit var betDetailSelectionAdapter: BettingDetailSelectionLegAdapter
    lateinit var bettingDetailDistributionAdapter: BettingDetailDistributionAdapter


    lateinit var betLineValue: TextView
    lateinit var betTotalStackValue: TextView
    lateinit var betNoValue: TextView

    companion object {

        /**
         * Takes no arguments because the ticket arrives through the parent's view model, not
         * through a Bundle.
         */
        @JvmStatic
        fun newInstance()= BettingDetailSelectionFragment()
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.betting_selection_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        betSelectionRecyclerView = view.findViewById<RecyclerView>(R.id.betSelectionRecyclerView)

        poolTitleContainer = view.findViewById<RelativeLayout>(R.id.poolTitleContainer)
        poolDistributionRecyclerView = view.findViewById<RecyclerView>(R.id.poolDistributionRecyclerView)

        betSelectionRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        poolDistributionRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        betDetailSelectionAdapter = BettingDetailSelectionLegAdapter()
        bettingDetailDistributionAdapter = BettingDetailDistributionAdapter()

        betSelectionRecyclerView.adapter = betDetailSelectionAdapter
        poolDistributionRecyclerView.adapter = bettingDetailDistributionAdapter

        betLineValue = view.findViewById<TextView>(R.id.totalLineValue)
        betTotalStackValue = view.findViewById<TextView>(R.id.totalStackValue)
        betNoValue = view.findViewById<TextView>(R.id.betNoLabelValue)

        poolTitleContainer = view.findViewById<RelativeLayout>(R.id.poolTitleContainer)
        poolTitleContainerBtts = view.findViewById<RelativeLayout>(R.id.poolTitleContainerBtts)
        homeTitle = view.findViewById<TextView>(R.id.homeTitle)
        drawTitle = view.findViewById<TextView>(R.id.drawTitle)
        awayTitle = view.findViewById<TextView>(R.id.awayTitle)


        normalBetContainer = view.findViewById<RelativeLayout>(R.id.normalBetContainer)
        freeplayFooterContainer = view.findViewById<RelativeLayout>(R.id.freeplayFooterContainer)

        poolDbTitleContainer = view.findViewById<LinearLayout>(R.id.poolDbTitleContainer)


        // requireParentFragment throws IllegalStateException if this fragment is not hosted as a
        // child fragment.
        val parentFragment = requireParentFragment()
        bettingDetailViewModel = ViewModelProvider(parentFragment).get(BettingDetailViewModel::class.java)

        bettingViewModel = ViewModelProvider(requireActivity()).get(BettingViewModel::class.java)



        // A null leg is ignored. Otherwise an analytics event is logged with the leg's order, for
        // example leg_order 3 gives "Leg 3", and then the app navigates to match stats.
        betDetailSelectionAdapter.setItemSelectionCallback { poolLegs: PoolLegs? ->

            if (poolLegs != null) {
                val bundle = Bundle()
                val interactionName = "Stats button Clicked"
                bundle.putString("Interaction Name", interactionName)

                val interactionArea = String.format("Leg %d", poolLegs.leg_order)
                bundle.putString("Interaction Area", interactionArea)

                bettingViewModel.logAnalyticsEvent("FZ \u2013 Bet detail", bundle)

                // Any exception from the navigation calls is printed and dropped, so a bad leg
                // does not crash the click.
                try {
                    // A leg counts as not started only when its event status is neither IN_PLAY
                    // nor OFFICIAL and its official flag is false. Every other leg goes to the
                    // finished or in-play stats screen, with the leg passed under "poolLegs",
                    // which is why PoolLegs must be Serializable.
                    if (poolLegs.sport_event.status != BetResultStatusFilter.IN_PLAY.value && poolLegs.sport_event.status != BetResultStatusFilter.OFFICIAL.value && !poolLegs.official) {
                        bettingViewModel.setSelectedLeg(poolLegs)
                        bettingViewModel.setBettingNavigationState(BettingNavigationState.YOUR_BETS_MATCH_STATS_FOR_NOT_STARTED_LEG)
                    } else {
                        bettingViewModel.setSelectedLeg(poolLegs)
                        val legBundle = Bundle()
                        legBundle.putSerializable("poolLegs", poolLegs)
                        bettingViewModel.setBettingNavigationState(BettingNavigationState.YOUR_BETS_MATCH_STATS_FOR_FINISHED_OR_IN_PLAY_LEGS, legBundle)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and a
        // recreated view gets the latest ticket again.
        bettingDetailViewModel.ticketDetail.observe(viewLifecycleOwner) { response->
            onTicketDetail(response)
        }
    }

    private fun onTicketDetail(response: TicketDetailResponse) {

        // The leg adapter gets the whole response and redraws every row, because each emission
        // replaces all the data.
        betDetailSelectionAdapter.ticketDetailResponse = response
        betDetailSelectionAdapter.notifyDataSetChanged()
        //Add Stake Line Value
        val formattedLineCount = response.lines
        val formattedAmount = response.stake
        // Lines and stake are joined by getFormattedLineText; for example 4 lines at 0.5 give "4 x
        // £0.50" in a UK locale.
        val lineText = getFormattedLineText(formattedLineCount, getFormattedAmount(formattedAmount))
        betLineValue.text = lineText

        //Add total cost
        betTotalStackValue.text = getFormattedAmount(response.cost)

        //Add Free Play or Real Stack
        if (response.is_free_play) {
            // Exactly one footer is visible: free-play tickets show the free-play footer and every
            // other ticket shows the normal one.
            normalBetContainer.visibility = View.GONE
            freeplayFooterContainer.visibility = View.VISIBLE
        }else {
            normalBetContainer.visibility = View.VISIBLE
            freeplayFooterContainer.visibility = View.GONE
        }

        //Add betting number
        betNoValue.text = response.merchant_ref


        //Distribution: WIN prizes first, then the rest
        val prizesArray = java.util.ArrayList<Prizes>()
        // Two passes put the WIN prizes first and the rest after, keeping the original order
        // inside each group; for example codes [A_N1, WIN, B_N2] become [WIN, A_N1, B_N2].
        val orderPrizes = response.pool.prizes

        for (eachPrize in orderPrizes) {
            if (eachPrize.prize_type_code == "WIN") {
                prizesArray.add(eachPrize)
            }
        }

        for (eachPrize in orderPrizes) {
            if (eachPrize.prize_type_code != "WIN") {
                prizesArray.add(eachPrize)
            }
        }


        //Bets distribution getting user status pool
        val userPrizeStatus = getUserPrizeStatus(response, prizesArray)
        val prizeMap: MutableMap<Prizes, Boolean> = LinkedHashMap()

        for ((key, value) in userPrizeStatus) {
            if (value) {
                prizeMap[key] = value
            }
        }

        val prizeCount = if (!prizeMap.keys.toList().isEmpty()) {
            //Array of approved prices to show how many prices were included in the bid
            // and calculate the price total amount
            var mapPrizeCount: Double? = 0.0
            val userPrizeStatus = getUserPrizeStatus(response, prizesArray)
            val prizeMap: MutableMap<Prizes, Boolean> = LinkedHashMap()

            for ((key, value) in userPrizeStatus) {
                if (value) {
                    prizeMap[key] = value
                }
            }
            for (item in prizeMap.keys.toList()) {
                mapPrizeCount = mapPrizeCount!! + item.amount
            }

            mapPrizeCount!!
        }else{
            0.0
        }


        //Pool offering values
        var offerCount = 0.0
        if (!response.offer_transactions.isEmpty()) {
            for (item in response.offer_transactions) {
                offerCount = offerCount + item.amount_sold
            }
        }


        //Bets distribution getting user status pool
        val prizeMapStatus = getUserPrizeStatus(response, prizesArray)
        // The flag is set only for OFFICIAL or IN_PLAY pools with fewer official legs than
        // leg_num. For example, 5 legs with 3 official give true, and all 5 official give false.
        var flagDetermineVoid = false
        if (response.pool.status == "OFFICIAL" || response.pool.status == "IN_PLAY") {

            val poolLegsList = response.pool.legs;
            val poolLegsOfficialFilter = poolLegsList.filter {
                it.official
            }

            //Get void bets value
            if (poolLegsOfficialFilter.size < response.pool.leg_num){
                flagDetermineVoid = true
            }else {
                flagDetermineVoid = false
            }

        }


        // The prize map is non-empty when at least one prize has path_selections, because
        // ineligible prizes stay in it as false. The distribution list is shown only for an
        // IN_PLAY pool with unofficial legs left, and the adapter gets the ordered prizes together
        // with the full true/false map.
        if ((!prizeMapStatus.isEmpty() && flagDetermineVoid && response.pool.status == "IN_PLAY")) {
            poolDbTitleContainer.visibility = View.VISIBLE
            poolDistributionRecyclerView.visibility = View.VISIBLE

            bettingDetailDistributionAdapter.ticketDetailResponse = response
            bettingDetailDistributionAdapter.prizeArray = prizesArray
            bettingDetailDistributionAdapter.prizeMap = prizeMapStatus.toMutableMap()
            bettingDetailDistributionAdapter.notifyDataSetChanged()

        } else {
            poolDbTitleContainer.visibility = View.GONE
            poolDistributionRecyclerView.visibility = View.GONE
        }


        //Pool Title
        if (response.pool.type_code == "HDA") {
            // HDA shows the main title row, BTTS shows its own row, and CORRECT_SCORE keeps the
            // main row but hides its home, draw and away labels. Any other type_code leaves both
            // rows as they were.
            poolTitleContainer.visibility = View.VISIBLE
            poolTitleContainerBtts.visibility = View.GONE

        }else if (response.pool.type_code == "BTTS") {
            poolTitleContainer.visibility = View.GONE
            poolTitleContainerBtts.visibility = View.VISIBLE

        }else if (response.pool.type_code == "CORRECT_SCORE") {
            poolTitleContainer.visibility = View.VISIBLE
            homeTitle.visibility = View.GONE
            drawTitle.visibility = View.GONE
            awayTitle.visibility = View.GONE

            poolTitleContainerBtts.visibility = View.GONE
        }


    }

    /**
     * For example, 2 and "£1.00" give "2 x £1.00".
     */
    fun getFormattedLineText(lineCount: Int, currencyText: String): String {
        return String.format("%d x %s", lineCount, currencyText)
    }

    /**
     * Every amount is shown in pounds sterling, while the symbol placement and separators follow
     * the device's default locale; for example 12.5 gives "£12.50" in a UK locale.
     */
    fun getFormattedAmount(value: Double): String {
        val format = NumberFormat.getCurrencyInstance()
        format.maximumFractionDigits = 2
        format.currency = Currency.getInstance("GBP")
        return format.format(value)
    }

   /**
    * Both the ticket selections and each prize path are split on "/" into one entry per leg and
    * compared by position. A leg matches when any comma-separated pick hits, and a prize is true
    * when its mismatch count is within its allowance. For example, "1/X/2" against a path of
    * "1/2/2" gives one mismatch, so a WIN prize is false and an "_N1" prize is true. Prizes with
    * null path_selections are left out of the map.
    */
   fun getUserPrizeStatus(ticketDetailResponse: TicketDetailResponse, prizesArray: ArrayList<Prizes>): Map<Prizes, Boolean> {
        val legSelection = ticketDetailResponse.selections.split("/").map {
            it
        }

        println("legUserSelection$legSelection")
        val userPrizeStatus = LinkedHashMap<Prizes, Boolean>()
        for (prize in prizesArray) {

            if (prize.path_selections == null) {
                continue
            }

            val pathSelection = prize.path_selections.split("/").map {
                it
            }

            println("prizeSelections$pathSelection")
            //validate leg match with prize selection order
            val matchUserSelectionInfor = arrayListOf<Boolean>()
            // A path position beyond the user's legs counts as a mismatch, while user legs beyond
            // the path are not checked at all.
            for (i in pathSelection.indices) {
                if (i < legSelection.size) {

                    println("prizeSelection1:- " + pathSelection[i])
                    println("prizeSelection2:- " + legSelection[i])

                    val prize1 = pathSelection[i].split(",").map {
                        it
                    }

                    val prize2 = legSelection[i].split(",").map {
                        it
                    }


                    //Check for each element
                    val containsAny = arrayListOf<Boolean>()
                    // List contains compares whole elements, so a prize leg holding a standalone
                    // "-" element accepts any pick. For example, user picks "1,X" against a prize
                    // leg "X" match through "X".
                    prize2.map {
                        if(prize1.contains(it)){
                            containsAny.add(true)
                        } else{
                            //Check double chance
                            if (prize1.contains("-")){
                                containsAny.add(true)
                            }else{
                                containsAny.add(false)
                            }
                        }
                    }


                    if(containsAny.contains(true)){
                        matchUserSelectionInfor.add(true)
                    } else{
                        matchUserSelectionInfor.add(false)
                    }


                    println("prizeSelectionMatchUserSelectionInfor$matchUserSelectionInfor")



                } else {
                    matchUserSelectionInfor.add(false)
                }
            }
            println("prizeSelectionMatchUserSelectionOutFor$matchUserSelectionInfor")

            //calculate the allowed false count in order to do prize validation
            val prizeAllowLoseNumber = getPrizeAllowLoseNumber(prize, ticketDetailResponse)

            val falseCount = matchUserSelectionInfor.filter {
                it == false
            }.size
            println("prizeSelection False Count$falseCount")
            println("prizeSelection allowed False Count $prizeAllowLoseNumber")

            if (falseCount <= prizeAllowLoseNumber) {
                //When it the prize eligibale
                userPrizeStatus[prize] = true
            } else {
                //When prize is not eligible
                userPrizeStatus[prize] = false
            }
        }
        return userPrizeStatus
    }


    //WIN allows no losing legs; other codes carry the allowed number after "_N"
    fun getPrizeAllowLoseNumber(prize: Prizes, ticketDetailResponse: TicketDetailResponse): Int {

      // For a non-WIN code, the text between the first "_N" and the next one is read as the
      // allowed number of losing legs; for example "X_N2" gives 2. A code without "_N" throws
      // IndexOutOfBoundsException, and a non-numeric suffix throws NumberFormatException.
      if (prize.prize_type_code != "WIN"){
          val prizeCodes = prize.prize_type_code.split("_N")
          return prizeCodes[1].toInt()
      }else{
          return 0
      }
    }



}
