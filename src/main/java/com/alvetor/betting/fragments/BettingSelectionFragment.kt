/*
 * Shows one pool's legs so the user can pick outcomes, choose a stake and place a ticket, either
 * as a paid bet or with a free-play token. onCreate reads its arguments in one of two shapes: a
 * back-navigation model when the screen is rebuilt after match stats, or separate keys, in which
 * case it seeds the stake from any token and starts a pool load. onViewCreated binds the views,
 * picks a list adapter by pool type code, wires the buttons and observes LiveData from two view
 * models. The activity-scoped BettingViewModel holds the stake, selections, user, smart pick,
 * price and pool details across screens; the fragment-scoped BetSelectionViewModel holds the pool
 * summary, the ticket request status and the stake value that drives prize text.
 * defaultStakePending links onCreate to the first successful pool load, which selects £2 once for
 * regular pools.
 */
package com.alvetor.betting.fragments

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.ToggleButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.BettingSelectionScreenLayoutBinding
import com.alvetor.betting.activity.BettingBTTSHelpDetail
import com.alvetor.betting.activity.BettingCSHelpDetail
import com.alvetor.betting.activity.BettingHDAHelpDetail
import com.alvetor.betting.adapters.BTTSListAdapter
import com.alvetor.betting.adapters.BaseBettingListAdapter
import com.alvetor.betting.adapters.CorrectScoreListAdapter
import com.alvetor.betting.adapters.HDAListAdapter
import com.alvetor.betting.constants.BetTypeCodes
import com.alvetor.betting.constants.BettingAPIRequestStatus
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.dialogs.GeneralErrorDialog
import com.alvetor.betting.dialogs.SmartPickDialog
import com.alvetor.betting.model.BetSelectionScreenInitModel
import com.alvetor.betting.model.BetSelectionValidationModel
import com.alvetor.betting.model.GetFreePlaysItemDTO
import com.alvetor.betting.model.PoolLegs
import com.alvetor.betting.model.PoolShortInfoDTO
import com.alvetor.betting.utils.convertBannerServerTimeToLocalEstimated
import com.alvetor.betting.utils.convertServerTimeToLocalEstimated
import com.alvetor.betting.utils.disable
import com.alvetor.betting.utils.enable
import com.alvetor.betting.utils.getDifferenceInDays
import com.alvetor.betting.utils.getFormattedPoolName
import com.alvetor.betting.utils.getFormattedPrize
import com.alvetor.betting.utils.hide
import com.alvetor.betting.utils.show
import com.alvetor.betting.utils.showIf
import com.alvetor.betting.viewmodel.BetSelectionViewModel
import com.alvetor.betting.viewmodel.BettingViewModel
import com.veltara.authentication.LoginActivity
import com.veltara.core.user.User
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

/**
 * Hilt injects into this fragment. The layout id passed to the superclass constructor is the
 * layout that onViewCreated binds.
 */
@AndroidEntryPoint
class BettingSelectionFragment : Hilt_BettingSelectionFragment(R.layout.betting_selection_screen_layout){

    /**
     * Obtained from the activity's ViewModelProvider, so it outlives this fragment and keeps the
     * stake and selections when the screen is rebuilt after match stats.
     */
    lateinit var bettingViewModel: BettingViewModel
    /**
     * Scoped to this fragment. It carries poolShortInfoDTO, which almost every view setup reads,
     * as well as the make-ticket status and the stake value used for prize output.
     */
    lateinit var betSelectionViewModel: BetSelectionViewModel
    /**
     * Assigned in onViewCreated, and every use goes through a safe call.
     */
    private var binding: BettingSelectionScreenLayoutBinding? = null
    /**
     * Controls that onPoolDetailsStatus disables while the pool is loading and enables again on
     * success or failure. The list is replaced in onViewCreated with the eight controls found
     * there.
     */
    private var listOfScreenControls = ArrayList<View>()
    /**
     * Chooses between the free-play and regular subheaders and stake selectors. It also turns on
     * single selection per leg, enables token validation and sets the "Free Play" analytics value.
     */
    var isFreePlayScreen = false
    /**
     * Token data for a free-play pool: plays count, stakeSize, expirationDate and tokenId. It
     * stays null for regular pools, which disables token validation and the token labels.
     */
    private var freePlayPoolData: GetFreePlaysItemDTO? = null
    /**
     * True only after onCreate has taken the separate-keys path and started a pool load.
     * onPoolDetailsStatus clears it on the first success of a regular pool.
     */
    private var defaultStakePending = false

