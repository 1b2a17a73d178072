/*
 * Keeps the bet-results screen's current filter, turns it into query parameters for the football
 * pool history request, and publishes the results, request status and filter as LiveData. Each
 * public setter replaces filterOptions, publishes it, clears poolData and then calls
 * requestFilteredData, so observers see an empty list while a request runs. Each request gets a
 * number from latestRequestId, and a callback for an older request is ignored. Only the newest
 * request can change the status or the list.
 */
package com.alvetor.betting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alvetor.arsenal.App
import com.alvetor.betting.constants.BetTypeCodes
import com.alvetor.betting.constants.BettingAPIRequestStatus
import com.alvetor.betting.model.BetResultStatusFilter
import com.alvetor.betting.model.BetResultsFilterOptions
import com.alvetor.betting.model.BetTypeFilterValue
import com.alvetor.betting.model.DateFilterItem
import com.alvetor.betting.model.PoolDetailedInfoDTO
import com.alvetor.betting.repository.BettingRepository

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.concurrent.atomic.AtomicInteger

class BetResultsViewModel : ViewModel() {
    /**
     * The current filter; null until a setter runs. The request builder, the callbacks and every
     * setter read it.
     */
    var filterOptions: BetResultsFilterOptions? = null
        private set // only this class sets filter options

    private val repository = BettingRepository()
    /**
     * Counts requests. A callback posts only if its captured id still equals this value, so a slow
     * older response cannot overwrite a newer one.
     */
    private val latestRequestId = AtomicInteger(0)
    private val _commonPoolData = MutableLiveData<ArrayList<PoolDetailedInfoDTO>>()
    val poolData: LiveData<ArrayList<PoolDetailedInfoDTO>> = _commonPoolData
    private var _poolListRequestStatus = MutableLiveData<BettingAPIRequestStatus>()
    val poolListRequestStatus: LiveData<BettingAPIRequestStatus> = _poolListRequestStatus
    private var _filterOptionsData = MutableLiveData<BetResultsFilterOptions>()
    val filterOptionsData: LiveData<BetResultsFilterOptions> = _filterOptionsData

    /**
     * Starts from fixed base parameters and adds status, bet-type and date filters from
     * filterOptions. It then marks the status IN_PROGRESS and calls the repository, whose
     * callbacks post the sorted list or a failure.
     */
    private fun requestFilteredData() {
        var requestFilterParams = HashMap<String, String>().apply {
            this["no_serializer"] = "true"
            this["ungrouped"] = "true"
            this["includes"] =
                "legs,legs.sport_event,legs.sport_event.competitors,legs.sport_event.sport_event_competitors"
            this["sport_code"] = "SPORT_CODE.FOOTBALL"
        }
        try {
            // With no filterOptions, only the four base parameters are sent. Otherwise any status
            // except IN_PLAY is sent as FINISHED.
            filterOptions?.let { filterOptions ->
                // bet status
                requestFilterParams["filters[statuses]"] =
                    if (filterOptions.betStatus == BetResultStatusFilter.IN_PLAY) BetResultStatusFilter.IN_PLAY.value
                    else BetResultStatusFilter.FINISHED.value

                // bet type
                val rawBetTypesSelectedValues = HashSet<String>()

                // A HashSet removes duplicates, so ALL together with HOME_DRAW_AWAY still gives
                // the three codes once each.
                if (filterOptions.betTypeFilters.contains(BetTypeFilterValue.ALL)) {
                    rawBetTypesSelectedValues.addAll(
                        listOf(
                            BetTypeCodes.FOOTBALL_CORRECT_SCORE.textValue,
                            BetTypeCodes.FOOTBALL_BTTS.textValue,
                            BetTypeCodes.FOOTBALL_HDA.textValue
                        )
                    )
                }
                if (filterOptions.betTypeFilters.contains(BetTypeFilterValue.HOME_DRAW_AWAY)) {
                    rawBetTypesSelectedValues.add(BetTypeCodes.FOOTBALL_HDA.textValue)
                }
                if (filterOptions.betTypeFilters.contains(BetTypeFilterValue.BOTH_TEAMS_TO_SCORE)) {
                    rawBetTypesSelectedValues.add(BetTypeCodes.FOOTBALL_BTTS.textValue)
                }
                if (filterOptions.betTypeFilters.contains(BetTypeFilterValue.CORRECT_SCORE)) {
                    rawBetTypesSelectedValues.add(BetTypeCodes.FOOTBALL_CORRECT_SCORE.textValue)
                }
                // An empty selection is treated the same as ALL and sends all three codes.
                if(filterOptions.betTypeFilters.isEmpty()){
                    rawBetTypesSelectedValues.addAll(
                        listOf(
                            BetTypeCodes.FOOTBALL_CORRECT_SCORE.textValue,
                            BetTypeCodes.FOOTBALL_BTTS.textValue,
                            BetTypeCodes.FOOTBALL_HDA.textValue
                        )
                    )
                }

                // The codes are joined with commas. Because they come from a HashSet, their order
                // in the string is not fixed.
                if (rawBetTypesSelectedValues.size > 0) {

                    val betTypesAsString: String =
                        rawBetTypesSelectedValues.joinToString(separator = ",")

                    requestFilterParams["filters[type_codes]"] = betTypesAsString
                }
                // time filters

                filterOptions.betTimeFilter?.let {
                    // Each date is formatted as yyyy-MM-dd and followed by a fixed midnight UTC
                    // suffix, giving text like yyyy-MM-ddT00:00:00.000Z.
                    requestFilterParams["filters[start_date]"] =
                        it.startDate.toString(DateTimeFormat.forPattern("yyyy-MM-dd")) + "T00:00:00.000Z"
                    requestFilterParams["filters[end_date]"] =
                    it.endDate.toString(DateTimeFormat.forPattern("yyyy-MM-dd")) + "T00:00:00.000Z"
                }

            }
        } catch (e: Exception) {
            // If building the filters throws, the error is logged and the request still goes out
            // with whatever parameters were set before the exception.
            e.printStackTrace()
            println("Failed to generate filter params")
        }

        // The id is taken before the call, and each callback captures it for the staleness check.
        val requestId = latestRequestId.incrementAndGet()
        _poolListRequestStatus.postValue(BettingAPIRequestStatus.IN_PROGRESS)

        // Both callbacks return at once when a newer request has started since this one.
        repository.getPoolsHistoricalData(
            requestFilterParams,
            { poolList ->
                if (requestId != latestRequestId.get()) return@getPoolsHistoricalData
                _poolListRequestStatus.postValue(BettingAPIRequestStatus.SUCCESS)
                val parsedList = ArrayList<PoolDetailedInfoDTO>().apply { addAll(poolList) }
                for (entry in poolList) {
                    val time = entry.scheduledStartTime

                }
                // sort in descending order by datetime
                if(filterOptions?.betStatus == BetResultStatusFilter.FINISHED) {
                    if (parsedList.size > 1) {
                        // The list is sorted newest first only when the status is FINISHED, and
                        // this check reads filterOptions when the callback runs. Sorting parses
                        // each scheduledStartTime, so an unparsable value throws inside the
                        // callback.
                        parsedList.sortByDescending {
                            val dt: DateTime =
                                DateTime.parse(it.scheduledStartTime)
                            dt.millis
                        }
                    }
                }
                // Posts a copy of the response, never the repository's own list.
                _commonPoolData.postValue(parsedList)
            },
            { errorMessage ->
                if (requestId != latestRequestId.get()) return@getPoolsHistoricalData
                // On failure only the status changes, so poolData stays as the empty list posted
                // by the setter.
                _poolListRequestStatus.postValue(BettingAPIRequestStatus.FAILURE)
            }
        )
    }


