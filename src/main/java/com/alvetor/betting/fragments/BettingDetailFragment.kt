/*
 * Shows the detail screen for one betting ticket, picked by a pool id from the fragment arguments,
 * and lets the user sell part of the bet through a cash-out slider. onViewCreated binds the views
 * and sets up the tabs on a ViewPager. It then reads a login token from shared preferences and
 * asks BettingDetailViewModel for the ticket detail. The ticketDetail observer stores each
 * response in ticketDetail and rebuilds the headline, the winnings lists and the cash-out card.
 * Confirming a cash-out sends an accept request, and a 200 response reloads the ticket detail, so
 * the same observer runs again and rebuilds the whole screen. Whether a prize is still won is
 * worked out on the device, by comparing the ticket's selections string with each prize's
 * path_selections.
 */
package com.alvetor.betting.fragments

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.arsenal.utils.EnhancedWrapContentViewPager
import com.alvetor.arsenal.widgets.ClockProgressBar
import com.alvetor.betting.adapters.BetDetailFragmentAdapter
import com.alvetor.betting.adapters.BetDetailYourWinningAdapter
import com.alvetor.betting.adapters.BettingDetailBetWinAdapter
import com.alvetor.betting.adapters.BettingDetailDistributionAdapter
import com.alvetor.betting.model.CashOutOfferAccept
import com.alvetor.betting.model.CashOutOfferResponse
import com.alvetor.betting.model.Prizes
import com.alvetor.betting.model.TicketDetailResponse
import com.alvetor.betting.network.BettingAPI
import com.alvetor.betting.utils.convertServerTimeToLocalEstimated
import com.alvetor.betting.viewmodel.BettingDetailViewModel
import com.alvetor.betting.viewmodel.BettingViewModel
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Needs a "poolId" argument, which newInstance supplies; onViewCreated reads it with a non-null
 * assertion.
 */
class BettingDetailFragment() : Fragment() {

    lateinit var viewPager: EnhancedWrapContentViewPager
    lateinit var clock_progress_bar: ClockProgressBar
    lateinit var betDetailFragmentAdapter: BetDetailFragmentAdapter
    lateinit var betDetailTitle: TextView
    lateinit var betDetailAmount: TextView
    lateinit var betCreatedTime: TextView
    lateinit var cashOutActionButton: Button
    lateinit var cashOutActionContainer: RelativeLayout
    lateinit var winBetMainTitleContainer: LinearLayout
    lateinit var betWinTitle: TextView
    lateinit var cashOutActionButtonContainer: LinearLayout
    lateinit var cashOutConformationContainer: LinearLayout
    lateinit var confirmCashOutText: TextView
    lateinit var btnCancelCashOut: Button
    lateinit var btnConfirmCashOut: Button

    lateinit var yourWinTableView: RecyclerView
    lateinit var yourWinningRecyclerView: RecyclerView
    lateinit var yourWinUnitTableTitles: LinearLayout
    lateinit var yourWiningTextView: TextView

    lateinit var betDetailCashOutLabel: TextView
    lateinit var betDetailCashOutPrice: TextView
    lateinit var betDetailYourWinningAdapter: BetDetailYourWinningAdapter
    lateinit var bettingDetailBetWinAdapter: BettingDetailBetWinAdapter
    lateinit var bettingDetailDistributionAdapter: BettingDetailDistributionAdapter
    lateinit var cashoutCardContainer: CardView
    lateinit var cashOutBlueBackGround: RelativeLayout
    lateinit var tabLayout: TabLayout
    lateinit var topBarContainer: RelativeLayout
    lateinit var freeplayTag: ImageView
    lateinit var cashoutPrimaryColorBg: View

    lateinit var cashoutSlider: Slider

    lateinit var bettingDetailViewModel: BettingDetailViewModel
    lateinit var bettingViewModel: BettingViewModel

    /**
     * Set from the arguments in onViewCreated and sent as a string to every getTicketDetail call.
     */
    var poolId: Long = 0
    /**
     * Assigned in onViewCreated before the first request; it is an empty string when the fragment
     * has no context.
     */
    lateinit var authToken :String