    /**
     * The fragment-scoped model is created before the arguments are read, because parsing writes
     * the pool summary into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment-scoped model is fetched first so the arguments below can write
        // poolShortInfoDTO into it.
        betSelectionViewModel = ViewModelProvider(this).get(BetSelectionViewModel::class.java)

        bettingViewModel = ViewModelProvider(requireActivity()).get(BettingViewModel::class.java)

        // A "backNavModel" entry means the screen is being rebuilt from the stats callback. That
        // path restores mode and pool only, so it neither reloads the pool nor touches the stake
        // held by the activity-scoped model.
        arguments?.let {
            try {
                // When the key is absent the cast yields null, and parsing falls through to the
                // separate-keys branch.
                val bundle = it.getSerializable("backNavModel") as BetSelectionScreenInitModel?
                if(bundle != null) {
                    isFreePlayScreen = bundle.freePlayScreen
                    freePlayPoolData = bundle.freePlayPoolData
                    betSelectionViewModel.poolShortInfoDTO = bundle.poolData
                }else {
                    isFreePlayScreen = it.getBoolean("freePlayScreen")
                    freePlayPoolData = it.getSerializable("freePlayPoolData") as GetFreePlaysItemDTO?
                    betSelectionViewModel.poolShortInfoDTO = it.getSerializable("poolData") as PoolShortInfoDTO
                    // A free-play pool's stake comes from the token, or 0.0 if stakeSize is
                    // missing. It is written to both models so that price and prize calculations
                    // use the same value.
                    freePlayPoolData?.let{freePlayPoolData ->
                        val stakeSize = freePlayPoolData.stakeSize?.toDouble() ?: 0.0
                        bettingViewModel.selectBettingStake(stakeSize)
                        betSelectionViewModel.selectBettingStake(stakeSize)
                    }
                    // This is set for free play as well, but onPoolDetailsStatus only acts on it
                    // for regular pools.
                    defaultStakePending = true
                    // Starts the request whose status onViewCreated observes through
                    // getPoolDetailsRequestStatus.
                    bettingViewModel.loadPool(betSelectionViewModel.poolShortInfoDTO.id)
                }
            }catch (ex: Exception){
                println("BettingSelectionFragment failed to parse poolData serializable")
                ex.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = BettingSelectionScreenLayoutBinding.bind(view)

        // The list starts empty; updatePrizeOutput fills it with consolation labels once pool
        // details exist.
        val poolConsolationPrizeListAdapter = PoolConsolationPrizeListAdapter(emptyList(), requireContext())
        binding?.prizeListRv?.adapter = poolConsolationPrizeListAdapter
        binding?.prizeListRv?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        //Progress bar
        val clockProgressBar = view.findViewById<View>(R.id.clock_progress_bar)
        //Text labels
        val timeLabel: TextView = view.findViewById(R.id.one_times_two_selection_page_time_label)
        val headerLabel: TextView = view.findViewById(R.id.one_times_two_selection_page_header)
        val prizeHeaderLabel: TextView = view.findViewById(R.id.one_times_two_selection_page_prize_header)
        val consolationOutput: TextView = view.findViewById(R.id.bet_selection_screen_consolation_output)
        val totalStakeOutput: TextView = view.findViewById((R.id.bet_selection_total_stake_output))
        //Stake buttons
        val betting20Btn: View = view.findViewById(R.id.betting_20_p_btn)
        val betting50Btn: View = view.findViewById(R.id.betting_50_p_btn)
        val betting1Btn: View = view.findViewById(R.id.betting_1_p_btn)
        val betting2Btn: View = view.findViewById(R.id.betting_2_p_btn)
        //Make your selection btn
        val makeYourSelectionButton: Button = view.findViewById(R.id.make_your_selection_btn)
        //smart pick labels
        val smartPickLabel: TextView = view.findViewById(R.id.bet_selection_screen_smart_pick_label)
        val smartPickBgButton: View = view.findViewById(R.id.one_time_two_selection_page_smart_pick_bg)
        //status labels
        val homeLabel: View = view.findViewById(R.id.one_time_two_selection_page_home_label)
        val drawLabel: View = view.findViewById(R.id.one_time_two_selection_page_draw_label)
        val awayLabel: View = view.findViewById(R.id.one_time_two_selection_page_away_label)
        val bttsYesLabel: View = view.findViewById(R.id.btts_yes_label)
        val bttsNoLabel: View = view.findViewById(R.id.btts_no_label)
        //recycler view
        val betSlipRecyclerView: RecyclerView = view.findViewById(R.id.bet_selection_recycler_view)

        val clearSelectionButton: View = view.findViewById(R.id.one_times_two_selection_page_clear_selection_btn)
        // Hidden until the selection callback or the selection observer finds at least one leg
        // with a selection.
        clearSelectionButton.hide()

        val refreshSmartPickButton = view.findViewById<View>(R.id.refresh_smart_pick_btn)
        // Shown only while the smart pick observer holds a non-null value.
        refreshSmartPickButton.hide()

        // Every control the user could use to change the stake or submit during a pool load;
        // onPoolDetailsStatus disables and re-enables them as a group.
        listOfScreenControls = arrayListOf(
            betting20Btn,
            betting50Btn,
            betting1Btn,
            betting2Btn,
            makeYourSelectionButton,
            refreshSmartPickButton,
            smartPickBgButton,
            clearSelectionButton
        )

        // All four stake buttons share one handler that maps the view id to a stake amount.
        betting20Btn.setOnClickListener(::onStakeSizeBtnToggle)
        betting50Btn.setOnClickListener(::onStakeSizeBtnToggle)
        betting1Btn.setOnClickListener(::onStakeSizeBtnToggle)
        betting2Btn.setOnClickListener(::onStakeSizeBtnToggle)
        // A view rebuilt on return from match stats shows the stake the activity-scoped model
        // kept and its price again; a fresh pool load selects £2 once it succeeds.
        mapOf(betting20Btn to 0.2, betting50Btn to 0.5, betting1Btn to 1.0, betting2Btn to 2.0).forEach { (btn, stake) ->
            (btn as ToggleButton).isChecked = stake == bettingViewModel.bettingStake
        }
        // Re-selecting the stored stake makes both models publish it again. The fragment-scoped
        // model may be new, so it is seeded from the activity-scoped stake here.
        bettingViewModel.selectBettingStake(bettingViewModel.bettingStake)
        betSelectionViewModel.selectBettingStake(bettingViewModel.bettingStake)

        /** Change Screen Size so entire Page content fits on Page  */
        resizeLayoutContainerToFullScreenSize(view)

