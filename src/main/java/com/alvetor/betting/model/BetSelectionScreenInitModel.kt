/*
 * Bundles a free-play flag, nullable free-play pool data and non-null pool data into one
 * Serializable object.
 */
package com.alvetor.betting.model

import java.io.Serializable

data class BetSelectionScreenInitModel(
    val freePlayScreen: Boolean,
    val freePlayPoolData: GetFreePlaysItemDTO?,
    val poolData: PoolShortInfoDTO
) : Serializable
