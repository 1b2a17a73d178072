/*
 * Gson model of one pool in full: legs, prize tiers, currency rates, unit history and smart-pick
 * permutations. Unit counts and money such as numUnits, headlinePrize and each prize amount arrive
 * as text, so a caller parses them before any arithmetic. fxRates gives one rate per currency
 * code, and those rates are also text.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One pool with its legs, prizes and history (api/pools/{id} and the results list).
 */
data class PoolDetailedInfoDTO(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("type_code") val typeCode: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("currency") val currency: String,
    @Expose @SerializedName("legs") val legs: List<PoolLegs>,
    @Expose @SerializedName("prizes") val prizes: List<PoolPrizeDTO>,
    @Expose @SerializedName("fx_rates") val fxRates: List<FxRateDTO>,
    @Expose @SerializedName("history") val history: List<PoolHistory>,
    @Expose @SerializedName("num_units") val numUnits: String,
    @Expose @SerializedName("headline_prize") val headlinePrize: String,
    @Expose @SerializedName("scheduled_start") val scheduledStartTime: String,
    @Expose @SerializedName("smart_pick_perms") val smartPickPerms: Array<String>
) : Serializable

/**
 * Both numbers are strings; e.g. amount "1000" over winUnits "4" gives 250 per unit only once both
 * are parsed.
 */
data class PoolPrizeDTO(
    @Expose @SerializedName("prize_type_code") val prizeTypeCode: String,
    @Expose @SerializedName("amount") val amount: String,
    @Expose @SerializedName("win_units") val winUnits: String
) : Serializable
