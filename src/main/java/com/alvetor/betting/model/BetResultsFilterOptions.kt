/*
 * Combines one status, a set of bet types and an optional time filter, which defaults to null.
 */
package com.alvetor.betting.model

import java.util.HashSet

data class BetResultsFilterOptions(
    val betStatus: BetResultStatusFilter,
    val betTypeFilters: HashSet<BetTypeFilterValue>,
    val betTimeFilter: DateFilterItem? = null,
)