        // Free play swaps the subheader and the stake selector and hides the label about sharing
        // the pool.
        binding?.normalPoolSubheader?.showIf(!isFreePlayScreen)
        binding?.freePlayPoolSubheader?.showIf(isFreePlayScreen)

        binding?.regularPoolStakeSelectorContainer?.showIf(!isFreePlayScreen)
        binding?.freePlayPoolStakeSelectorContainer?.showIf(isFreePlayScreen)

        binding?.totalPoolWillBeShareLabel?.showIf(!isFreePlayScreen)

        // Runs only for free play. The pool name label uses the formatted name of the pool
        // summary.
        freePlayPoolData?.let {
            binding?.freePlayPoolNameLabel?.apply {
                text = getFormattedPoolName(betSelectionViewModel.poolShortInfoDTO.typeCode, betSelectionViewModel.poolShortInfoDTO.name)
            }
            // More than one token uses the plural string with the count, exactly one uses the
            // singular string, and zero or a negative count gives an empty string.
            val tokensCount: Int = it.plays ?: 0
            // A missing expiry date counts as 0 days, which yields an empty expiry string.
            val expirationDays: Int =
                it.expirationDate?.let { date -> date.getDifferenceInDays() } ?: 0
            val expirationStr = if (tokensCount > 1) getString(
                R.string.x_free_play_token_available_plural,
                tokensCount.toString()
            ) else if (tokensCount == 1) getString(R.string.x_free_play_token_available_singular) else ""
            val tokensCountExpireInStr = if (expirationDays > 1) getString(
                R.string.x_free_play_token_expires_in_plural,
                expirationDays.toString()
            ) else if (expirationDays == 1) getString(R.string.x_free_play_token_expires_in_singular) else ""
            // Both parts must be non-empty. For example, 3 tokens expiring in 0 days leaves the
            // label at its layout text.
            if (expirationStr.isNotEmpty() && tokensCountExpireInStr.isNotEmpty())
                binding?.freePlayTokenAvailableCount?.text = "$expirationStr - $tokensCountExpireInStr"
        }


