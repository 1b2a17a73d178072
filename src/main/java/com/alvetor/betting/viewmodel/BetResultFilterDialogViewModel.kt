/*
 * Builds the option lists for a bet-results filter dialog. Bet types are marked by whether
 * selectedFilters already holds them, and the date options offer rolling-day and calendar-month
 * ranges.
 */
package com.alvetor.betting.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.alvetor.arsenal.R
import com.alvetor.betting.model.BetResultsFilterOptions
import com.alvetor.betting.model.BetTypeFilterValue
import com.alvetor.betting.model.DateFilterItem

import java.util.ArrayList
import java.util.Locale

import kotlin.Pair

import org.joda.time.DateTime

class BetResultFilterDialogViewModel: ViewModel() {
    var selectedFilters: BetResultsFilterOptions? = null

    fun getBetTypeFilterData() : ArrayList<Pair<BetTypeFilterValue, Boolean>> {
        val filterData = arrayListOf<Pair<BetTypeFilterValue, Boolean>>()
        // Adds one pair per enum value, in declaration order. With no selected filters, every flag
        // is false.
        for (betTypeFilter in BetTypeFilterValue.values()) {
            filterData.add(
                Pair(
                    betTypeFilter,
                    selectedFilters?.betTypeFilters?.contains(betTypeFilter) ?: false
                )
            )
        }

        return filterData
    }

    fun getMonthFilterData(context: Context) : List<DateFilterItem> {
        val filterData = mutableListOf<DateFilterItem>()

        val today = DateTime.now()

        val last7days = today.minusDays(7)
        filterData.add(DateFilterItem(last7days, today, context.getString(R.string.last_7_days)))

        val last14days = today.minusDays(14)
        filterData.add(DateFilterItem(last14days, today, context.getString(R.string.last_14_days)))

        val last30days = today.minusDays(30)
        filterData.add(DateFilterItem(last30days, today, context.getString(R.string.last_30_days)))

        // i = 0 is the current month and i = 5 the month five back, giving six calendar-month
        // entries after the three rolling ones. withDayOfMonth keeps the current time of day, so
        // each range runs from the first day to the last day at that same time.
        for (i in 0 until 6) {
            val monthStart = today.minusMonths(i)
            val periodStart = monthStart.withDayOfMonth(monthStart.dayOfMonth().minimumValue)
            val periodEnd = monthStart.withDayOfMonth(monthStart.dayOfMonth().maximumValue)
            // Month names use the UK locale regardless of the device setting.
            val periodName = "${monthStart.monthOfYear().getAsText(Locale.UK)} ${monthStart.year}"
            filterData.add(DateFilterItem(periodStart, periodEnd, periodName))
        }

        // Only logs the names. The returned list is the same whether or not filters are selected.
        if (selectedFilters != null) {
            for (item in filterData) {
                println("Date filter value: ${item.periodName}")
            }
        }

        return filterData
    }
}