    var tabNameArray = arrayOf("Selections", "Pool breakdown")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.betting_detail_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getLong on a Bundle returns 0 for a missing key, so only a missing arguments Bundle
        // makes this throw.
        poolId = arguments?.getLong("poolId")!!

        cashoutCardContainer = view.findViewById(R.id.cashOutActionCard)
        cashoutSlider = view.findViewById(R.id.cashOutValueSlider)
        tabLayout = view.findViewById(R.id.tabLayout2)
        topBarContainer =view.findViewById(R.id.topBarContainer)
        freeplayTag = view.findViewById(R.id.freeplayTag)
        cashoutPrimaryColorBg=view.findViewById(R.id.cashoutPrimaryColorBg)

       // Scoped to the activity, so every fragment in that activity gets the same instance; here
       // it is used only to log analytics events.
       bettingViewModel = ViewModelProvider(requireActivity()).get(BettingViewModel::class.java)

        // Restyles tab labels on selection changes and logs each selected tab's text as an
        // analytics event.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {


                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val tabViews = java.util.ArrayList<View>()
                    // findViewsWithText collects only the views inside the tab that show the tab's
                    // own text, so just the label TextView is restyled.
                    tab?.view?.findViewsWithText(tabViews, tab.text, View.FIND_VIEWS_WITH_TEXT)
                    for (view in tabViews) {
                        if (view is TextView) {
                            TextViewCompat.setTextAppearance(view, R.style.TabLayoutBoldTextSize)
                        }
                    }

