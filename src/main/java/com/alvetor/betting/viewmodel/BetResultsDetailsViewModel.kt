/*
 * Loads one betting pool's detailed info through BettingRepository and turns it into three
 * LiveData lists: a prize breakdown, consolation tabs and a results timeline for a chosen prize.
 * loadPool posts IN_PROGRESS first. On success it stores the DTO, posts SUCCESS and builds the
 * breakdown and tab lists; on failure it posts only FAILURE and keeps earlier data. selectPrize
 * and getLoadedPoolData read the stored DTO, so they rely on a successful load having happened.
 * Every list goes out through postValue, so observers get it later on the main thread.
 */
package com.alvetor.betting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetor.arsenal.App
import com.alvetor.arsenal.R
import com.alvetor.betting.constants.BettingAPIRequestStatus
import com.alvetor.betting.model.BetResultStatusFilter
import com.alvetor.betting.model.PoolDetailedInfoDTO
import com.alvetor.betting.model.PrizeBreakDownListItemModel
import com.alvetor.betting.model.ResultsConsolationTabModel
import com.alvetor.betting.model.ResultsWidgetListItemModel
import com.alvetor.betting.repository.BettingRepository
import com.alvetor.betting.utils.getFormattedAmount
import com.alvetor.betting.utils.simplyFormatDate
import org.joda.time.DateTime

class BetResultsDetailsViewModel : ViewModel() {

    private val repository = BettingRepository()

    /**
     * Null until loadPool succeeds, and replaced on each later success.
     */
    internal var poolDetailedInfoDTO: PoolDetailedInfoDTO? = null

    /**
     * Internal rather than private, so code in the same module can also post request states.
     */
    internal val _poolDetailsRequestStatus = MutableLiveData<BettingAPIRequestStatus>()
    val poolDetailsRequestStatus: LiveData<BettingAPIRequestStatus> = _poolDetailsRequestStatus

    private val _prizeBreakDownData = MutableLiveData<ArrayList<PrizeBreakDownListItemModel>>()
    val prizeBreakdownData: LiveData<ArrayList<PrizeBreakDownListItemModel>> =
        _prizeBreakDownData

    private val _resultsData = MutableLiveData<List<ResultsWidgetListItemModel>>()
    val resultsData: LiveData<List<ResultsWidgetListItemModel>> = _resultsData

    private val _consolationPrizeData = MutableLiveData<List<ResultsConsolationTabModel>>()
    val consolationPrizeData: LiveData<List<ResultsConsolationTabModel>> =
        _consolationPrizeData

