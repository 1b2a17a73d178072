/*
 * Gson models for one ticket in detail. The response nests the ticket under body. The ticket holds
 * its pool with legs, history and prizes, its cost, stake and lines, the selections string,
 * winnings, an optional current offer and the offers already taken. offer defaults to null, while
 * offer_amount is always present as a Double.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The ticket sits under body in the JSON.
 */
data class TicketDetailDTO(@Expose @SerializedName("body") val body: TicketDetailResponse)

/**
 * One ticket with its pool, the current cash-out offer and past cash-outs.
 */
data class TicketDetailResponse(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("pool") val pool: TicketDetailPool,
    @Expose @SerializedName("created_at") val created_at: String,
    @Expose @SerializedName("offer") val offer: TicketOffer? = null,
    @Expose @SerializedName("offer_amount") val offer_amount: Double,
    @Expose @SerializedName("offer_transactions") val offer_transactions: List<OfferTransactionsData>,
    @Expose @SerializedName("selections") val selections: String,
    @Expose @SerializedName("customer_winnings") val customer_winnings: Double,
    @Expose @SerializedName("fx_rate") val fx_rate: Double,
    @Expose @SerializedName("stake") val stake: Double,
    @Expose @SerializedName("lines") val lines: Int,
    @Expose @SerializedName("cost") val cost: Double,
    @Expose @SerializedName("merchant_ref") val merchant_ref: String,
    @Expose @SerializedName("is_free_play") val is_free_play: Boolean,
    @Expose @SerializedName("value_n1") val value_n1: Double,
    @Expose @SerializedName("value_n2") val value_n2: Double,
    @Expose @SerializedName("value_n3") val value_n3: Double,
    @Expose @SerializedName("value_n4") val value_n4: Double,
    @Expose @SerializedName("value_n5") val value_n5: Double,
    @Expose @SerializedName("value_win") val value_win: Double
) : Serializable

/**
 * Here headline_prize and num_units are Doubles, while PoolDetailedInfoDTO keeps the same values
 * as text; leg_num is a separate Int beside the legs list.
 */
data class TicketDetailPool(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("type_code") val type_code: String,
    @Expose @SerializedName("headline_prize") val headline_prize: Double,
    @Expose @SerializedName("has_offers") val has_offers: Boolean,
    @Expose @SerializedName("legs") val legs: List<PoolLegs>,
    @Expose @SerializedName("leg_num") val leg_num: Int,
    @Expose @SerializedName("history") val history: List<PoolHistory>,
    @Expose @SerializedName("num_units") val num_units: Double,
    @Expose @SerializedName("prizes") val prizes: List<Prizes>
) : Serializable

/**
 * The offer's id is text and its amount a Double.
 */
data class TicketOffer(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("amount") val amount: Double
) : Serializable

/**
 * Both amounts are Doubles, and created_at is server time text.
 */
data class OfferTransactionsData(
    @Expose @SerializedName("amount_sold") val amount_sold: Double,
    @Expose @SerializedName("amount_sold_fraction") val amount_sold_fraction: Double,
    @Expose @SerializedName("created_at") val created_at: String
) : Serializable