        val poolDetailedLayoutManager = LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false)
        binding?.betSelectionRecyclerView?.layoutManager = poolDetailedLayoutManager

        // The adapter is chosen by type code, and unknown codes fall back to the HDA adapter. Each
        // adapter reports a chosen option with the leg's order to analytics.
        poolListAdapter = when (betSelectionViewModel.poolShortInfoDTO.typeCode) {
            BetTypeCodes.FOOTBALL_HDA.textValue -> HDAListAdapter().apply {
                    legOptionSelectionCallBack = { poolLeg: PoolLegs, optionSelected: String -> sendChooseSelectionAnalyticEvent(poolLeg.leg_order, optionSelected)}
                }
            BetTypeCodes.FOOTBALL_BTTS.textValue -> BTTSListAdapter().apply{
                legOptionSelectionCallBack = { poolLeg: PoolLegs, optionSelected: String -> sendChooseSelectionAnalyticEvent(poolLeg.leg_order, optionSelected)}
            }
            BetTypeCodes.FOOTBALL_CORRECT_SCORE.textValue -> CorrectScoreListAdapter().apply {
                legOptionSelectionCallBack = { poolLeg: PoolLegs, optionSelected: String -> sendChooseSelectionAnalyticEvent(poolLeg.leg_order, optionSelected)}
            }
            else -> HDAListAdapter().apply {
                legOptionSelectionCallBack = { poolLeg: PoolLegs, optionSelected: String -> sendChooseSelectionAnalyticEvent(poolLeg.leg_order, optionSelected)}
            }
        }.apply {
            // In free play each leg may take only one option.
            singleSelectionEnabled = isFreePlayScreen //allow single selections only for free play screen
        }

        binding?.betSelectionRecyclerView?.adapter = poolListAdapter
        // Every selection change is handed to the activity-scoped model, then the clear button is
        // shown or hidden to match whether any leg still has a selection.
        poolListAdapter.setItemSelectionCallback {
            System.out.println("Pool ${it.first.legDTO.sport_event.name} selection changed. selections: ${it.second}")
            bettingViewModel.legSelectionChangeHandler(it)
            clearSelectionButton.showIf(bettingViewModel.atLeastOneLegHasSelection())
        }

        // Before opening match stats, the callback records the chosen leg and packs mode, token
        // and pool into "backNavModel". onCreate then rebuilds the screen from that model without
        // reloading the pool.
        poolListAdapter.setShowStatsDataCallback {
            bettingViewModel.setSelectedLeg(it)
            val bundle = Bundle().apply {
                putSerializable("backNavModel", BetSelectionScreenInitModel(isFreePlayScreen, freePlayPoolData, betSelectionViewModel.poolShortInfoDTO))
            }
            val data = Bundle()
            val gaInteractionArea: String = "Interaction Area"
            // For example, a leg_order of 3 gives "Leg 3".
            val gaInteractionAreaValue: String = String.format("Leg %d", it.leg_order)
            data.putString(gaInteractionArea, gaInteractionAreaValue)
            val gaName: String = "Interaction Name"
            val gaValue: String = "Stats button Clicked"
            data.putString(gaName, gaValue)
            val gaFreePlay: String = "Free Play"

            if(isFreePlayScreen){
                data.putString(gaFreePlay, "True")
            }else{
                data.putString(gaFreePlay, "False")
            }
            // All analytics helpers here share this event name; they differ in the interaction
            // area and name values.
            bettingViewModel.logAnalyticsEvent("FZ \u2013 Football Bet Page Interaction", data)
            bettingViewModel.setBettingNavigationState(BettingNavigationState.MATCH_STATS_SCREEN, bundle )
        }

        //Title Label
        var poolTitle = ""
        var poolSubTitle = ""
        val betTypeHelpText: TextView = view.findViewById(R.id.betTypeHelpText)
        // The title starts as the pool name and is replaced by a fixed bet type name for the three
        // known codes.
        try {
            poolTitle = betSelectionViewModel.poolShortInfoDTO.name
            // Each known type shows its outcome column labels (home/draw/away, or yes/no for BTTS,
            // none for correct score) and links the help text to its own detail activity.
            when (betSelectionViewModel.poolShortInfoDTO.typeCode) {
                BetTypeCodes.FOOTBALL_HDA.textValue -> {
                    poolTitle = "Home Draw Away"
                    homeLabel.show()
                    drawLabel.show()
                    awayLabel.show()
                    betTypeHelpText.setOnClickListener {
                        sendHelpAnalyticEvent()
                        startActivity(Intent(activity, BettingHDAHelpDetail::class.java))
                    }
                }
                BetTypeCodes.FOOTBALL_CORRECT_SCORE.textValue -> {
                    poolTitle = "Correct Score"
                    betTypeHelpText.setOnClickListener {
                        sendHelpAnalyticEvent()
                        startActivity(Intent(activity, BettingCSHelpDetail::class.java))
                    }
                }
                BetTypeCodes.FOOTBALL_BTTS.textValue -> {
                    poolTitle = "Both Teams To Score"
                    bttsYesLabel.show()
                    bttsNoLabel.show()
                    betTypeHelpText.setOnClickListener {
                        sendHelpAnalyticEvent()
                        startActivity(Intent(activity, BettingBTTSHelpDetail::class.java))
                    }
                }
            }
            // The subtitle is the pool name after its first space. For "Premier League 6", indexOf
            // gives 7, so the subtitle is "League 6". A name with no space gives index 0 and keeps
            // the whole name.
            if (poolTitle.isNotEmpty()) {
                val index = betSelectionViewModel.poolShortInfoDTO.name.indexOf(' ') +1
                poolSubTitle = betSelectionViewModel.poolShortInfoDTO.name.subSequence(index, betSelectionViewModel.poolShortInfoDTO.name.length).toString()
            }
        } catch (ex: Exception) {
            System.out.print(ex.message)
            ex.printStackTrace()
        }

        val poolDetailedDTO = betSelectionViewModel.poolShortInfoDTO
        if(poolDetailedDTO.fxRates != null){
            val convertFactor = poolDetailedDTO.fxRates.firstOrNull { it.currency == "GBP" }?.rate?.toFloat()
        }
        else if(poolDetailedDTO.fxRate != null){
            val convFactor = poolDetailedDTO.fxRate
        }

        // The header shows the title, and the subtitle on a second line.
        headerLabel.text = "$poolTitle\n${poolSubTitle}"

        // If the first formatter throws anything, the banner formatter is used for the same start
        // time.
        try{
            timeLabel.text = convertServerTimeToLocalEstimated(betSelectionViewModel.poolShortInfoDTO.scheduledStartTime)
        }catch (ex: Throwable){
            timeLabel.text = convertBannerServerTimeToLocalEstimated(betSelectionViewModel.poolShortInfoDTO.scheduledStartTime)
        }


        makeYourSelectionButton.setOnClickListener { onMakeYourSelectionClick() }
        smartPickBgButton.setOnClickListener { onSmartPickClick() }
        // Clearing goes through the activity-scoped model; the pool selection observer then
        // refreshes the adapter and the clear button.
        clearSelectionButton.setOnClickListener {
            bettingViewModel.clearSelection()
        }
        // Asks the activity-scoped model for a new smart pick for this pool's id.
        refreshSmartPickButton.setOnClickListener {
            bettingViewModel.refreshSmartPick(betSelectionViewModel.poolShortInfoDTO.id)
        }

        // Each price emission rebuilds the total stake text and the place-bet button text.
        bettingViewModel.getBettingPriceData().observe(viewLifecycleOwner) {
                updateBettingPrice(totalStakeOutput, makeYourSelectionButton, it)
        }
        // A logged-in user gets the button text reset through cleanBetPlacementErrorFields, and a
        // logged-out user is asked to log in.
        bettingViewModel.user.observe(viewLifecycleOwner) {
            when (it) {
                is User.LoggedInUser -> {
                    cleanBetPlacementErrorFields()
                }
                is User.LoggedOutUser -> {
                    makeYourSelectionButton.text = "Please login to place bet"
                }
            }
        }
        // The smart pick value is a line count. For example, "1" shows "1 line" and "4" shows "4
        // lines", while null restores the default label and hides the refresh button.
        bettingViewModel.getSmartPickData().observe(viewLifecycleOwner) {
            when (it) {
                null -> {
                    smartPickLabel.text = "Smart pick"
                    refreshSmartPickButton.hide()
                }
                else -> {
                    smartPickLabel.text = if (it == "1") "$it line" else "$it lines"
                    refreshSmartPickButton.show()
                }
            }
        }

        // Null selection data leaves the adapter as it is but still updates the clear button. In
        // free play every change also resets the error text and recounts the tokens left.
        bettingViewModel.getPoolSelectionData().observe(viewLifecycleOwner) {
            it?.let {
                poolListAdapter.updateDataProvider(it)
            }
            clearSelectionButton.showIf(bettingViewModel.atLeastOneLegHasSelection())
            if (isFreePlayScreen) {
                cleanBetPlacementErrorFields()
                updateFreePlayTokenLabel()
            }
        }
        // Drives the progress bar and the failure dialog for ticket placement.
        betSelectionViewModel.makeTicketRequestStatus.observe(viewLifecycleOwner) {
            onMakeTicketStatus(clockProgressBar, it)
        }
        // The £2 button is passed along so the first successful load can select the default stake.
        bettingViewModel.getPoolDetailsRequestStatus().observe(viewLifecycleOwner) {
            onPoolDetailsStatus(clockProgressBar, betSlipRecyclerView, betting2Btn, it)
        }
        // Any stake change recomputes the headline share and the consolation labels.
        betSelectionViewModel.bettingStakeValueData.observe(viewLifecycleOwner) {
            updatePrizeOutput(poolConsolationPrizeListAdapter, prizeHeaderLabel)
        }

        // Once pool details exist, the consolation text is shown and the prize output is rebuilt;
        // null details hide the consolation text.
        bettingViewModel.selectedPoolDetailedData.observe(viewLifecycleOwner) {
            if (it != null) {
                consolationOutput.show()
                consolationOutput.text = bettingViewModel.getPoolConsolationPrizeText()
                updatePrizeOutput(poolConsolationPrizeListAdapter, prizeHeaderLabel)
            } else {
                consolationOutput.hide()
            }
        }
    }

    /**
     * A tap is ignored while a ticket request is in progress, and a logged-out user is sent to the
     * login screen instead.
     */
    private fun onMakeYourSelectionClick() {
        if (betSelectionViewModel.makeTicketRequestStatus.value == BettingAPIRequestStatus.IN_PROGRESS) {
            println("Make ticket request is in progress -> make ticket button locked ")
            return
        }
        if(bettingViewModel.user.value is User.LoggedOutUser){
            startActivity(Intent(activity, LoginActivity::class.java))
            return
        }

        cleanBetPlacementErrorFields()
        // Only free play with token data is validated, against the token's plays count. Regular
        // pools count as valid here, and a failed validation puts the error on the label and the
        // button.
        val validationModel = if (isFreePlayScreen && freePlayPoolData != null) {
            val validationModel =
                bettingViewModel.validateFreePlaySelections(
                    requireContext(),
                    freePlayPoolData?.plays ?: 0
                )
            if (!validationModel.isValid) {
                showValidationError(validationModel)
            }
            validationModel
        } else BetSelectionValidationModel(true)
        if (validationModel.isValid) {
            // The user is checked again, so a null user value places nothing.
            if( bettingViewModel.user.value is User.LoggedInUser) {
                try {
                    // If pool details or selection data are not loaded yet, the non-null
                    // assertions throw, the catch only prints the trace, and no ticket is made. On
                    // success the error fields are cleared before PlaceBetAction runs with this
                    // fragment.
                    betSelectionViewModel.makeTicket(
                        poolId = bettingViewModel.selectedPoolDetailedData.value!!.id,
                        poolSelectionData = bettingViewModel.getPoolSelectionData().value!!,
                        currentPoolPrice = bettingViewModel.getCurrentPoolPrice(),
                        bettingStake = bettingViewModel.bettingStake,
                        context = requireContext(),
                        freePlayTokenId = freePlayPoolData?.tokenId,
                        onSuccess = {
                            cleanBetPlacementErrorFields()
                            PlaceBetAction(this)()
                        },
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    private fun updateFreePlayTokenLabel() {
        // A missing token or a missing plays count counts as 0, so the label then shows 0 whatever
        // the line count.
        val availableTokenCount = freePlayPoolData?.plays ?: 0
        // Worked example: with 3 tokens and 2 lines the label shows 3 - 2 = 1. With 3 tokens and
        // 5 lines it shows 3.
        if (bettingViewModel.getLinesCount() > availableTokenCount)
                binding?.freeplayTokenAvailableLabel?.text =
                    getString(
                        R.string.x_freeplay_tokens_available,
                        availableTokenCount.toString()
                    )
            else
                binding?.freeplayTokenAvailableLabel?.text =
                    getString(
                        R.string.x_freeplay_tokens_available,
                        (availableTokenCount - bettingViewModel.getLinesCount()).toString()
                    )
    }

    /**
     * A null price does nothing. Free play shows no price; it only resets the button and error
     * text and recounts the tokens left.
     */
    private fun updateBettingPrice(
        priceLabel: TextView,
        placeBetButton: Button,
        value: Double?
    ) {
        val `val` = value?.let{ value.toDouble() }
        `val`?.let {
            if(isFreePlayScreen){
                cleanBetPlacementErrorFields()
                updateFreePlayTokenLabel()
            }else {
                // For regular pools the total stake label always updates. The button text then
                // depends on price, login and balance.
                priceLabel.text = "Total stake: £${bettingViewModel.getTotalPriceFormatted()}"
                if (`val` > 0) {
                    if (bettingViewModel.user.value is User.LoggedInUser) {
                        val loggedInUser = bettingViewModel.user.value as User.LoggedInUser
                        // The balance is compared with the raw price value. For example, a balance
                        // of 1.50 against a price of 2.00 asks for funds, while an equal balance
                        // allows placing.
                        if (loggedInUser.balance < `val`)
                            placeBetButton.text = "Please add funds to place bet"
                        else
                            placeBetButton.text =
                                "Place bet for £${bettingViewModel.getTotalPriceFormatted()} (${bettingViewModel.getLinesCount()} Lines)"
                    } else {
                        placeBetButton.text = "Please login to place bet"
                    }
                } else {
                    // With a zero price the button asks for selections, or for login if the user
                    // is logged out.
                    if(bettingViewModel.user.value is User.LoggedOutUser) {
                        placeBetButton.text = "Please login to place bet"
                    }else{
                        placeBetButton.text = "Please make your selections"
                    }
                }
            }
        }
    }

    /**
     * A null status, before any request, leaves the screen alone.
     */
    private fun onMakeTicketStatus(progressBar: View, status: BettingAPIRequestStatus?) {
        when (status) {
            null -> {}
            BettingAPIRequestStatus.IN_PROGRESS -> {
                progressBar.show()
            }
            BettingAPIRequestStatus.SUCCESS -> {
                progressBar.hide()
            }
            // A failure hides progress and shows the general error dialog through the activity's
            // fragment manager.
            BettingAPIRequestStatus.FAILURE -> {
                progressBar.hide()
                //show error modal
                val errorHeader = getString(R.string.bet_placement_error_header)
                val errorSubHeader = getString(R.string.bet_placement_error_sub_header)

                GeneralErrorDialog.display(false,errorHeader, errorSubHeader)
                    .show(requireActivity().supportFragmentManager, "GeneralErrorDialog")
            }
        }
    }

    /**
     * While the pool loads, every control in listOfScreenControls is disabled, so the stake and
     * submit cannot change mid-load.
     */
    private fun onPoolDetailsStatus(
        progressBar: View,
        betSlipRecyclerView: RecyclerView,
        betting2Btn: View,
        status: BettingAPIRequestStatus?
    ) {
        when (status) {
            null -> {}
            BettingAPIRequestStatus.IN_PROGRESS -> {
                progressBar.show()
                betSlipRecyclerView.setBackgroundColor(requireContext().getColor(R.color.white))
                listOfScreenControls.forEach { it.disable() }
            }
            BettingAPIRequestStatus.SUCCESS -> {
                progressBar.hide()
                betSlipRecyclerView.setBackgroundColor(requireContext().getColor(R.color.white))
                listOfScreenControls.forEach { it.enable() }
                if (!isFreePlayScreen && defaultStakePending) {
                    // Toggling the £2 button sets the stake once after a fresh pool load. It
                    // also logs a stake-change analytics event. Free play keeps the token stake
                    // set in onCreate.
                    defaultStakePending = false
                    onStakeSizeBtnToggle(betting2Btn)
                }
            }
            // A failure re-enables the controls but leaves defaultStakePending set, so a later
            // successful load still selects £2.
            BettingAPIRequestStatus.FAILURE -> {
                progressBar.hide()
                betSlipRecyclerView.setBackgroundColor(requireContext().getColor(R.color.white))
                listOfScreenControls.forEach { it.enable() }
            }
        }
    }

    /**
     * Missing pool details or stake count as 0.0, which gives a zero share. That empties the prize
     * header and builds no consolation list.
     */
    private fun updatePrizeOutput(poolConsolationPrizeListAdapter: PoolConsolationPrizeListAdapter, prizeHeaderLabel: TextView) {
        try {
            val headlinePrize = bettingViewModel.selectedPoolDetailedData.value?.headlinePrize?.toDouble() ?: 0.0
            val betPlacementTotal =  betSelectionViewModel.bettingStakeValueData.value ?: 0.0
            // For example, a headline prize of 1000 with a stake of 2.0 gives 1000 × 2 × 1 = 2000.
            val userHeadlinePrizeShare = headlinePrize * 2 * (betPlacementTotal / 2)

            binding?.playingForAPoolLabel?.text = getString(R.string.playing_for_a_pool, getFormattedPrize(userHeadlinePrizeShare.toString()))

            // Consolation labels are computed for the current stake only once pool details are
            // loaded.
            if (bettingViewModel.selectedPoolDetailedData.value != null) {
                val labels = bettingViewModel.getPoolConsolationPrizeData(
                    bettingViewModel.selectedPoolDetailedData.value!!, betPlacementTotal
                ).map {
                    it.label
                }
                poolConsolationPrizeListAdapter.updateDataProvider(labels)
            }
            // A zero or negative share leaves the header blank.
            val returnStr = if (userHeadlinePrizeShare > 0) getString(R.string.playing_for, getFormattedPrize(userHeadlinePrizeShare.toString()))else ""
            prizeHeaderLabel.text = returnStr

        } catch (ex: java.lang.Exception) {
            // Any failure is only logged, and the labels keep their previous text.
            ex.printStackTrace()
        }
    }

    /**
     * Sets the root container's minimum size to the display's pixel size, so the layout is at
     * least one full screen in both directions.
     */
    private fun resizeLayoutContainerToFullScreenSize(view: View) {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        view.findViewById<ViewGroup>(R.id.betting_selection_screen_layout).apply {
            minimumWidth = width
            minimumHeight = height
        }
    }

    /**
     * Does nothing when the model carries no message. Otherwise the message goes on both the error
     * label and the button.
     */
    private fun showValidationError(validationModel: BetSelectionValidationModel) {
        validationModel.errorMessage?.let{ error ->
            binding?.apply{
                betSelectionErrorLabel.show()
                betSelectionErrorLabel.text = error
                makeYourSelectionBtn.text = error
            }
        }
    }

    /**
     * Hides the error label and restores the default button text. Free play always gets the
     * free-play text, a logged-out user gets the login prompt, and anything else gets the
     * make-your-selections string.
     */
    private fun cleanBetPlacementErrorFields() {
        binding?.apply {
            betSelectionErrorLabel.text = ""
            betSelectionErrorLabel.hide()
            if (isFreePlayScreen) {
                makeYourSelectionBtn.text = getString(R.string.free_play_place_bet)
            } else {
                if(bettingViewModel.user.value is User.LoggedOutUser){
                    makeYourSelectionBtn.text = "Please login to place bet"
                }else {
                    makeYourSelectionBtn.text = getString(R.string.please_make_your_selections)
                }
            }
        }
    }

    /**
     * The button's parent must be a RadioGroup whose children are all ToggleButtons, or the casts
     * throw. The checked state is set here for each child because the group does not manage
     * ToggleButtons itself.
     */
    private fun onStakeSizeBtnToggle(btn: View) {
        with(btn.parent as RadioGroup) {
            for (i in 0 until childCount) {
                val radioButton = getChildAt(i) as ToggleButton
                radioButton.isChecked = radioButton.id == btn.id
            }
        }
        // An unknown id gives a stake of 0.0.
        val stakeSize: Double = when (btn.id) {
            R.id.betting_1_p_btn -> 1.0
            R.id.betting_20_p_btn -> 0.2
            R.id.betting_50_p_btn -> 0.5
            R.id.betting_2_p_btn -> 2.0
            else -> 0.0
        }
        val data = Bundle()
        val gaInteractionArea: String = "Interaction Area"
        val gaInteractionAreaValue: String = "Stake change"
        data.putString(gaInteractionArea, gaInteractionAreaValue)
        val gaName: String = "Interaction Name"
        // For example, the 50p button logs "0.5".
        val gaValue: String = stakeSize.toDouble().toString()
        data.putString(gaName, gaValue)
        val gaFreePlay: String = "Free Play"

        if(isFreePlayScreen){
            data.putString(gaFreePlay, "True")
        }else{
            data.putString(gaFreePlay, "False")
        }
        bettingViewModel.logAnalyticsEvent("FZ \u2013 Football Bet Page Interaction", data)

        // Both models receive the stake, so the price observer and the prize observer both fire.
        bettingViewModel.selectBettingStake(stakeSize)
        betSelectionViewModel.selectBettingStake(stakeSize)
    }

    /**
     * Logs a tap on the bet type help text before its detail activity opens.
     */
    private fun sendHelpAnalyticEvent() {
        val data = Bundle()
        val gaInteractionArea: String = "Interaction Area"
        val gaInteractionAreaValue: String = "Help"
        data.putString(gaInteractionArea, gaInteractionAreaValue)
        val gaName: String = "Interaction Name"
        val gaValue: String = "Bet type help"
        data.putString(gaName, gaValue)
        val gaFreePlay: String = "Free Play"

        if(isFreePlayScreen){
            data.putString(gaFreePlay, "True")
        }else{
            data.putString(gaFreePlay, "False")
        }
        bettingViewModel.logAnalyticsEvent("FZ \u2013 Football Bet Page Interaction", data)
    }

    /**
     * Opens the smart pick dialog, telling it whether this is free play, then logs the open.
     */
    private fun onSmartPickClick() {
        SmartPickDialog.display(fragmentManager, isFreePlayScreen)
        val data = Bundle()
        val gaInteractionArea: String = "Interaction Area"
        val gaInteractionAreaValue: String = "Smart pick"
        data.putString(gaInteractionArea, gaInteractionAreaValue)
        val gaName: String = "Interaction Name"
        val gaValue: String = "Open"
        data.putString(gaName, gaValue)
        val gaFreePlay: String = "Free Play"

        if(isFreePlayScreen){
            data.putString(gaFreePlay, "True")
        }else{
            data.putString(gaFreePlay, "False")
        }
        bettingViewModel.logAnalyticsEvent("FZ \u2013 Football Bet Page Interaction", data)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Assigned in onViewCreated before any callback or observer that uses it is registered.
     */
    private lateinit var poolListAdapter: BaseBettingListAdapter

    /**
     * For example, leg 2 with the selection "Draw" logs "Leg 2 - Draw".
     */
    private fun sendChooseSelectionAnalyticEvent(legNumber: Int, selection: String) {
        val data = Bundle()
        val gaInteractionArea: String = "Interaction Area"
        val gaInteractionAreaValue: String = "Chose selection"
        data.putString(gaInteractionArea, gaInteractionAreaValue)
        val gaName: String = "Interaction Name"
        val gaValue: String = String.format("Leg %d - %s", legNumber, selection)
        data.putString(gaName, gaValue)
        val gaFreePlay: String = "Free Play"

        if (isFreePlayScreen) {
            data.putString(gaFreePlay, "True")
        } else {
            data.putString(gaFreePlay, "False")
        }
        bettingViewModel.logAnalyticsEvent("FZ \u2013 Football Bet Page Interaction", data)
    }

    /**
     * The arguments bundle is attached as given. A null bundle makes onCreate skip all argument
     * parsing.
     */
    companion object {
        @JvmStatic
        fun newInstance(arguments: Bundle? = null): BettingSelectionFragment {
            return BettingSelectionFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