                    tab?.let {
                        val analyticsBundle = Bundle()
                        analyticsBundle.putString("Interaction Area", "Nav")
                        analyticsBundle.putString("Interaction Name", tab.text.toString())
                        bettingViewModel.logAnalyticsEvent("FZ – Bet detail",analyticsBundle)
                    }

                }


            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabViews = java.util.ArrayList<View>()
                tab?.view?.findViewsWithText(tabViews, tab.text, View.FIND_VIEWS_WITH_TEXT)
                for (view in tabViews) {
                    if (view is TextView) {
                        TextViewCompat.setTextAppearance(view, R.style.TabLayoutNormalTextSize)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }


        })
        viewPager = view.findViewById(R.id.viewPager2)
        betDetailTitle = view.findViewById(R.id.betDetailTitle)
        betDetailAmount = view.findViewById(R.id.betDetailTitle1)
        betCreatedTime = view.findViewById(R.id.betDetailTime)
        cashOutActionButton = view.findViewById(R.id.cashOutActionButton)
        cashOutBlueBackGround = view.findViewById(R.id.cashOutBlueBackGround)
        cashOutActionContainer = view.findViewById(R.id.cashOutActionContainer)
        clock_progress_bar = view.findViewById(R.id.clock_progress_bar)
        winBetMainTitleContainer = view.findViewById(R.id.winBetMainTitleContainer)
        betWinTitle = view.findViewById(R.id.betWinTitle)
        cashOutActionButtonContainer = view.findViewById(R.id.cashOutActionButtonContainer)
        cashOutConformationContainer = view.findViewById(R.id.cashOutConformationContainer)
        confirmCashOutText = view.findViewById(R.id.confirmCashOutText)
        btnCancelCashOut = view.findViewById(R.id.btnCancelCashOut)
        btnConfirmCashOut = view.findViewById(R.id.btnConfirmCashOut)
        yourWinUnitTableTitles = view.findViewById(R.id.yourWinUnitTableTitles)
        // This table and its titles stay hidden unless the pool is OFFICIAL and at least one prize
        // is still won.
        yourWinUnitTableTitles.visibility = View.GONE
        yourWinTableView = view.findViewById(R.id.yourWinTableView)
        yourWinTableView.visibility = View.GONE
        yourWiningTextView = view.findViewById(R.id.yourWiningTextLable)
        yourWinningRecyclerView = view.findViewById(R.id.yourWiningRecyclerView)
        betDetailCashOutLabel = view.findViewById(R.id.betDetailCashOutLabel)

        betDetailCashOutPrice = view.findViewById(R.id.betDetailCashOutPrice)

        yourWinningRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        yourWinTableView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        betDetailYourWinningAdapter = BetDetailYourWinningAdapter()
        bettingDetailBetWinAdapter = BettingDetailBetWinAdapter()
        yourWinTableView.adapter = bettingDetailBetWinAdapter
        yourWinningRecyclerView.adapter = betDetailYourWinningAdapter

        // Uses the child fragment manager, so the pages belong to this fragment's lifecycle.
        betDetailFragmentAdapter = BetDetailFragmentAdapter(childFragmentManager)
        viewPager.adapter = betDetailFragmentAdapter
        // setupWithViewPager builds the tabs from the adapter's page titles, so the tab listener
        // above sees those titles as tab text.
        tabLayout.setupWithViewPager(viewPager)

        cashoutSlider.labelBehavior = LabelFormatter.LABEL_FLOATING
        // The slider value is a percentage, and the label shows that share of the offer amount in
        // GBP. For example, value 40 with offer amount 25.0 gives 40 × 25 / 100 = 10, shown as
        // 10.00 with the pound sign. The label reads ticketDetail and its offer with non-null
        // assertions.
        cashoutSlider.setLabelFormatter { value: Float ->
            val format = NumberFormat.getCurrencyInstance()
            format.maximumFractionDigits = 2
            format.currency = Currency.getInstance("GBP")
            return@setLabelFormatter format.format(value * ticketDetail!!.offer!!.amount/100)

        }

        var preferences: SharedPreferences? = context?.getSharedPreferences("BETTING_PREFERENCES", Context.MODE_PRIVATE)
        // A missing token falls back to an empty string before it is passed to
        // BettingAPI.getBearerDemoString.
        authToken= if(preferences!=null) BettingAPI.getBearerDemoString(preferences.getString("bettingLoginToken", "").toString()) else ""
        // Scoped to this fragment, unlike bettingViewModel.
        bettingDetailViewModel = ViewModelProvider(this).get(BettingDetailViewModel::class.java)

        // Runs on every posted ticket detail, including the reload after a successful cash-out, so
        // each view's visibility and text is set again on every run.
        bettingDetailViewModel.ticketDetail.observe(viewLifecycleOwner, Observer {
            clock_progress_bar.visibility = View.GONE
            ticketDetail =it
            betDetailAmount.visibility = View.VISIBLE


            // Puts the WIN prizes first and the rest after, each group in server order. The find
            // in the IN_PLAY branch returns the first won prize in this list, so a won WIN prize
            // takes priority over the others.
            var prizesArray: ArrayList<Prizes> = ArrayList()
            for (prize in ticketDetail!!.pool.prizes) {
                if(prize.prize_type_code =="WIN")prizesArray.add(prize)
            }
            for (prize in ticketDetail!!.pool.prizes) {
                if(prize.prize_type_code !="WIN")prizesArray.add(prize)
            }
            // For a settled pool, the table lists only the prizes for which getUserPrizeStatus
            // returns true.
            if(ticketDetail!!.pool.status == "OFFICIAL"){

                if(getUserPrizeStatus(ticketDetail!!,prizesArray).values.contains(true)){
                    yourWinUnitTableTitles.visibility =View.VISIBLE
                    yourWinTableView.visibility=View.VISIBLE
                    bettingDetailBetWinAdapter.ticketDetailResponse = ticketDetail!!
                    val wonPrizeMapStatus=getUserPrizeStatus(ticketDetail!!,prizesArray).filter {it.value==true}.mapKeys { it.key }
                    bettingDetailBetWinAdapter.winPrizeArray = wonPrizeMapStatus.keys.toList()
                    bettingDetailBetWinAdapter.notifyDataSetChanged()

                }else{
                    winBetMainTitleContainer.visibility = View.GONE
                    yourWinUnitTableTitles.visibility =View.GONE
                    yourWinTableView.visibility=View.GONE

                }

            }
            // getPoolName returns an empty string for pool type codes it does not handle.
            betDetailTitle.text = getPoolName(ticketDetail!!.pool.type_code,ticketDetail!!.pool.name)
            betDetailAmount.text = getFormattedAmount(ticketDetail!!.pool.headline_prize)
            betCreatedTime.text = convertServerTimeToLocalEstimated(ticketDetail!!.created_at)

            println("Offer")
            // The cash-out card is built only when the pool allows offers and the ticket has one.
            // Otherwise the whole container is hidden.
            if (ticketDetail!!.pool.has_offers &&  ticketDetail!!.offer !=null) {
                setCashOutCardDetail(ticketDetail!!)
                if(ticketDetail!!.is_free_play){
                    // Free-play tickets get a different card background colour.
                    cashoutPrimaryColorBg.setBackgroundColor(Color.parseColor("#FFD900"))
                }
            } else {

                cashOutActionContainer.visibility = View.GONE
            }
            // The list of earlier partial sales is shown only when there is at least one.
            if(ticketDetail!!.offer_transactions.isNotEmpty()){
                yourWiningTextView.visibility =View.VISIBLE
                yourWinningRecyclerView.visibility =View.VISIBLE
                betDetailYourWinningAdapter.offerTransactions = ticketDetail!!.offer_transactions
                betDetailYourWinningAdapter.notifyDataSetChanged()


            }else{
                yourWiningTextView.visibility =View.GONE
                yourWinningRecyclerView.visibility =View.GONE
            }

            val wonPrizeMapStatus=getUserPrizeStatus(ticketDetail!!,prizesArray).filter {it.value==true}.mapKeys { it.key }

            if(wonPrizeMapStatus.keys.toList().isNotEmpty()){
                val wonPrizeTotalAmount =getUserPrizeStatus(ticketDetail!!,prizesArray).filter {it.value==true}.mapKeys { it.key }.keys.toList().map { it.amount }
            }
            if(ticketDetail!!.offer_transactions.isNotEmpty()){
                val soldAmount=ticketDetail!!.offer_transactions.map{it.amount_sold}
            }


            // A provisional headline for settled pools; the OFFICIAL branch further down sets it
            // again from customer_winnings.
            if(ticketDetail!!.pool.status == "OFFICIAL"){

                if(getUserPrizeStatus(ticketDetail!!,prizesArray).values.contains(true)){
                    betDetailAmount.text =  getFormattedAmount(ticketDetail!!.pool.headline_prize)
                }else{
                    betDetailAmount.text =  "Better luck next time"
                }

            }

            // Restyles the top bar and headline texts for free-play tickets. These are never reset
            // for paid tickets, which works because each ticket opens in its own fragment
            // instance.
            if(ticketDetail!!.is_free_play){
                topBarContainer.setBackgroundResource(R.drawable.freeplay_betdetail_small_bg)
                freeplayTag.visibility = View.VISIBLE
                betDetailTitle.setTextColor(Color.parseColor("#630127"))
                betDetailAmount.setTextColor(Color.parseColor("#630127"))
                betCreatedTime.setTextColor(Color.parseColor("#630127"))

            }


            // Sets the headline and the winnings banner by pool status: IN_PLAY, OFFICIAL, or any
            // other status.
            if(ticketDetail!!.pool.status == "IN_PLAY"){

                val userPrizeStatus = getUserPrizeStatus(ticketDetail!!, prizesArray)
                val wonPrizeMapStatus = userPrizeStatus.filter { it.value == true }.mapKeys { it.key }

                // Some prize is still reachable and at least one leg has an official result.
                if (wonPrizeMapStatus.keys.toList().isNotEmpty() && (ticketDetail!!.pool.legs.any { it.official })) {
                    val wonPrize = prizesArray.find { userPrizeStatus[it] == true }

                    if (wonPrize != null) {
                        if (wonPrize.prize_type_code != "WIN") {
                            // The part after "_N" is the number of legs the prize lets the user
                            // miss. With leg_num 6 and a suffix of 1, prizeWinLeg is 5, so the
                            // text reads "5 of 6 Playing for" the prize amount × fx_rate.
                            val legName = wonPrize.prize_type_code.split("_N")

                            val prizeWinLeg =
                                ticketDetail!!.pool?.leg_num?.minus(
                                    legName[1].toInt())
                            betDetailAmount.text =
                                "%d of %d Playing for %s".format(
                                    prizeWinLeg,
                                    ticketDetail!!.pool?.leg_num,
                                    getFormattedAmount(wonPrize.amount.times(ticketDetail!!.fx_rate))
                                )
                        } else {

                            // A WIN prize allows no missed legs, so the count is the full leg_num,
                            // for example "6 of 6".
                            betDetailAmount.text =
                                "%d of %d Playing for %s".format(
                                    ticketDetail!!.pool?.leg_num,
                                    ticketDetail!!.pool?.leg_num,
                                    getFormattedAmount(wonPrize.amount.times(ticketDetail!!.fx_rate))
                                )

                        }
                    }

                }else if (!(ticketDetail!!.pool.legs.any { it.official  })) {

                    // Before any leg is official, the headline shows headline_prize × stake across
                    // all legs.
                    betDetailAmount.text =
                        "%d of %d Playing for %s".format(
                            ticketDetail!!.pool?.leg_num,
                            ticketDetail!!.pool?.leg_num,
                            getFormattedAmount(
                                ticketDetail!!.pool!!.headline_prize.times(ticketDetail!!.stake)
                            )
                        )

                }else{
                    // Some legs are official and no prize can still be won.
                    betDetailAmount.text = "Better luck next time"
                }
                // Sums amount_sold over all earlier sales. For example, 3.0 + 4.5 = 7.5 shows the
                // banner "you’ve cashed out" with 7.50; a total of 0 hides the banner.
                if(ticketDetail!!.offer_transactions.isNotEmpty()){
                    val soldAmount=ticketDetail!!.offer_transactions.map{it.amount_sold}
                    val soldTotalAmount= soldAmount.sum()

                    if(soldTotalAmount >0){
                        winBetMainTitleContainer.visibility = View.VISIBLE
                        yourWiningTextView.visibility = View.VISIBLE
                        betWinTitle.text="Congratulations, you’ve cashed out: %s"
                            .format(getFormattedAmount(soldTotalAmount))
                    }else{
                        winBetMainTitleContainer.visibility = View.GONE
                    }
                }
            }else if(ticketDetail!!.pool.status == "OFFICIAL"){
                // The won total adds the money from earlier partial sales to the settled winnings.
                // For example, winnings 12.5 plus sales of 3.0 and 4.5 shows 20.00. The headline
                // is then hidden and cleared, because the banner carries the amount.
                if(ticketDetail!!.customer_winnings >0){
                    var winningAmount=ticketDetail!!.customer_winnings
                    if(ticketDetail!!.offer_transactions.isNotEmpty()){
                        val soldAmount=ticketDetail!!.offer_transactions.map{it.amount_sold}
                        winningAmount=winningAmount+soldAmount.sum()
                    }
                    winBetMainTitleContainer.visibility = View.VISIBLE
                    yourWiningTextView.visibility = View.VISIBLE
                    betWinTitle.text=
                        "Congratulations, you’ve won: %s"
                            .format(getFormattedAmount(winningAmount))
                    betDetailAmount.visibility = View.GONE
                    betDetailAmount.text = ""
                }else{
                    winBetMainTitleContainer.visibility = View.GONE
                    betDetailAmount.text = "Better luck next time"
                }
            }else{

                // Any status other than IN_PLAY or OFFICIAL shows the full leg count and
                // headline_prize × stake.
                betDetailAmount.text =
                    "%d of %d Playing for %s".format(
                        ticketDetail!!.pool?.leg_num,
                        ticketDetail!!.pool?.leg_num,
                        getFormattedAmount(
                            ticketDetail!!.pool!!.headline_prize.times(ticketDetail!!.stake)
                        )
                    )
            }




        })

        // A 200 code reloads the ticket detail, so the spinner shown at confirmation stays up
        // until the reload's observer hides it. Any other code only hides the spinner.
        bettingDetailViewModel.cashOutOfferResponse.observe(viewLifecycleOwner,
            object : Observer<CashOutOfferResponse> {
                override fun onChanged(t: CashOutOfferResponse) {
                    if (t.code == 200) {
                       bettingDetailViewModel.getTicketDetail(authToken,poolId.toString())
                    } else {
                        clock_progress_bar.visibility = View.GONE
                    }
                }
            })

        // The first load. The spinner is shown here and hidden by the ticketDetail observer.
        clock_progress_bar.visibility = View.VISIBLE
        bettingDetailViewModel!!.getTicketDetail(authToken,poolId.toString())

    }

    /**
     * The latest ticket detail response, written only by the observer. The slider label formatter
     * and the confirm button read it.
     */
    var ticketDetail: TicketDetailResponse? = null

    /**
     * Swaps the short prefix of the pool name for a long label by pool type code. For example, a
     * CORRECT_SCORE pool named "CS Final" becomes "Correct Score - Final". Any other code returns
     * an empty string.
     */
    fun getPoolName(poolCode: String, poolName:String): String {
        var name = ""
        when(poolCode){
            "CORRECT_SCORE"-> name = poolName.replace("CS ","Correct Score - ")
            "HDA"-> name = poolName.replace("1X2 ","Home Draw Away - ")
            "BTTS"-> name = poolName.replace("BTTS ","Both Teams to Score - ")
        }
        return  name;
    }

    /**
     * Formats in the device's default locale with at most two decimals, but always in GBP; the
     * locale decides where the symbol and separators go.
     */
    fun getFormattedAmount(value: Double): String {
        val format = NumberFormat.getCurrencyInstance()
        format.maximumFractionDigits = 2
        format.currency = Currency.getInstance("GBP")
        return format.format(value)
    }

    /**
     * Called on each ticket load that has an offer. It resets the card to the button state, places
     * the slider at the share still unsold, and wires the sell flow to ticketDetailResponse.
     */
    fun setCashOutCardDetail(ticketDetailResponse: TicketDetailResponse) {
        cashOutActionContainer.visibility = View.VISIBLE
        cashOutActionButtonContainer.visibility = View.VISIBLE
        cashOutConformationContainer.visibility = View.GONE
        var soldedAmount: Double =0.0
        if(ticketDetailResponse.offer_transactions.isNotEmpty()){
            // Sold fractions are summed and turned into a percentage. For example, 0.2 + 0.3 gives
            // 50, so remainingPer is 50. reduce needs a non-empty list, which the guard above
            // ensures.
            soldedAmount= ticketDetailResponse.offer_transactions.map{it.amount_sold_fraction}.reduce { acc, d -> acc + d } *100

        }
        val remainingPer=100 - soldedAmount
        // The price label shows the full offer_amount, whatever the slider position.
        val cashOutPrice = ticketDetailResponse.offer_amount.toDouble()
        betDetailCashOutPrice.text = getFormattedAmount(cashOutPrice)
        // Clears listeners first because this runs again after every reload. Otherwise the
        // listeners would pile up and log each slider move more than once.
        cashoutSlider.clearOnChangeListeners()
        cashoutSlider.clearOnSliderTouchListeners()
        cashoutSlider.apply {
            // The slider works in steps of 10 percent and starts at the unsold share.
            stepSize = 10f
            valueFrom = 0f
            valueTo = 100f
            value =  remainingPer.toFloat()
        }
        // The first button label. For example, slider 50 with offer amount 30.0 gives 15.00.
        var cashOutFormattedPrice =
            "Confirm cash out for: %s"
                .format(getFormattedAmount((cashoutSlider.value) * (ticketDetailResponse.offer!!.amount) / 100))

        cashOutActionButton.text = cashOutFormattedPrice
        // Every value change rewrites the button label and logs the new cash-out amount as an
        // analytics event.
        cashoutSlider.addOnChangeListener { _, _, _ ->
            val cashOutCurrentPrice = cashoutSlider.value * ticketDetailResponse.offer!!.amount
            cashOutFormattedPrice =
                "Confirm cash out for: %s"
                    .format(
                        getFormattedAmount(
                            cashOutCurrentPrice / 100
                        )
                    )

            cashOutActionButton.text = cashOutFormattedPrice
            val analyticsBundle = Bundle()

            analyticsBundle.putString("Interaction Area", "Cash Out")
            analyticsBundle.putString(
                "Interaction Name",
                "Slide moved to %s".format(
                    getFormattedAmount(
                        (cashoutSlider.value) * (ticketDetailResponse.offer!!.amount) / 100
                    )
                )
            )
            bettingViewModel.logAnalyticsEvent("FZ – Bet detail",analyticsBundle)
        }
        // Swaps to the confirmation row and locks the slider until the user cancels or confirms.
        // The text shows the share with two decimals, for example "40.00%", and the matching
        // amount.
        cashOutActionButton.setOnClickListener {
            cashOutActionButtonContainer.visibility = View.GONE
            cashOutConformationContainer.visibility = View.VISIBLE
            confirmCashOutText.text =
                "Confirm %.2f%% partial cashout for %s".format(
                    cashoutSlider.value,
                    getFormattedAmount(
                        cashoutSlider.value * (ticketDetailResponse.offer!!.amount / 100)
                    )

                )
            cashoutSlider.isEnabled = false
            // Cancel and confirm listeners are set again on each click, so each click replaces the
            // earlier ones.
            btnCancelCashOut.setOnClickListener {
                cashOutConformationContainer.visibility = View.GONE
                cashOutActionButtonContainer.visibility = View.VISIBLE
                cashoutSlider.isEnabled = true
            }
            btnConfirmCashOut.setOnClickListener {

                // The amount is cut to two decimals, which are not rounded up. For example,
                // 12.3456 becomes "12.34". The second value is the chosen share as a fraction
                // (40 becomes "0.4"). The third is the share still unsold after this sale
                // (remainingPer 50 with slider 40 becomes "0.1").
                var acceptOfferData = CashOutOfferAccept(
                    BigDecimal.valueOf(ticketDetailResponse.offer!!.amount)
                        .multiply(BigDecimal.valueOf(cashoutSlider.value.toDouble()))
                        .movePointLeft(2)
                        .setScale(2, RoundingMode.DOWN).toPlainString(),
                    "${(cashoutSlider.value) / 100}",
                    "%.1f".format(Locale.US, (remainingPer.toFloat() - cashoutSlider.value) / 100)
                )
                // Shows the spinner until the cashOutOfferResponse observer reloads the ticket or
                // hides the spinner on failure.
                cashoutSlider.isEnabled = true
                clock_progress_bar.visibility = View.VISIBLE
                val analyticsBundle = Bundle()
                analyticsBundle.putString("Interaction Area", "Cash Out")
                analyticsBundle.putString("Interaction Name", "Confirm cash out")
                bettingViewModel.logAnalyticsEvent("FZ – Bet detail",analyticsBundle)

                // The offer id comes from the current ticketDetail field, while the amounts come
                // from the response this card was built with.
                bettingDetailViewModel.cashOutOfferAccept(
                    authToken,
                    ticketDetail!!.offer!!.id,
                    acceptOfferData
                )

            }
        }
        // The slider cannot be moved above the share of the bet that is still unsold
        cashoutSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}
            // On release, a value above the unsold share snaps back. For example, with
            // remainingPer 50, a drag to 70 becomes 50; that change fires the change listener,
            // which updates the button label.
            override fun onStopTrackingTouch(slider: Slider) {
                if (slider.value > remainingPer.toFloat()) slider.value =
                    remainingPer.toFloat()
            }
        })


    }
    // A prize counts as won when the number of unmatched legs does not exceed the losses the prize allows
    fun getUserPrizeStatus(ticketDetailResponse: TicketDetailResponse,prizesArray :ArrayList<Prizes>):Map<Prizes,Boolean>{
        // Both strings are split into legs by "/" and each leg into picks by ",", and the legs are
        // compared by position. A leg matches when any user pick appears in the prize's picks or
        // the prize leg contains "-". For example, user "1,2/X" against prize "2/1" has one
        // unmatched leg: a WIN prize (0 allowed) gives false, and a prize with suffix "_N1" gives
        // true.
        val userSelectionArray=ticketDetailResponse.selections.split("/")

        println("legUserSelection"+userSelectionArray)
        // Keyed by Prizes, so two prizes that are equal by equals share one entry. Prizes with
        // null path_selections are left out of the map, and callers treat the missing entry like
        // false.
        val userPrizeInfo:MutableMap<Prizes,Boolean> = mutableMapOf<Prizes,Boolean>()
        prizesArray.forEach {post ->
            if(post.path_selections ==null)return@forEach

            val prizeSelections=post.path_selections!!.split("/")
            println("prizeSelections"+prizeSelections)
            var prizeSelectionMatchUserSelectionInfo :ArrayList<Boolean> = ArrayList()
            for(i in 0..prizeSelections.size-1){
                // A prize leg with no user leg at the same position counts as unmatched.
                if(!userSelectionArray.isNullOrEmpty() && userSelectionArray.size>i){
                    println("prizeSelection1:- "+prizeSelections[i])
                    println("prizeSelection2:- "+userSelectionArray[i])
                    val prizePredictionValue=prizeSelections[i].split(",")
                    val payloadPredictionValue=userSelectionArray[i].split(",")
                    var predectionInfo :ArrayList<Boolean> = ArrayList()
                    payloadPredictionValue.forEach {
                        if(prizePredictionValue.contains(it)){
                            predectionInfo.add(true)
                        }else{
                            // A "-" in the prize leg matches any pick.
                            if(prizePredictionValue.contains("-")){
                                predectionInfo.add(true)
                            }else{
                                predectionInfo.add(false)

                            }

                        }
                    }
                    if(predectionInfo.contains(true)){
                        prizeSelectionMatchUserSelectionInfo.add(true)

                    }else{
                        prizeSelectionMatchUserSelectionInfo.add(false)

                    }
                    println("prizeSelectionMatchUserSelectionInfor"+prizeSelectionMatchUserSelectionInfo)

                }else{
                    prizeSelectionMatchUserSelectionInfo.add(false)

                }


            }

            println("prizeSelectionMatchUserSelectionOutFor"+prizeSelectionMatchUserSelectionInfo)


            // The allowed number of missed legs: 0 for WIN, otherwise the number after "_N".
            var prizeAllowFalseCount=getPrizeAllowLoseNumber(post,ticketDetailResponse)

            var  prizeSelectionFalseCount =0
            prizeSelectionMatchUserSelectionInfo.forEach {
                if(!it){
                    prizeSelectionFalseCount=prizeSelectionFalseCount+1

                }
            }
            println("prizeSelection False Count"+prizeSelectionFalseCount)
            println("prizeSelection allowed False Count "+prizeAllowFalseCount)


            // Equal counts still win. For example, 1 miss with 1 allowed gives true.
            if(prizeSelectionFalseCount <=prizeAllowFalseCount){
                userPrizeInfo.put(post,true)

            }else{
                userPrizeInfo.put(post,false)

            }


        }
         return userPrizeInfo
    }
    /**
     * For a non-WIN code, the text after "_N" is read as an Int. A code without "_N" gives a
     * one-element split, so index 1 throws; non-numeric text throws NumberFormatException.
     */
    fun getPrizeAllowLoseNumber(prize: Prizes, ticketDetailResponse: TicketDetailResponse):Int{

        var loseNumber=0
        if(prize.prize_type_code != "WIN"){
            val pattern = "_N"
            loseNumber= prize.prize_type_code.split(pattern)[1].toInt()
        }

        return loseNumber

    }


    companion object {
        @JvmStatic
        fun newInstance(poolId: Long): BettingDetailFragment {
            return BettingDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong("poolId", poolId)
                }
            }
        }
    }


}
