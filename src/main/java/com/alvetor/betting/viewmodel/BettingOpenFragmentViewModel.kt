/*
 * Loads a user's open and settled bet tickets through BettingRepository and publishes each result
 * to one of two LiveData holders. The open and settled paths run in parallel. Unfiltered fetches
 * send a fixed list of three markets. Filtered fetches turn the filter model's labels into a
 * market string, a cashout flag and a freeplay flag, and the settled path can also add a date
 * range. Each fetch raises its list's counter before the request, and its success callback posts
 * only if that counter has not moved since. Failure callbacks are empty, so a failed request
 * leaves the LiveData unchanged.
 */
package com.alvetor.betting.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetor.betting.model.OpenSettledBetFilterModel
import com.alvetor.betting.model.OpenSettledBetResponse
import com.alvetor.betting.repository.BettingRepository
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

class BettingOpenFragmentViewModel : ViewModel() {

    private val repository = BettingRepository()

    private val _openTickets = MutableLiveData<OpenSettledBetResponse>()
    /**
     * Holds the same object as _openTickets, and every success callback posts through this
     * property.
     */
    var openTickets = _openTickets
    private val _settledTickets = MutableLiveData<OpenSettledBetResponse>()
    var settledTickets = _settledTickets
    // Only the latest request of each list posts, so a late answer for older filters is dropped.
    private val latestOpenRequestId = AtomicInteger(0)
    private val latestSettledRequestId = AtomicInteger(0)

    fun fetchOpenTickets(
        token: String,
        page: Int,
        par: Int
    ) {
        // Unfiltered and filtered open fetches share this counter, so a filtered call made while
        // an unfiltered one is pending makes the earlier result be dropped.
        val requestId = latestOpenRequestId.incrementAndGet()
        // The 1 here, against 2 in the settled methods, is the only argument that differs between
        // the open and settled unfiltered fetches.
        repository.fetchTicketsNoFilter(token, page, par, true, 1, "FOOTBALL.HDA,FOOTBALL.CORRECT_SCORE,FOOTBALL.BTTS", {
            println("Getting Data")
            if (requestId == latestOpenRequestId.get()) openTickets.postValue(it)
        }, {

        })
    }

    fun fetchFilteredOpenTickets(
        token: String,
        openSettledBetFilterModel: OpenSettledBetFilterModel
    ) {
        var triple: String = ""
        // "All" overrides every other label, so ["All", "Correct Score"] still gives "FOOTBALL".
        if (openSettledBetFilterModel.betType.contains("All")) {
            triple = "FOOTBALL"
        } else {
            // Each known label appends its code with a trailing comma, so ["Home Draw Away",
            // "Correct Score"] gives "FOOTBALL.HDA,FOOTBALL.CORRECT_SCORE,". Unknown labels,
            // "Freeplay" among them, add nothing, and a repeated label is appended twice.
            openSettledBetFilterModel.betType.forEach {
                when(it) {
                    "Home Draw Away" -> {
                        triple += "FOOTBALL.HDA,"
                    }
                    "Both Teams to Score" -> {
                        triple += "FOOTBALL.BTTS,"
                    }
                    "Correct Score" -> {
                        triple += "FOOTBALL.CORRECT_SCORE,"
                    }
                }
            }
        }
        // Either status label turns cashout on. The flag is computed even when "All" was chosen.
        val cashout: Boolean = openSettledBetFilterModel.status.contains("Cashout offer") || openSettledBetFilterModel.status.contains("Cashed Out")
        // Freeplay is read from the betType list, not from status.
        val freeplay: Boolean = openSettledBetFilterModel.betType.contains("Freeplay")
        // This applies when no label matched, for example an empty list or ["Freeplay"] alone,
        // which sends "FOOTBALL" with freeplay true.
        if (TextUtils.isEmpty(triple)) triple = "FOOTBALL"
        println("selected betType $triple")
        val requestId = latestOpenRequestId.incrementAndGet()
        // The filtered open fetch passes no page or page size, unlike fetchOpenTickets.
        repository.fetchTicketsWithFilter(
            token,
            true,
            cashout,
            1,
            triple,
            freeplay, {
                println("Getting Data")
                if (requestId == latestOpenRequestId.get()) openTickets.postValue(it)
            },
            {

            }
        )

    }

    /**
     * Parses a month-name-and-year label into a Date. It is used only to order two month labels,
     * and parse throws ParseException on text that is not in that form.
     */
    val dateTimeStrToLocalDateTime: (String) -> Date = {
        datetime ->
        val fmt: DateFormat = SimpleDateFormat("LLLL yyyy", Locale.UK)
        fmt.parse(datetime)
    }

    fun fetchSettledTickets(
        token: String,
        page: Int,
        par: Int
    ) {
        // Uses the settled counter and the value 2; otherwise it is the same as fetchOpenTickets.
        val requestId = latestSettledRequestId.incrementAndGet()
        repository.fetchTicketsNoFilter(token, page, par, true, 2, "FOOTBALL.HDA,FOOTBALL.CORRECT_SCORE,FOOTBALL.BTTS", {
            println("Getting Data")
            if (requestId == latestSettledRequestId.get()) settledTickets.postValue(it)
        }, {

        })
    }