    /**
     * Replaces the whole filter and starts a new request.
     */
    fun setFilterOptionsData(value: BetResultsFilterOptions) {
        filterOptions = value
        _filterOptionsData.postValue(value)
        _commonPoolData.postValue(arrayListOf())
        requestFilteredData()

    }

    fun setBetFilteringStatus(newState: BetResultStatusFilter) {
        // When the status is unchanged, the filter is rebuilt with the same type and time filters,
        // so the request is simply repeated.
        if (newState == filterOptions?.betStatus) {
            filterOptions?.let {
                filterOptions = BetResultsFilterOptions(
                    newState,
                    betTypeFilters = it.betTypeFilters,
                    betTimeFilter = it.betTimeFilter
                )
            }
        } else {
            // When the status changes, or there is no filter yet, the type filters are cleared and
            // no time filter is passed. Afterwards filterOptions is never null.
            filterOptions = BetResultsFilterOptions(
                newState,
                betTypeFilters = HashSet()
            )
        }
        _filterOptionsData.postValue(filterOptions)
        _commonPoolData.postValue(arrayListOf())
        requestFilteredData()

    }

    /**
     * tagName is a displayed tag label and is compared with each bet type's localized name from
     * App.getContext(). Filters whose name matches are dropped, and the !! throws if the context
     * is null.
     */
    fun removeFilterTagFromModelAndRefresh(tagName: String) {
        filterOptions?.let {
            val newBetType = it.betTimeFilter
            val newBetsFilters = HashSet<BetTypeFilterValue>()
            it.betTypeFilters.forEach { betTypeFilterValue: BetTypeFilterValue ->
                if (App.getContext()!!.getString(betTypeFilterValue.readableNameResId) != tagName) {
                    newBetsFilters.add(betTypeFilterValue)
                }
            }
            // A tag that matches no bet type's name is taken to be the date tag, so the time
            // filter is removed. For example, removing the correct-score tag keeps the date
            // filter, while removing any other label clears it.
            var removeBetTimeFilter = true
            BetTypeFilterValue.values().forEach { betTypeFilterValue: BetTypeFilterValue ->
                if (App.getContext()!!.getString(betTypeFilterValue.readableNameResId) == tagName) removeBetTimeFilter =
                    false
            }
            applyBetFiltersAndRefresh(newBetsFilters, if (removeBetTimeFilter) null else newBetType)

        }
    }

    fun applyBetFiltersAndRefresh(
        betTypeFilters: HashSet<BetTypeFilterValue>,
        betMonthFilter: DateFilterItem?
    ) {
        // Does nothing before a filter exists; otherwise the status is kept and the other two
        // filters are replaced.
        if (filterOptions != null) {
            filterOptions = BetResultsFilterOptions(
                betStatus = filterOptions!!.betStatus, // don't modify current status
                betTypeFilters,
                betMonthFilter
            )

            _filterOptionsData.postValue(filterOptions)
            _commonPoolData.postValue(arrayListOf())
            requestFilteredData()
        }
    }
}
