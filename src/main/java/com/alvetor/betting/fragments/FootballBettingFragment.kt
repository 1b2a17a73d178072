/*
 * Shows football betting pools in three horizontal lists: home/draw/away, correct score and both
 * teams to score. The screen runs in one of two modes, and the mode is set by whether the init
 * model from the arguments carries free-play data. In free-play mode the lists are built once from
 * the free play's verified pool ids. In regular mode they follow the activity-wide
 * BettingViewModel's pool LiveData. Every list change goes through updateListAdapter, which sorts
 * the pools, fills the matching adapter, shows or hides the section and re-stripes the section
 * backgrounds. Choosing a pool, from a list or from the Bet Now banner, logs analytics and posts a
 * navigation state to the shared view model.
 */
package com.alvetor.betting.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.FootballBettingLayoutBinding
import com.alvetor.betting.activity.BettingHelpWhatIsPool
import com.alvetor.betting.activity.BettingResultFreePlayHelp
import com.alvetor.betting.activity.BettingTypeHelp
import com.alvetor.betting.adapters.HorizontalPoolListAdapter
import com.alvetor.betting.constants.BetTypeCodes
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.model.FootballBetsInitModel
import com.alvetor.betting.model.PoolShortInfoDTO
import com.alvetor.betting.utils.convertServerTimeToLocalEstimated
import com.alvetor.betting.utils.getDifferenceInDays
import com.alvetor.betting.utils.getFormattedPoolName
import com.alvetor.betting.utils.getFormattedPrize
import com.alvetor.betting.utils.hide
import com.alvetor.betting.utils.show
import com.alvetor.betting.utils.showIf
import com.alvetor.betting.viewmodel.BettingViewModel
import com.alvetor.betting.viewmodel.FootballBettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.DateTime

@AndroidEntryPoint
class FootballBettingFragment : Hilt_FootballBettingFragment(R.layout.football_betting_layout) {

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FootballBettingLayoutBinding

    /**
     * Scoped to the activity, so the pool lists, free plays and navigation state are shared with
     * whatever else the activity hosts.
     */
    private lateinit var bettingViewModel: BettingViewModel
    /**
     * Scoped to this fragment; it feeds dynamic pool data back into bettingViewModel.
     */
    private lateinit var footballBettingViewModel: FootballBettingViewModel

    /**
     * Set in onCreate only when the arguments carry a "pool_data" entry.
     */
    private var notificationSinglePoolModel: PoolShortInfoDTO? = null

    /**
     * A non-null freePlayPoolData in this model switches the whole screen into free-play mode:
     * subheaders, help links, list sources and the navigation target all check it.
     */
    private var screenInitModel: FootballBetsInitModel = FootballBetsInitModel()

    private lateinit var hdaAdapter: HorizontalPoolListAdapter
    private lateinit var correctScoreAdapter: HorizontalPoolListAdapter
    private lateinit var bttsAdapter: HorizontalPoolListAdapter