    /**
     * Builds one row per prize, but only for pools whose status is OFFICIAL or IN_PLAY. For any
     * other status the posted list is empty.
     */
    internal fun updatePrizeBreakDownData(poolDetailedInfoDTO: PoolDetailedInfoDTO) {
        val prizeBreakdownList: ArrayList<PrizeBreakDownListItemModel> = arrayListOf()

        poolDetailedInfoDTO.prizes.forEach {
            // For a code containing CON_N, the number after it is subtracted from the leg count:
            // 10 legs and CON_N2 give "8". A code containing WIN gives "10", and any other code
            // gives an empty string.
            val numOfTipsToPrize = if (it.prizeTypeCode.contains("CON_N")) {
                try {
                    val currNum = it.prizeTypeCode.replace("CON_N", "").toInt()
                    (poolDetailedInfoDTO.legs.size - currNum).toString()
                } catch (e: Exception) {
                    // A suffix that is not a number lands here, so the count is empty. The row is
                    // still added, labelled " of 10" with numeric value 0.
                    e.printStackTrace()
                    ""
                }
            } else if (it.prizeTypeCode.contains("WIN")) {
                poolDetailedInfoDTO.legs.size.toString()
            } else ""

            // Label such as "8 of 10".
            val poolPrizeRange = "$numOfTipsToPrize of ${poolDetailedInfoDTO.legs.size}"


            // For official pools the owners count is the prize's own winUnits.
            if (poolDetailedInfoDTO.status == "OFFICIAL") {
                // Uses the rate of the GBP entry, or 1.0 when there is none. For example, amount
                // 100 at rate 1.25 gives 125.
                val fxRate: Double = poolDetailedInfoDTO.fxRates.firstOrNull { item ->
                    item.currency == "GBP"
                }?.rate?.toDouble() ?: 1.0
                val prizeGbpValue = it.amount.toDouble() * fxRate
                val prizeGbpValueFormatted =
                    getFormattedAmount(prizeGbpValue, poolDetailedInfoDTO.currency)
                val owners = it.winUnits
                // A zero unit count gives 0.0 instead of dividing. Example: amount 1000, rate 1.0
                // and 4 units give 250 per unit.
                val prizePerUnitValue = if (it.winUnits.toFloat() == 0f) {
                    0.0
                } else {
                    it.amount.toFloat() * fxRate / it.winUnits.toFloat()
                }

                val prizePerUnitValueFormatted =
                    getFormattedAmount(prizePerUnitValue, poolDetailedInfoDTO.currency)
                // Two decimals, so 4 units show as "4.00"; the decimal separator follows the
                // default locale.
                val ownersFormatted = "%.2f".format(owners.toFloat())

                prizeBreakdownList.add(
                    PrizeBreakDownListItemModel(
                        poolPrize = poolPrizeRange,
                        poolFullPrize =  prizeGbpValueFormatted,
                        owners = ownersFormatted,
                        prizeOwner = prizePerUnitValueFormatted,
                        poolPrizeNumeric = numOfTipsToPrize.toIntOrNull() ?: 0
                    )
                )
            } else if (poolDetailedInfoDTO.status == "IN_PLAY") {
                val fxRate: Double = poolDetailedInfoDTO.fxRates.firstOrNull { item ->
                    item.currency == "GBP"
                }?.rate?.toDouble() ?: 1.0
                val prizeGbpValue = it.amount.toDouble() * fxRate
                val prizeGbpValueFormatted =
                    getFormattedAmount(prizeGbpValue, poolDetailedInfoDTO.currency)

                // For in-play pools, owners is the smallest remaining_units among this prize's
                // OFFICIAL history events, or 0.0 when there are none. For example, 12.5, 8.0 and
                // 3.0 give 3.0.
                val owners = poolDetailedInfoDTO.history.filter { history ->
                    it.prizeTypeCode == history.prize_code && history.event_code == "OFFICIAL"
                }.minByOrNull { history ->
                    history.remaining_units
                }?.remaining_units ?: 0.0

                // No owners means 0.0 per unit, which avoids dividing by zero.
                val prizePerUnitValue = if (owners == 0.0) {
                    0.0
                } else {
                    it.amount.toFloat() * fxRate / owners.toFloat()
                }

                val prizePerUnitValueFormatted =
                    getFormattedAmount(prizePerUnitValue, poolDetailedInfoDTO.currency)
                val ownersFormatted = "%.2f".format(owners.toFloat())

                prizeBreakdownList.add(
                    PrizeBreakDownListItemModel(
                        poolPrize = poolPrizeRange,
                        poolFullPrize =  prizeGbpValueFormatted,
                        owners = ownersFormatted,
                        prizeOwner = prizePerUnitValueFormatted,
                        poolPrizeNumeric = numOfTipsToPrize.toIntOrNull() ?: 0
                    )
                )
            }
        }
        // Highest tip count first, so the all-legs prize leads. Rows whose count could not be
        // parsed have numeric value 0 and sink to the end.
        val data = arrayListOf<PrizeBreakDownListItemModel>()
        data.addAll(prizeBreakdownList.sortedByDescending {  poolPrizeData ->
            poolPrizeData.poolPrizeNumeric
        })
        _prizeBreakDownData.postValue(data)
    }

    /**
     * Builds one tab per prize. Unlike the breakdown, every code that does not contain CON_N is
     * treated as the all-legs prize, and the pool status is not checked.
     */
    internal fun updatePrizeTabData(poolDetailedInfoDTO: PoolDetailedInfoDTO) {
        val returnList = arrayListOf<ResultsConsolationTabModel>()

        poolDetailedInfoDTO.prizes.forEach { prize ->
            val currNum: String
            val index: Int
            if (prize.prizeTypeCode.contains("CON_N")) {
                // A suffix that is not a number gives no tab.
                val num = prize.prizeTypeCode.replace("CON_N", "").toIntOrNull() ?: return@forEach
                currNum = (poolDetailedInfoDTO.legs.size - num).toString() +
                        " of ${poolDetailedInfoDTO.legs.size}"

                // postfixIndex is the tip count, e.g. 10 legs and CON_N3 give 7. It drives the
                // ordering below.
                index = (poolDetailedInfoDTO.legs.size - num)
            } else {
                currNum = poolDetailedInfoDTO.legs.size.toString() +
                        " of ${poolDetailedInfoDTO.legs.size}"

                index = poolDetailedInfoDTO.legs.size
            }

            returnList.add(
                ResultsConsolationTabModel(
                    prizeCode = prize.prizeTypeCode,
                    label = currNum,
                    postfixIndex = index
                )
            )
        }

        // Sorted by tip count descending, so the all-legs tab comes first.
        if (returnList.size > 1) {
            returnList.sortByDescending {
                it.postfixIndex
            }
        }

        _consolationPrizeData.postValue(returnList)
    }

