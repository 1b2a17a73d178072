package com.alvetor.betting.model

/**
 * One prize row of a pool result: "x of n" tips, the prize, its winning units and the prize per
 * unit; poolPrizeNumeric (x) orders the rows.
 */
data class PrizeBreakDownListItemModel(
    val poolPrize: String,
    val poolFullPrize: String,
    val owners: String,
    val prizeOwner: String,
    val poolPrizeNumeric: Int
)
