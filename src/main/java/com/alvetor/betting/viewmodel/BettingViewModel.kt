/*
 * Holds the state of a football pool betting flow and exposes it to screens as LiveData.
 * Repository callbacks fill the state: open pools are split into three lists by type code, and one
 * pool's legs become editable selection models. The total price is always the lines count times
 * the per-line stake. The lines count comes from manual leg picks or from a smart pick request. A
 * forever-observer on the user reacts to log in and log out. On log in it registers the session
 * and then pulls free play tokens. Free play tokens and headlines are both matched against
 * poolMenuDataShort, so each is synced again whenever that list or the raw tokens change. loadPool
 * must finish before smart picks can be applied, because they write into its working list by
 * index.
 */
package com.alvetor.betting.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.alvetor.arsenal.App
import com.alvetor.arsenal.R
import com.alvetor.arsenal.sprefs.SharedPrefs
import com.alvetor.betting.constants.BetTypeCodes
import com.alvetor.betting.constants.BettingAPIRequestStatus
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.model.BetResultsFilterOptions
import com.alvetor.betting.model.BetSelectionValidationModel
import com.alvetor.betting.model.GetFreePlaysItemDTO
import com.alvetor.betting.model.HeadlineItem
import com.alvetor.betting.model.LegSelectionModel
import com.alvetor.betting.model.MakeTicketResponseDTO
import com.alvetor.betting.model.MatchDataResponseDTO
import com.alvetor.betting.model.OpenSettledBetFilterModel
import com.alvetor.betting.model.PoolDetailedInfoDTO
import com.alvetor.betting.model.PoolLegs
import com.alvetor.betting.model.PoolShortInfoDTO
import com.alvetor.betting.model.ResultsConsolationTabModel
import com.alvetor.betting.model.UsageRegistrationDTO
import com.alvetor.betting.repository.BettingRepository
import com.alvetor.betting.utils.getFormattedPrize
import com.veltara.core.analytics.Analytics
import com.veltara.core.user.User
import com.veltara.core.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.math.floor

/**
 * The user repository and analytics are injected; the betting repository is created directly
 * further down.
 */
class BettingViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val analytics: Analytics
) : ViewModel() {
    var mainNavigation = "Football Bet"
    /**
     * The user flow is turned into LiveData and observed forever in init, so login changes reach
     * this ViewModel without any lifecycle owner.
     */
    val user: LiveData<User> = userRepository.observeUser().asLiveData()
    /**
     * Kept in a field so that onCleared removes the same instance that init registered; as a val
     * with no initializer it must be assigned in init.
     */
    private val toteUserObserver: Observer<User>

    override fun onCleared() {
        super.onCleared()
        // observeForever has no lifecycle to end it, so without this removal the observer would
        // keep running and keep this ViewModel reachable after it is cleared.
        user.removeObserver(toteUserObserver)
    }

    /**
     * Filled by loadPools, and posted again with the same list by updateDynamicPoolData to force a
     * redraw after a prize changes.
     */
    private val hdaPools = MutableLiveData<List<PoolShortInfoDTO>?>()
    fun getHdaPools(): LiveData<List<PoolShortInfoDTO>?> {
        return hdaPools
    }

    private val correctScorePools = MutableLiveData<List<PoolShortInfoDTO>?>()
    fun getCorrectScorePools(): LiveData<List<PoolShortInfoDTO>?> {
        return correctScorePools
    }

    private val bttsPools = MutableLiveData<List<PoolShortInfoDTO>?>()
    fun getBttsPools(): LiveData<List<PoolShortInfoDTO>?> {
        return bttsPools
    }

    /**
     * Set by loadPool, cleared when selections are reset, and read by getPoolConsolationPrizeText.
     */
    val selectedPoolDetailedData = MutableLiveData<PoolDetailedInfoDTO?>()
    /**
     * The first element of the current value is the screen being left; setBettingNavigationState
     * and navigateBack branch on it.
     */
    private val bettingNavigationState = MutableLiveData<Pair<BettingNavigationState, Bundle?>>()
    fun getBettingNavigationState() : LiveData<Pair<BettingNavigationState, Bundle?>> {
        return bettingNavigationState
    }

    /**
     * Always totalLinesCount times bettingStake, posted by reCalculateTotalBettingPrice.
     */
    private val bettingPriceData = MutableLiveData<Double>()
    fun getBettingPriceData(): LiveData<Double> {
        return bettingPriceData
    }

    /**
     * Holds the requested smart pick line count as text while a smart pick is active; null after
     * any manual edit, clear or reset.
     */
    private val smartPickData = MutableLiveData<String?>()
    fun getSmartPickData(): LiveData<String?> {
        return smartPickData
    }

    /**
     * Publishes poolSelectionList; selection changes mutate the models inside the current value in
     * place.
     */
    private val poolSelectionData = MutableLiveData<ArrayList<LegSelectionModel>?>()
    fun getPoolSelectionData(): LiveData<ArrayList<LegSelectionModel>?> {
        return poolSelectionData
    }

    private val selectedLegData = MutableLiveData<PoolLegs?>()
    fun getSelectedLegData(): LiveData<PoolLegs?> {
        return selectedLegData
    }

    private val matchData = MutableLiveData<MatchDataResponseDTO?>()
    fun getMatchData(): LiveData<MatchDataResponseDTO?> {
        return matchData
    }

    private val poolDetailsRequestStatus = MutableLiveData<BettingAPIRequestStatus>()
    fun getPoolDetailsRequestStatus(): LiveData<BettingAPIRequestStatus> {
        return poolDetailsRequestStatus
    }

    /**
     * Either the product of the selection counts of all legs, or the line count of the last smart
     * pick request; 0 after a clear or when a leg is emptied.
     */
    private var totalLinesCount = 0
    var bettingStake = 0.0
    /**
     * Posts "done" once login handling and the free play fetch have finished, whether the fetch
     * succeeded or failed; posts an empty string on logout.
     */
    private val registrationDone = MutableLiveData<String>()
    fun getRegistrationDone(): LiveData<String> {
        return registrationDone
    }

    /**
     * Working list of leg models in leg_order, rebuilt by loadPool; smart pick results are written
     * into it by position.
     */
    private var poolSelectionList = arrayListOf<LegSelectionModel>()
    private val repository = BettingRepository()
    private val freePlaysListData = MutableLiveData<List<GetFreePlaysItemDTO>?>()
    fun getFreePlaysListData(): LiveData<List<GetFreePlaysItemDTO>?> {
        return freePlaysListData
    }

    var mostRecentCompletedBet: MakeTicketResponseDTO? = null
    var selectedPoolId: Long = 0
    /**
     * Unfiltered tokens are kept so the free play list can be filtered again when the pool list
     * changes.
     */
    private var freePlayDataRaw = listOf<GetFreePlaysItemDTO>()

    var openBetFilter: OpenSettledBetFilterModel? = null
    var settledBetFilter: OpenSettledBetFilterModel? = null

    var betResultsFilterOptionsData: BetResultsFilterOptions? = null

    /**
     * Concatenation of the HDA, correct score and BTTS lists, in that order; it is the lookup
     * source for free play pool ids, headlines and live prize updates.
     */
    var poolMenuDataShort = arrayListOf<PoolShortInfoDTO>()

    private val headerLinePoolData = MutableLiveData<PoolShortInfoDTO?>()
    fun getHeaderLinePoolData(): LiveData<PoolShortInfoDTO?> {
        return headerLinePoolData
    }

    init {
        toteUserObserver = Observer<User>() { user ->
            when (user) {
                is User.LoggedInUser -> {
                    // The free play fetch runs only from the success callback of session
                    // registration, so tokens are requested only after the session is registered.
                    registerSession(
                        user.userToken,
                        App.getContext(),
                        UsageRegistrationDTO(SharedPrefs.getAlvetorUserId(), user.userId.toString())
                    ) {
                        repository.getFreePlayTokens(user.userToken, {
                            freePlayDataRaw = it
                            syncFreePlayDataWithListOfPools()
                            registrationDone.postValue("done")
                        }, {
                            // A failed fetch is treated as having no tokens, so the filtered list
                            // is still posted and registrationDone still fires.
                            freePlayDataRaw = listOf()
                            syncFreePlayDataWithListOfPools()
                            registrationDone.postValue("done")
                        })
                    }
                }
                is User.LoggedOutUser -> {
                    freePlayDataRaw = listOf()
                    // An empty string, rather than "done", lets observers tell a logout apart from
                    // a completed login.
                    registrationDone.postValue("")
                    syncFreePlayDataWithListOfPools()
                }
            }
        }
        // Registered last so that the observer field is already set when the first user value
        // arrives.
        user.observeForever(toteUserObserver)
    }

    fun loadMatchData(context: Context) {
        // Clears stale stats at once, so the screen does not show the previous leg's match while
        // the new request runs.
        matchData.postValue(null)
        val selectedLegData = this@BettingViewModel.selectedLegData.value
        // With no selected leg, no request is made and matchData stays null.
        if (selectedLegData != null) {
            repository.getMatchData(
                context,
                selectedLegData.sport_event.id.toString(),
                selectedLegData.sport_event.add_info_json.home_id.toString(),
                selectedLegData.sport_event.add_info_json.away_id.toString(),
                selectedLegData.sport_event.sched_start,
                selectedLegData.type_code,
                {
                    matchData.postValue(it)
                },
                {
                    // On failure matchData keeps the null posted above.
                    println("Data delivery error")
                }
            )
        }
    }

    fun loadPools() {
        repository.getPools({
            // Keeps only pools that are football and OPEN; the type filters below then match exact
            // codes, so an open football pool of any other type appears in no list.
            val allPools = it.filter { pool -> pool.sportCode == "FOOTBALL" }.filter { it.status == "OPEN" }
            val hdaPoolsList = allPools.filter { pool -> pool.typeCode == "HDA" }
            hdaPools.postValue(hdaPoolsList)
            val correctScorePoolsList = allPools.filter { pool -> pool.typeCode == "CORRECT_SCORE" }
            correctScorePools.postValue(correctScorePoolsList)
            val bttsPoolsList = allPools.filter { pool -> pool.typeCode == "BTTS" }
            bttsPools.postValue(bttsPoolsList)
            // Rebuilt before the two syncs below, because both look up pool ids in this list.
            poolMenuDataShort = arrayListOf()
            poolMenuDataShort.addAll(hdaPoolsList)
            poolMenuDataShort.addAll(correctScorePoolsList)
            poolMenuDataShort.addAll(bttsPoolsList)
            syncFreePlayDataWithListOfPools()
            // Headlines are requested only after pools arrive, so they can be matched against the
            // fresh list.
            repository.getHeadLines({
                print("SUCCESS")
                syncHeadLineDataWithPoolList(it)
            }, {
                print("FAILURE")
            })
        },
        {
            println("Failed to get tote pools data from API")
        })
    }

    private fun resetPoolSelectionData() {
        // Zeroing both factors and posting 0.0 keeps the shown price in line with
        // getCurrentPoolPrice.
        bettingStake = 0.0
        totalLinesCount = 0
        selectedPoolDetailedData.postValue(null)
        bettingPriceData.postValue(0.0)
        poolSelectionData.postValue(arrayListOf())
        smartPickData.postValue(null)
    }

    private fun resetMatchData() {
        matchData.postValue(null)
    }

    private fun resetLegSelectionData() {
        selectedLegData.postValue(null)
    }

    fun setBettingNavigationState(
        newState: BettingNavigationState,
        params: Bundle? = null
    ) {
        // Resets depend on the screen being left, not on the one being entered.
        when (bettingNavigationState.value?.first) {
            // Leaving selection for match stats or confirmation keeps the picks, so coming back or
            // confirming still sees them.
            BettingNavigationState.BET_SELECTION_SCREEN -> {
                //reset data when leaving selection to all pages except for match stats and confirmation
                if(newState != BettingNavigationState.MATCH_STATS_SCREEN && newState != BettingNavigationState.BET_CONFIRMATION_SCREEN) {
                    resetPoolSelectionData()
                    resetLegSelectionData()
                }
            }
            // Leaving confirmation always clears the selection and the selected leg.
            BettingNavigationState.BET_CONFIRMATION_SCREEN -> {
                resetPoolSelectionData()
                resetLegSelectionData()
            }
            // Leaving match stats clears the stats and the leg they were for, but keeps the pool
            // selection.
            BettingNavigationState.MATCH_STATS_SCREEN -> {
                resetMatchData()
                resetLegSelectionData()
            }
            BettingNavigationState.BET_SELECTION_FREE_PLAY -> {
                //reset data when leaving selection to all pages except for match stats and confirmation
                if(newState != BettingNavigationState.MATCH_STATS_SCREEN && newState != BettingNavigationState.BET_CONFIRMATION_SCREEN) {
                    resetPoolSelectionData()
                    resetLegSelectionData()
                }
            }
            else -> {
            }
        }
        // Posted only after the resets above.
        bettingNavigationState.postValue(Pair(newState, params))
    }

    fun loadPool(
        poolId: String) {
        // Observers see IN_PROGRESS first, then SUCCESS or FAILURE from the callbacks.
        poolDetailsRequestStatus.postValue(BettingAPIRequestStatus.IN_PROGRESS)
        repository.getPool(poolId, {
            println("Pool ${poolId} loaded")
            poolDetailsRequestStatus.postValue(BettingAPIRequestStatus.SUCCESS)
            poolSelectionList = arrayListOf<LegSelectionModel>()
            // Each leg starts with an empty selection; sorting by leg_order makes list position i
            // the i-th part of a smart pick selections string.
            poolSelectionList.addAll(it.legs.map { LegSelectionModel(it, "") }.sortedBy { model -> model.legDTO.leg_order })
            poolSelectionData.postValue(poolSelectionList)
            selectedPoolDetailedData.postValue(it)
        }, {
            println("Failed to get pool from API")
            poolDetailsRequestStatus.postValue(BettingAPIRequestStatus.FAILURE)
        })
    }

    /**
     * On success the token is saved under "bettingLoginToken" in the private "BETTING_PREFERENCES"
     * file; apply writes it asynchronously. A null context skips the save but still calls
     * onSuccess. The failure callback is empty, so onSuccess runs only after a successful
     * registration.
     */
    fun registerSession(
        toteToken: String,
        context: Context?,
        onSuccess: () -> Unit
    ) {
        repository.registerToteToken(
            toteToken,
            {
                context?.getSharedPreferences("BETTING_PREFERENCES", Context.MODE_PRIVATE)?.edit()?.putString(
                    "bettingLoginToken",
                    toteToken
                )?.apply()
                onSuccess()
            }, {
            }
        )
    }

    /**
     * Same flow as the overload above, but it also sends the usage registration data; init uses
     * this one.
     */
    fun registerSession(
        toteToken: String,
        context: Context?,
        usageRegistrationDTO: UsageRegistrationDTO,
        onSuccess: () -> Unit
    ) {
        repository.registerToteToken(
            toteToken,
            usageRegistrationDTO,
            {
                context?.getSharedPreferences("BETTING_PREFERENCES", Context.MODE_PRIVATE)?.edit()?.putString(
                    "bettingLoginToken",
                    toteToken
                )?.apply()
                onSuccess()
            }, {
            }
        )
    }

    /**
     * The pair holds a leg model and its newly chosen option indexes. The leg is found by id, and
     * its model is updated in place without posting the list again. Lines are the product of the
     * selection counts of every leg. For example, with counts 2, 1 and 3 there are 6 lines, and
     * any leg with no picks makes the product 0.
     */
    fun legSelectionChangeHandler(parameter: Pair<LegSelectionModel, ArrayList<Int>>) {
        // A manual edit ends any active smart pick.
        smartPickData.postValue(null)
        val parentCollection = poolSelectionData.value
        if (parentCollection != null) {
            // The default ", " separator has its spaces removed, so [0, 2] becomes "0,2".
            val selectionDataString = parameter.second.joinToString { "$it" }.replace(
                " ",
                ""
            )
            val targetItem: LegSelectionModel? =
                parentCollection.firstOrNull { legSelectionModel -> legSelectionModel.legDTO.id == parameter.first.legDTO.id }
            targetItem?.selectionData = selectionDataString
            targetItem?.selectionDataArray = parameter.second
            if (parameter.second.isNotEmpty()) {
                totalLinesCount = 1
                for (legCollection in parentCollection) {
                    totalLinesCount *= legCollection.selectionDataArray.size
                }
                println("Log selection handler. Total lines = $totalLinesCount")
                reCalculateTotalBettingPrice()
            } else {
                // An emptied leg zeroes the count, and with it the total stake shown.
                totalLinesCount = 0
                reCalculateTotalBettingPrice()
            }
        }
    }

    /**
     * Maps each screen to its parent and goes through setBettingNavigationState, so the usual
     * resets apply; for example, going back from selection to FOOTBALL_BETS clears the picks. A
     * state with no mapping, or no state at all, does nothing.
     */
    fun navigateBack(argumentsBundle: Bundle = Bundle()) {
        when (bettingNavigationState.value?.first) {
            BettingNavigationState.BET_CONFIRMATION_SCREEN -> {
                setBettingNavigationState(BettingNavigationState.FOOTBALL_BETS, argumentsBundle)
            }
            BettingNavigationState.BET_RESULTS -> {
                setBettingNavigationState(BettingNavigationState.BETTING_SECTION_LEAVING, argumentsBundle)
            }
            BettingNavigationState.BET_RESULT_DETAILED -> {
                setBettingNavigationState(BettingNavigationState.BET_RESULTS, argumentsBundle)
            }
            BettingNavigationState.FOOTBALL_BETS -> {
                setBettingNavigationState(BettingNavigationState.BETTING_SECTION_LEAVING, argumentsBundle)
            }
            BettingNavigationState.BET_SELECTION_SCREEN -> {
                setBettingNavigationState(BettingNavigationState.FOOTBALL_BETS, argumentsBundle)
            }
            BettingNavigationState.MATCH_STATS_SCREEN -> {
                setBettingNavigationState(BettingNavigationState.BET_SELECTION_SCREEN, argumentsBundle)
            }
            BettingNavigationState.BET_DETAIL_FRAGMENT -> {
                setBettingNavigationState(BettingNavigationState.YOUR_BET_SCREEN, argumentsBundle)
            }
            BettingNavigationState.YOUR_BETS_MATCH_STATS_FOR_NOT_STARTED_LEG -> {
                setBettingNavigationState(BettingNavigationState.BET_DETAIL_FRAGMENT, argumentsBundle)
            }
            BettingNavigationState.YOUR_BETS_MATCH_STATS_FOR_FINISHED_OR_IN_PLAY_LEGS -> {
                setBettingNavigationState(BettingNavigationState.BET_DETAIL_FRAGMENT, argumentsBundle)
            }
            BettingNavigationState.BET_SELECTION_FREE_PLAY -> {
                setBettingNavigationState(
                    BettingNavigationState.FREEPLAY,
                    argumentsBundle
                )
            }
            BettingNavigationState.FOOTBALL_BETS_FREE_PLAY -> {
                setBettingNavigationState(
                    BettingNavigationState.FREEPLAY,
                    argumentsBundle
                )
            }
            else -> {
            }
        }
    }

    fun logOut() {
        // Launched in viewModelScope, so the call is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            userRepository.logout(false)
        }
    }

    fun clearSelection() {
        val parentCollection = poolSelectionData.value
        if (parentCollection != null) {
            for (legSelectionModel in parentCollection) {
                legSelectionModel.selectionData = ""
                legSelectionModel.selectionDataArray = arrayListOf()
            }
        }
        totalLinesCount = 0
        // The same list, now mutated, is posted again so observers redraw the cleared legs.
        poolSelectionData.postValue(poolSelectionData.value)
        smartPickData.postValue(null)
        reCalculateTotalBettingPrice()
    }

    fun selectBettingStake(value: Double) {
        bettingStake = value
        reCalculateTotalBettingPrice()
    }

    /**
     * The line count and smartPickData are set before the response, so the screen shows the
     * requested count at once. The count stays numLines afterwards and is not recomputed from the
     * returned picks.
     */
    fun requestSmartPickData(
        numLines: Int,
        poolId: String
    ) {
        println("Request smart pick for $numLines")
        totalLinesCount = numLines
        smartPickData.postValue(numLines.toString())
        repository.getSmartPick(
            poolId,
            totalLinesCount,
            {
                println("Got Smart selection body ${it}")
                // Legs are separated by "/" and option indexes by ","; for example, "0/1,2/0"
                // gives leg 0 [0], leg 1 [1, 2] and leg 2 [0]. A non-numeric entry makes toInt
                // throw, and more parts than legs makes the indexed write throw.
                val smartPickSelectionsList = it.selections.split("/")
                for ((index, legSelectionModel) in smartPickSelectionsList.withIndex()) {
                    var selectedIndexes: List<Int> = legSelectionModel.split(",").map {it.toInt()}
                    val setObj = arrayListOf<Int>()
                    setObj.addAll(selectedIndexes)
                    // A new model replaces the old one at the same position, keeping that leg's
                    // DTO.
                    poolSelectionList[index] = LegSelectionModel(
                        poolSelectionList[index].legDTO,
                        legSelectionModel,
                        setObj
                    )
                }
                poolSelectionData.postValue(poolSelectionList)
                reCalculateTotalBettingPrice()
            },
            {
                println("Failed to get Smart payload")
            }
        )
    }

    /**
     * Uses the current line count, which after a manual edit is the product of the manual picks.
     */
    fun refreshSmartPick(poolId: String) {
        requestSmartPickData(
            totalLinesCount,
            poolId
        )
    }

    /**
     * A leg counts as selected when its joined selection text is non-empty.
     */
    fun atLeastOneLegHasSelection(): Boolean {
        val parentCollection = poolSelectionData.value
        return if (parentCollection != null) {
            val atLeastOne =
                parentCollection.firstOrNull { legSelectionModel -> legSelectionModel.selectionData.isNotEmpty() }
            atLeastOne != null
        } else {
            false
        }
    }

    /**
     * Before any price is posted this shows zero. String.format uses the default locale, so the
     * decimal separator can differ; for example, 2 lines at 1.5 give "3.00" or "3,00".
     */
    fun getTotalPriceFormatted(): String {
        val value = bettingPriceData.value
        if (value == null) {
            return "%.2f".format(0.0)
        }
        return "%.2f".format(value)
    }

    fun invalidateUser() {
        val user = user.value
        if (user is User.LoggedInUser) {
            user.invalidate()
        }
    }

    fun setSelectedLeg(legDTO: PoolLegs) {
        selectedLegData.postValue(legDTO)
    }

    /**
     * Uses the first prize whose code contains "CON_" in any case, together with the GBP rate. The
     * number after "CON_N" is subtracted from the leg count: "CON_N1" on 6 legs gives "Any 5 of
     * 6". The amount times the rate is floored before formatting. The result is null when the rate
     * or prize is missing. It is also null when splitting on the case-sensitive "CON_N" leaves no
     * second part, because the index error is caught.
     */
    fun getPoolConsolationPrizeText(): String? {
        try {
            selectedPoolDetailedData.value?.let { pool ->
                val fxRate = pool.fxRates.firstOrNull { it.currency == "GBP" }?.rate?.toDouble()
                val prizeData =
                    pool.prizes.firstOrNull { it.prizeTypeCode.contains("CON_", true) }
                if (fxRate != null && prizeData != null) {
                    return "Any ${pool.legs.size - prizeData.prizeTypeCode.split("CON_N")[1].toInt()} of ${pool.legs.size} - ${
                        getFormattedPrize(
                            floor(prizeData.amount.toDouble() * fxRate).toInt().toString()
                        )
                    }"
                }
            }
        } catch (e: Exception) {
            println(e.toString())
            return null
        }
        return null
    }

    /**
     * Builds one row for every prize code containing "CON_N". Each value is the amount times the
     * GBP rate (or 1 if no GBP rate) times half the stake, truncated by toInt. For example, amount
     * 100, rate 1.2 and stake 2 give "120". If an exception is thrown, the rows built so far are
     * returned, possibly unsorted.
     */
    fun getPoolConsolationPrizeData(
        poolDetailedInfoDTO: PoolDetailedInfoDTO,
        stakeSize: Double
    ): MutableList<ResultsConsolationTabModel> {
        val poolsConsolationPrize = arrayListOf<ResultsConsolationTabModel>()
        try {
            for (prizeData in poolDetailedInfoDTO.prizes) {
                if (prizeData.prizeTypeCode.contains("CON_N")) {
                    val valueForPresentation =
                        getFormattedPrize(
                            (prizeData.amount.toDouble()
                                    * (poolDetailedInfoDTO.fxRates.firstOrNull { it.currency == "GBP" }?.rate?.toDouble()
                                ?: 1.toDouble())
                                    * (stakeSize / 2)
                                    ).toInt().toString()
                        )
                    val finalPrizeValue =
                        prizeData.prizeTypeCode.replace("CON_N", "").toInt()
                    // The last field is the number of legs that must be correct, such as 5 for
                    // "CON_N1" on 6 legs; the sort below orders rows by it.
                    poolsConsolationPrize.add(
                        ResultsConsolationTabModel(
                            "Any ${poolDetailedInfoDTO.legs.size - finalPrizeValue} of ${poolDetailedInfoDTO.legs.size} : ${valueForPresentation}",
                            prizeData.prizeTypeCode,
                            poolDetailedInfoDTO.legs.size - finalPrizeValue
                        )
                    )
                }
            }

            //Highest consolation prize first
            if (poolsConsolationPrize.size > 1) {
                poolsConsolationPrize.sortByDescending { it.postfixIndex }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return poolsConsolationPrize
    }

    /**
     * Same formula as the posted price, but read synchronously from the fields instead of waiting
     * for the asynchronous LiveData update.
     */
    fun getCurrentPoolPrice(): Double {
        return totalLinesCount.toDouble() * bettingStake
    }

    private fun reCalculateTotalBettingPrice() {
        bettingPriceData.postValue(totalLinesCount.toDouble() * bettingStake)
    }

    //validate freeplay data and return validated data
    fun validateFreePlaySelections(context: Context, maxLines: Int): BetSelectionValidationModel {
        // A missing list counts as zero empty legs. An empty leg takes priority; otherwise the
        // message reports the excess lines, so 8 lines with a maximum of 5 gives "3". Validity is
        // simply the absence of a message.
        val result = BetSelectionValidationModel(true)
        //check that minimum amount of selections is done
        val parentCollection = poolSelectionData.value
        val numberOfLegsWithoutSelection =
            parentCollection?.filter { legSelectionModel -> legSelectionModel.selectionDataArray.isEmpty() }?.size
                ?: 0
        var errorMessage: String? = null
        if (numberOfLegsWithoutSelection > 0) {
            errorMessage = context.getString(R.string.make_selection_in_each_leg)
        } else if (numberOfLegsWithoutSelection == 0 && totalLinesCount > maxLines) {
            errorMessage = context.getString(
                R.string.free_play_please_remove_x_more_selection,
                (totalLinesCount - maxLines).toString()
            )
        }
        result.errorMessage = errorMessage
        result.isValid = errorMessage == null
        return result
    }

    fun getLinesCount(): Int {
        return totalLinesCount
    }

    /**
     * Called after login, logout and each pool load, so whichever finishes last filters with both
     * the tokens and the current pool list.
     */
    private fun syncFreePlayDataWithListOfPools() {
        //1. Check the list of available tote pools pool
        //2. Verify that item has at most one pool id and a supported type. If so then add to the local list
        //3. If there were more than one id then verified that it belongs to the list of available pools
        //4. If at least one bet of more than one pool have been found then allow user to use
        val newItems = arrayListOf<GetFreePlaysItemDTO>()
        for (item in freePlayDataRaw) {
            // Items with zero or one pool id are checked only against the three supported type
            // codes, not against poolMenuDataShort.
            if (item.verifiedPoolIds.size <= 1 && arrayListOf(
                    BetTypeCodes.FOOTBALL_HDA.textValue,
                    BetTypeCodes.FOOTBALL_CORRECT_SCORE.textValue,
                    BetTypeCodes.FOOTBALL_BTTS.textValue
                ).contains(item.pool.typeCode)
            ) {
                newItems.add(item)
            } else if (item.verifiedPoolIds.size > 1) {
                // Only ids present in the loaded pool list survive; for example, ids [a, b, c]
                // with only b loaded give an item with [b]. If this runs before any pools load,
                // every multi-id item is dropped.
                var atLeastSupported = arrayListOf<String>()
                for (poolId in item.verifiedPoolIds) {
                    poolMenuDataShort.firstOrNull { it.id == poolId }?.let {
                        atLeastSupported.add(poolId)
                    }
                }
                if (atLeastSupported.isNotEmpty()) {
                    // A copy is built rather than mutating the raw item, so freePlayDataRaw keeps
                    // every original id for later syncs.
                    newItems.add(GetFreePlaysItemDTO(
                        item.stakeSize,
                        item.plays,
                        item.expirationDate,
                        item.tokenId,
                        item.giveAwayId,
                        atLeastSupported,
                        item.pool
                    ))
                } else {
                    println("Freeplay flexible item cant be played as it doesn't contain any of the supported types")
                }
            }
        }
        freePlaysListData.postValue(newItems)
    }

    /**
     * Prefers the headline pool with the largest headlinePrize; with no matches it falls back to
     * the largest prize among all loaded pools, and with no pools it posts null.
     */
    fun syncHeadLineDataWithPoolList(headlineItems: List<HeadlineItem>) {
        val parsedData = arrayListOf<PoolShortInfoDTO>()
        for (headlineItem in headlineItems) {
            val pool =
                poolMenuDataShort.firstOrNull { pool -> pool.id == headlineItem.poolId }
            if (pool != null) {
                parsedData.add(pool)
            }
        }
        if (parsedData.isNotEmpty()) {
            try {
                headerLinePoolData.postValue(parsedData.sortedByDescending {
                    it.headlinePrize.toDouble()
                }.first()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (poolMenuDataShort.isNotEmpty()) {
            try {
                headerLinePoolData.postValue(
                    poolMenuDataShort.sortedByDescending {
                        it.headlinePrize.toDouble()
                    }.first()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            headerLinePoolData.postValue(null)
        }
    }

    fun logAnalyticsEvent(eventString: String, bundle: Bundle) {
        analytics.log(eventString, bundle)
    }

    /**
     * The pair holds a pool id and its new headline prize.
     */
    fun updateDynamicPoolData(poolUpdateDTO: Pair<String, Double>) {
        val objForUpdate = poolMenuDataShort.firstOrNull{it.id == poolUpdateDTO.first }
        objForUpdate?.let{
            // The values are compared as numbers, so "1000" and 1000.0 count as unchanged and
            // nothing is posted.
            if(it.headlinePrize.toDouble() != poolUpdateDTO.second) {
                println("Pool to be updated: ${it.name} ${it.id}. prev prize=${it.headlinePrize} new prize=${poolUpdateDTO.second}")
                // The shared object is mutated in place. The type lists and the header hold the
                // same instances as poolMenuDataShort, so posting those lists again below shows
                // the new value. It is stored via Double.toString, so 2500 becomes "2500.0".
                it.headlinePrize = poolUpdateDTO.second.toString()
                when(it.typeCode) {
                    BetTypeCodes.FOOTBALL_HDA.textValue -> {
                        println("Asking HDA pools adapter to redraw")
                        hdaPools.postValue(hdaPools.value)
                    }
                    BetTypeCodes.FOOTBALL_CORRECT_SCORE.textValue -> {
                        println("Asking correct score adapter to redraw")
                        correctScorePools.postValue(correctScorePools.value)

                    }
                    BetTypeCodes.FOOTBALL_BTTS.textValue -> {
                        println("Asking btts adapter to redraw")
                        bttsPools.postValue(bttsPools.value)

                    }
                }
                // The header is posted again only when it shows the pool that changed.
                headerLinePoolData.value?.let { value ->
                    if(value.id == it.id) {
                        println("Pool have to be updated in header line")
                        headerLinePoolData.postValue(headerLinePoolData.value)
                    }
                }
            } else {
                println("headline_prize didn't change for pool id: ${it.id} and name:${it.name} ")
            }
        }?:run {
            println("Pool ${poolUpdateDTO.first} is not among the existing hda/cs/btts collection")
        }
    }
}