    fun loadPool(poolId: String) {
        _poolDetailsRequestStatus.postValue(BettingAPIRequestStatus.IN_PROGRESS)
        // On success the DTO is stored before SUCCESS is posted, so an observer reacting to
        // SUCCESS finds it set. Both lists are then rebuilt from the same DTO.
        repository.getPool(
            poolId,
            onSuccess = {
                println("Pool $poolId loaded")
                poolDetailedInfoDTO = it
                _poolDetailsRequestStatus.postValue(BettingAPIRequestStatus.SUCCESS)
                updatePrizeBreakDownData(it)
                updatePrizeTabData(it)
            },
            onFailure = {
                println("Failed to get pool from API")
                _poolDetailsRequestStatus.postValue(BettingAPIRequestStatus.FAILURE)
            }
        )
    }

    /**
     * Builds the results timeline for one tab: a totals header, then the pool's FINISHED history
     * events for that tab's prize code. Does nothing until a pool has been loaded.
     */
    fun selectPrize(prizeConsolationTabModel: ResultsConsolationTabModel) {
        poolDetailedInfoDTO?.let { poolInfo ->

            val resultsList = arrayListOf<ResultsWidgetListItemModel>()
            val context = App.getContext()

            // The header bar is full when the pool has units, else empty. numUnits is cut to a
            // whole number, so 0.6 counts as 0.
            val totalUnitValue = if (poolInfo.numUnits.toFloat().toInt() != 0) 1F else 0F
            // Without a context, both header texts fall back to empty strings.
            val totalUnitsTitlePrefix =
                context?.getString(R.string.results_widget_total_units) ?: ""
            val totalUnitsTitleSuffix =
                context?.getString(R.string.results_widget_units_postfix) ?: ""
            val totalUnitsTitlePostfix = "${poolInfo.numUnits.toFloat().toInt()} $totalUnitsTitleSuffix"

            val totalModel = ResultsWidgetListItemModel(
                scoreData = totalUnitsTitlePrefix,
                unitsData = totalUnitsTitlePostfix,
                barScaleRatio = totalUnitValue,
                timestamp = Long.MAX_VALUE
            )


            poolInfo.history
                .filter { it.event_code == BetResultStatusFilter.FINISHED.value }
                .filter { it.prize_code == prizeConsolationTabModel.prizeCode }
                .forEach {

                    val timeStamp = it.sport_event_history.event_time
                    // Shows the event date as day/month/year.
                    val formattedDate = simplyFormatDate((timeStamp), "dd/MM/yyyy")

                    val team1Name = it.sport_event_history.event_info_json.home_name
                    val team1Score = it.sport_event_history.event_info_json.home_score

                    val team2Score = it.sport_event_history.event_info_json.away_score
                    val team2Name = it.sport_event_history.event_info_json.away_name
                    val matchTitle =
                        "$team1Name  $team1Score  :  $team2Score  $team2Name"
                    val units =
                        "${"%.2f".format(it.remaining_units.toFloat())} ${context?.getString(R.string.results_widget_units_postfix)}"


                    // Bar length is remaining units over pool units, e.g. 25 of 100 gives 0.25. A
                    // zero on either side gives 0 instead of dividing.
                    val progress = if (it.remaining_units.toFloat() == 0f || poolInfo.numUnits.toFloat() == 0f) {
                        0f
                    } else {
                        it.remaining_units.toFloat() / poolInfo.numUnits.toFloat()
                    }
                    // Joda's DateTime.parse expects an ISO-8601 string and throws on any other
                    // format; nothing here catches it.
                    val timestampMillis = DateTime.parse(timeStamp).millis

                    resultsList.add(
                        ResultsWidgetListItemModel(
                            dateTimeFormatted = formattedDate,
                            scoreData = matchTitle,
                            unitsData = units,
                            barScaleRatio = progress,
                            timestamp = timestampMillis
                        )
                    )
                }

            if (resultsList.size > 1) {
                // Oldest event first.
                resultsList.sortBy { item ->
                    item.timestamp
                }
            }

            // Added after sorting so the totals row always stays on top.
            resultsList.add(0, totalModel)
            _resultsData.postValue(resultsList)
        }

    }

    /**
     * Throws NullPointerException if no pool has loaded successfully yet.
     */
    fun getLoadedPoolData() = poolDetailedInfoDTO!!
}