    /**
     * Shared by all three adapters and by the Bet Now button. Builds the bundle for the bet
     * selection screen, logs a readable pool name and posts the navigation state.
     */
    private val adapterSelectionHandler = fun(shortInfoDTO: PoolShortInfoDTO) {
        println("Selected Bet/Pool ${shortInfoDTO.name}")
        val bundle = Bundle()
        var poolName = shortInfoDTO.name
        // The free-play entry is written even when it is null, so the receiver can rely on both
        // keys being present.
        bundle.putBoolean("freePlayScreen", screenInitModel.freePlayPoolData != null)
        bundle.putSerializable("poolData", shortInfoDTO)
        bundle.putSerializable("freePlayPoolData", screenInitModel.freePlayPoolData)
        val paramsAnalytics = Bundle()
        paramsAnalytics.putString("Interaction Area", "Upcoming Pools")
        // Only the first matching abbreviation is expanded, in the order 1X2, CS, BTTS. For
        // example "1X2 Arsenal v Spurs" is logged as "Home Draw Away Arsenal v Spurs"; a name
        // containing both CS and BTTS gets only CS replaced.
        if (poolName.contains("1X2")) {
            poolName = poolName.replace("1X2", "Home Draw Away")
        } else if (poolName.contains("CS")) {
            poolName = poolName.replace("CS", "Correct Score")
        } else if (poolName.contains("BTTS")) {
            poolName = poolName.replace("BTTS", "Both Team To Score")
        }
        paramsAnalytics.putString("Interaction Name", poolName)
        bettingViewModel.logAnalyticsEvent("FZ - Football Homepage Interaction", paramsAnalytics)
        // Free-play mode sends the user to the free-play bet selection; otherwise the regular one
        // is used.
        bettingViewModel.setBettingNavigationState(
            if (screenInitModel.freePlayPoolData != null)
                BettingNavigationState.BET_SELECTION_FREE_PLAY
            else BettingNavigationState.BET_SELECTION_SCREEN,
            bundle
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A "pool_data" entry takes priority: when it is present, screenInitModel keeps its
        // default and the screen runs in regular mode.
        arguments?.let { args ->
            (args.getSerializable("pool_data") as PoolShortInfoDTO?)?.let { poolModel ->
                notificationSinglePoolModel = poolModel
            } ?: run {
                // Falls back to an empty model when the arguments have no init model, so
                // screenInitModel is never null.
                screenInitModel =
                    args.getSerializable("footballBetsInitModel") as FootballBetsInitModel?
                        ?: FootballBetsInitModel()
            }
        }
    }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FootballBettingLayoutBinding.bind(view)
        bettingViewModel = ViewModelProvider(requireActivity()).get(BettingViewModel::class.java)
        footballBettingViewModel = ViewModelProvider(this).get(FootballBettingViewModel::class.java)
        // Starts watching prize changes. Updates are forwarded to the shared model only while this
        // view exists, because the observer is tied to viewLifecycleOwner.
        footballBettingViewModel.startMonitoringPoolPrizeChanges()
        footballBettingViewModel.dynamicPoolData.observe(viewLifecycleOwner) { data ->
            bettingViewModel.updateDynamicPoolData(data)
        }

        // Each of the three lists gets its own horizontal, non-reversed layout manager and its own
        // adapter. All three adapters report taps to the same handler.
        val oneTwoLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val oneTwoRecyclerView =
            view.findViewById<RecyclerView>(R.id.football_betting_one_two_recycler_view)
        oneTwoRecyclerView.layoutManager = oneTwoLayoutManager
        hdaAdapter = HorizontalPoolListAdapter()
        hdaAdapter.setSelectionCallback(adapterSelectionHandler)
        oneTwoRecyclerView.adapter = hdaAdapter

        val correctScoreLayoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val correctScoreRecyclerView =
            view.findViewById<RecyclerView>(R.id.football_betting_correct_score_recycler_view)
        correctScoreRecyclerView.layoutManager = correctScoreLayoutManager
        correctScoreAdapter = HorizontalPoolListAdapter()
        correctScoreAdapter.setSelectionCallback(adapterSelectionHandler)
        correctScoreRecyclerView.adapter = correctScoreAdapter

        val bttsLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val bttsRecyclerView =
            view.findViewById<RecyclerView>(R.id.football_betting_btts_recycler_view)
        bttsRecyclerView.layoutManager = bttsLayoutManager
        bttsAdapter = HorizontalPoolListAdapter()
        bttsRecyclerView.adapter = bttsAdapter
        bttsAdapter.setSelectionCallback(adapterSelectionHandler)

        // Each adapter gets the free-play data before any pools arrive, so items are drawn for the
        // right mode from their first bind.
        hdaAdapter.freePlayData = screenInitModel.freePlayPoolData
        correctScoreAdapter.freePlayData = screenInitModel.freePlayPoolData
        bttsAdapter.freePlayData = screenInitModel.freePlayPoolData

        // The banner is only shown in regular mode (see the free plays observer), and a tap on it
        // opens the free-play area.
        binding.freePlayStripContainer.setOnClickListener {
            val paramsAnalytics = Bundle()
            paramsAnalytics.putString("Interaction Area", "Banner")
            paramsAnalytics.putString("Interaction Name", "Free Play")
            bettingViewModel.logAnalyticsEvent("FZ - Football Homepage Interaction", paramsAnalytics)
            bettingViewModel.setBettingNavigationState(
                BettingNavigationState.FREEPLAY
            )
        }

        // The strip appears only in regular mode and only when at least one free play exists. In
        // free-play mode it is always hidden.
        bettingViewModel.getFreePlaysListData().observe(viewLifecycleOwner, Observer { freeplaysList ->
            if (screenInitModel.freePlayPoolData == null) {
                // True both for a null list and for an empty one.
                if (freeplaysList?.isEmpty() != false) {
                    binding.freePlayStripContainer.hide()
                } else {
                    binding.freePlayStripContainer.show()
                    // Adds up the plays across all free plays, counting null as zero. For example,
                    // plays of 2, null and 1 give 3, which selects the plural text "3".
                    var totalFreeplayTokens = 0
                    for (freeplay in freeplaysList) {
                        totalFreeplayTokens += freeplay.plays ?: 0
                    }

                    binding.youHaveTokensLabel.text =
                        if (totalFreeplayTokens > 1) getString(
                            R.string.you_have_multiple_freeplay_tokens,
                            totalFreeplayTokens.toString()
                        ) else
                            getString(R.string.you_have_a_freeplay_token)
                }
            } else {
                binding.freePlayStripContainer.hide()
            }
        })

        // The Bet Now button is visible exactly when a headline pool exists.
        bettingViewModel.getHeaderLinePoolData().observe(viewLifecycleOwner, Observer { headlinePool ->
            binding.betNowButton.showIf(headlinePool != null)
            headlinePool?.let {
                try {
                    // Uses the GBP rate when the pool has one, and 1.0 otherwise. For example, a
                    // prize of 100 at rate 1.25 gives 125.0, which is passed to getFormattedPrize
                    // as "125.0".
                    val currency = headlinePool.fxRates?.firstOrNull { it.currency == "GBP" }
                    val exchangeRate: Float = currency?.rate?.toFloat() ?: 1.0f
                    val fxAdjustedHeadlinePrize =
                        headlinePool.headlinePrize.toFloat() * exchangeRate
                    binding.headlineRollover.text = getString(R.string.rollover)
                    binding.headlineSubheader.text = getFormattedPoolName(
                        headlinePool.typeCode,
                        headlinePool.name
                    )
                    binding.headlinePrizeLabel.text =
                        getFormattedPrize(fxAdjustedHeadlinePrize.toString())
                    binding.headlineTimeOutput.text =
                        headlinePool.scheduledStartTime.convertServerTimeToLocalEstimated()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } ?: run {
                // With no headline pool, all four banner labels are blanked.
                listOf(
                    binding.headlineRollover,
                    binding.headlineSubheader,
                    binding.headlinePrizeLabel,
                    binding.headlineTimeOutput
                ).forEach {
                    it.text = ""
                }
            }
        })

        binding.betNowButton.setOnClickListener {
            // Reads the headline pool at tap time rather than capturing it, so the tap does
            // nothing when none is set. The selection handler logs its own event first, so a tap
            // produces two analytics events.
            bettingViewModel.getHeaderLinePoolData().value?.let { poolModel ->
                adapterSelectionHandler(poolModel)
                val paramsAnalytics = Bundle()
                paramsAnalytics.putString("Interaction Area", "Banner")
                paramsAnalytics.putString("Interaction Name", "Bet Now")
                bettingViewModel.logAnalyticsEvent("FZ - Football Homepage Interaction", paramsAnalytics)
            }
        }

        // These visibilities are fixed once per view creation, because the mode cannot change
        // after onCreate.
        binding.freePlayPoolSubheader.showIf(screenInitModel.freePlayPoolData != null)
        binding.regularSubheader.showIf(screenInitModel.freePlayPoolData == null)

        binding.whatIsPoolBetting.showIf(screenInitModel.freePlayPoolData == null)
        binding.betTypeHelp.showIf(screenInitModel.freePlayPoolData == null)
        binding.whatIsFreePlay.showIf(screenInitModel.freePlayPoolData != null)
        binding.selectAFreeplayPool.showIf(screenInitModel.freePlayPoolData != null)

        // In free-play mode the lists are built once and are not observed, so later pool updates
        // do not reach them.
        if (screenInitModel.freePlayPoolData != null) {
            screenInitModel.freePlayPoolData?.let {
                val plays = it.plays ?: 0
                binding.tokensAvailableOutput.text =
                    resources.getString(R.string.x_free_play_token_available, plays.toString())

                it.expirationDate?.let { expDate ->
                    val daysRemaining = getDifferenceInDays(expDate) ?: 1
                    if (daysRemaining > 1) {
                        binding.freePlayTokenExpiryDate.text =
                            resources.getString(
                                R.string.x_free_play_token_expires_in_plural,
                                daysRemaining.toString()
                            )
                    } else {
                        binding.freePlayTokenExpiryDate.text =
                            resources.getString(R.string.x_free_play_token_expires_in_singular)
                    }
                }
            }

            val hdaPoolModels = ArrayList<PoolShortInfoDTO>()
            val correctScorePoolModels = ArrayList<PoolShortInfoDTO>()
            val bttsPoolModels = ArrayList<PoolShortInfoDTO>()
            // Each verified id is looked up in the shared short pool menu. Ids with no match, or
            // with another type code, are skipped. A repeated id adds the pool twice.
            screenInitModel.freePlayPoolData?.let { data ->
                data.verifiedPoolIds?.forEach { poolId ->
                    val pool =
                        bettingViewModel.poolMenuDataShort.firstOrNull { it.id == poolId }
                    when (pool?.typeCode) {
                        BetTypeCodes.FOOTBALL_HDA.textValue -> {
                            pool?.let {
                                hdaPoolModels.add(it)
                            }
                        }
                        BetTypeCodes.FOOTBALL_CORRECT_SCORE.textValue -> {
                            pool?.let {
                                correctScorePoolModels.add(it)
                            }
                        }
                        BetTypeCodes.FOOTBALL_BTTS.textValue -> {

                            pool?.let {
                                bttsPoolModels.add(it)
                            }
                        }
                    }
                }
            }
            // All three sections are updated even when their lists are empty, so sections with no
            // verified pools get hidden.
            updateListAdapter(BetTypeCodes.FOOTBALL_HDA, hdaPoolModels)
            updateListAdapter(BetTypeCodes.FOOTBALL_CORRECT_SCORE, correctScorePoolModels)
            updateListAdapter(BetTypeCodes.FOOTBALL_BTTS, bttsPoolModels)
        } else {
            // Null emissions are ignored, so a section keeps its last list until a non-null one
            // arrives.
            bettingViewModel.getHdaPools().observe(viewLifecycleOwner, Observer { poolModels ->
                poolModels?.let {
                    updateListAdapter(BetTypeCodes.FOOTBALL_HDA, it)
                }
            })
            bettingViewModel.getCorrectScorePools().observe(viewLifecycleOwner, Observer { poolModels ->
                poolModels?.let {
                    updateListAdapter(BetTypeCodes.FOOTBALL_CORRECT_SCORE, it)
                }
            })
            bettingViewModel.getBttsPools().observe(viewLifecycleOwner, Observer { poolModels ->
                poolModels?.let {
                    updateListAdapter(BetTypeCodes.FOOTBALL_BTTS, it)
                }
            })
            // Called after the three observers are registered, so the loaded lists reach them.
            bettingViewModel.loadPools()
        }

        binding.whatIsPoolBetting.setOnClickListener {
            startActivity(Intent(activity, BettingHelpWhatIsPool::class.java))
        }

        binding.betTypeHelp.setOnClickListener {
            startActivity(Intent(activity, BettingTypeHelp::class.java))
        }

        binding.whatIsFreePlay.setOnClickListener {
            startActivity(Intent(activity, BettingResultFreePlayHelp::class.java))
        }

        // A pool passed in the arguments opens its bet selection straight away
        if (arguments != null) {
            // The arguments outlive the view, so this runs each time the view is recreated, for
            // example on return from the back stack.
            val poolData = requireArguments().getSerializable("pool_data") as PoolShortInfoDTO?
            poolData?.let { adapterSelectionHandler(it) }
        }
    }


    /**
     * Puts one pool type into its section. It does nothing until all three adapters exist, which
     * in practice means until onViewCreated has set them up.
     */
    private fun updateListAdapter(
        poolTypeCode: BetTypeCodes,
        newDataProvider: List<PoolShortInfoDTO>
    ) {
        if (::bttsAdapter.isInitialized
            && ::hdaAdapter.isInitialized
            && ::correctScoreAdapter.isInitialized
        ) {
            val targetAdapter: HorizontalPoolListAdapter?
            val targetContainer: View?
            when (poolTypeCode) {
                BetTypeCodes.FOOTBALL_HDA -> {
                    targetAdapter = hdaAdapter
                    targetContainer = binding.homeDrawAwayContainer
                }
                BetTypeCodes.FOOTBALL_CORRECT_SCORE -> {
                    targetAdapter = correctScoreAdapter
                    targetContainer = binding.correctScoreContainer
                }
                BetTypeCodes.FOOTBALL_BTTS -> {
                    targetAdapter = bttsAdapter
                    targetContainer = binding.bttsContainer
                }
                else -> {
                    targetAdapter = null
                    targetContainer = null
                }
            }

            val sortedList =
                try {
                    // Sorts by start time parsed with Joda DateTime, earliest first. If any entry
                    // fails to parse, the whole list becomes empty.
                    newDataProvider.sortedBy {
                        DateTime(it.scheduledStartTime).millis
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    emptyList()
                }

            targetAdapter!!.updateDataProvider(sortedList)

            // Visibility follows the incoming list rather than the sorted one: the section is
            // shown only when that list has items.
            targetContainer!!.showIf(newDataProvider.isNullOrEmpty() != true)

            // Alternate the background colour of the visible sections
            listOf(
                binding.homeDrawAwayContainer,
                binding.correctScoreContainer,
                binding.bttsContainer
            ).filter { it.visibility == View.VISIBLE }.forEachIndexed { key, view ->
                if (key % 2 == 0) {
                    // Stripes only the sections that are visible, starting with grey. For example,
                    // with correct score hidden, the home/draw/away section is grey and the BTTS
                    // section white. The striping is redone on every update because visibility can
                    // change.
                    view.setBackgroundColor(Color.parseColor("#F5F5F5"))
                } else {
                    view.setBackgroundColor(Color.parseColor("#FFFFFF"))
                }
            }
        }

    }

    companion object {
        /**
         * Null args are allowed; onCreate then skips argument parsing and keeps the default model.
         */
        @JvmStatic
        fun newInstance(args: Bundle? = null) = FootballBettingFragment().also { it.arguments = args }
    }

}