    fun fetchFilteredSettledTickets(
        token: String,
        openSettledBetFilterModel: OpenSettledBetFilterModel
    ) {
        var triple: String = ""
        if (openSettledBetFilterModel.betType.contains("All")) {
            triple = "FOOTBALL"
        } else {
            openSettledBetFilterModel.betType.forEach {
                when(it) {
                    "Home Draw Away" -> {
                        triple += "FOOTBALL.HDA,"
                    }
                    "Both Teams to Score" -> {
                        triple += "FOOTBALL.BTTS,"
                    }
                    "Correct Score" -> {
                        triple += "FOOTBALL.CORRECT_SCORE,"
                    }
                }
            }
        }
        // The fallback comes before the flags here, and the order has no effect because neither
        // flag reads triple.
        if (TextUtils.isEmpty(triple)) triple = "FOOTBALL"
        val cashout: Boolean = openSettledBetFilterModel.status.contains("Cashout offer") || openSettledBetFilterModel.status.contains("Cashed Out")
        val freeplay: Boolean = openSettledBetFilterModel.betType.contains("Freeplay")
        println("selected betType $triple")
        // The id is taken before the branch, so both the dated request and the undated request
        // check the same value.
        val requestId = latestSettledRequestId.incrementAndGet()
        openSettledBetFilterModel.apply {
            // An empty month list skips the date bounds and uses the plain filtered fetch.
            if (this.month.size > 0) {
                // With one label, the range covers that single month. With two, the earlier month is
                // the start and the later the end. With more than two, both bounds are sent as
                // empty strings.
                val from_date = if (this.month.size == 1) {
                    getStartDateString(this.month[0])
                } else if (this.month.size == 2) {
                    // Sorting by the parsed month puts the earlier label at index 0 and the later
                    // one at index 1, whatever order the user picked them in.
                    getStartDateString(this.month.sortedBy { dateTimeStrToLocalDateTime(it) }[0])
                } else {
                    ""
                }
                val to_date = if (this.month.size == 1) {
                    getEndDateString(this.month[0])
                } else if (this.month.size == 2) {
                    getEndDateString(this.month.sortedBy { dateTimeStrToLocalDateTime(it) }[1])
                } else {
                    ""
                }
                println("selected from_date $from_date")
                println("selected to_date $to_date")

                repository.fetchTicketsWithDateFilter(
                    token,
                    from_date,
                    to_date,
                    true,
                    cashout,
                    2,
                    triple,
                    freeplay, {
                        println("Getting Data")
                        if (requestId == latestSettledRequestId.get()) settledTickets.postValue(it)
                    },
                    {

                    }
                )
            } else {
                repository.fetchTicketsWithFilter(
                    token,
                    true,
                    cashout,
                    2,
                    triple,
                    freeplay, {
                        println("Getting Data")
                        if (requestId == latestSettledRequestId.get()) settledTickets.postValue(it)
                    },
                    {

                    }
                )
            }
        }

    }

    /**
     * Relative labels give the date N days back at a fixed midnight. The date part comes from the
     * device's default time zone.
     */
    private fun getStartDateString(dateString: String): String {
        when (dateString) {
            "Last 7 days" -> {
                val calendar: Calendar = Calendar.getInstance()
                // Calendar.add with a negative day count rolls back across month and year
                // boundaries.
                calendar.add(Calendar.DATE, -7)
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
                return sdf.format(calendar.time) + "T00:00:00.000Z"
            }
            "Last 14 days" -> {
                val calendar: Calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, -14)
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
                return sdf.format(calendar.time) + "T00:00:00.000Z"
            }
            "Last 30 days" -> {
                val calendar: Calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, -30)
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
                return sdf.format(calendar.time) + "T00:00:00.000Z"
            }
            else -> {
                // Any other label is read as a month and year, and the first day of that month is
                // returned.
                val date = SimpleDateFormat("LLLL yyyy", Locale.UK).parse(dateString)
                val cal = Calendar.getInstance()
                cal.time = date
                val month = cal.get(Calendar.MONTH)
                // Calendar.MONTH is zero-based, hence the +1. March of year Y gives
                // "Y-03-01T00:00:00.000Z".
                return cal.get(Calendar.YEAR).toString() + "-" + "%02d".format(month + 1) + "-" + "01" + "T00:00:00.000Z"
            }
        }
    }

    /**
     * The three relative labels all return today's date at midnight, so only the start bound
     * differs between them.
     */
    private fun getEndDateString(dateString: String): String {
        when (dateString) {
            "Last 7 days" -> {
                val currentTime = Date()
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
                return sdf.format(currentTime) + "T00:00:00.000Z"
            }
            "Last 14 days" -> {
                val currentTime = Date()
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
                return sdf.format(currentTime) + "T00:00:00.000Z"
            }
            "Last 30 days" -> {
                val currentTime = Date()
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
                return sdf.format(currentTime) + "T00:00:00.000Z"
            }
            else -> {
                val date = SimpleDateFormat("LLLL yyyy", Locale.UK).parse(dateString)
                val cal = Calendar.getInstance()
                cal.time = date
                val month = cal.get(Calendar.MONTH)
                // getActualMaximum yields the month's last day: 30 for April, and 29 or 28 for
                // February depending on the year. April of year Y gives "Y-04-30T00:00:00.000Z".
                // Because the time is midnight, the bound sits at the start of that last day.
                return cal.get(Calendar.YEAR).toString() + "-" + "%02d".format(month + 1) + "-" + cal.getActualMaximum(Calendar.DATE) + "T00:00:00.000Z"
            }
        }
    }

}
