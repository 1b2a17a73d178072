/*
 * Carries one ticket record between JSON and Kotlin through Gson, with each property bound to a
 * snake_case key and the pool data nested as a TicketPoolModel.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OpenSettledTicketModel(
    @SerializedName("id")
    @Expose
    val id: Long,

    @SerializedName("status")
    @Expose
    val status: String,

    @SerializedName("currency")
    @Expose
    val currency: String,

    @SerializedName("lines")
    @Expose
    val lines: Int,

    @SerializedName("amount_owned_customer")
    @Expose
    val amount_owned_customer: Double,

    @SerializedName("created_at")
    @Expose
    val created_at: String,

    @SerializedName("offer_amount")
    @Expose
    val offer_amount: Double,

    @SerializedName("is_live_win")
    @Expose
    val is_live_win: Boolean,

    @SerializedName("is_live_consolation")
    @Expose
    val is_live_consolation: Boolean,

    @SerializedName("merchant_ref")
    @Expose
    val merchant_ref: String,

    @SerializedName("is_live")
    @Expose
    val is_live: Boolean,

    @SerializedName("is_free_play")
    @Expose
    val is_free_play: Boolean,

    @SerializedName("fx_rate")
    @Expose
    val fx_rate: Double,

    @SerializedName("is_in_store")
    @Expose
    val is_in_store: Boolean,

    @SerializedName("store_id")
    @Expose
    val store_id: String,

    @SerializedName("customer_payout")
    @Expose
    val customer_payout: Double,

    @SerializedName("customer_winnings")
    @Expose
    val customer_winnings: Double,

    @SerializedName("pool_id")
    @Expose
    val pool_id: Long,

    @SerializedName("channel")
    @Expose
    val channel: String,

    @SerializedName("syndicate_portion")
    @Expose
    val syndicate_portion: String,

    @SerializedName("syndicate_id")
    @Expose
    val syndicate_id: String,

    @SerializedName("stringified_id")
    @Expose
    val stringified_id: Long,

    @SerializedName("portion_as_solo")
    @Expose
    val portion_as_solo: String,

    @SerializedName("stake")
    @Expose
    val stake: Double,

    @SerializedName("cost")
    @Expose
    val cost: Double,

    @SerializedName("offers_accepted")
    @Expose
    val offers_accepted: Double,

    @SerializedName("syndicate")
    @Expose
    val syndicate: String,

    @SerializedName("pool")
    @Expose
    val pool: TicketPoolModel
)
