/*
 * Gson wrappers for the list of open and settled bets, plus a ticket's pool summary and the filter
 * choices for that list.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The ticket list sits two levels down in the JSON, under body and then items.
 */
data class OpenSettledBetDTO(@Expose @SerializedName("body") val body: OpenSettledBetResponse)

data class OpenSettledBetResponse(@Expose @SerializedName("items") val items: List<OpenSettledTicketModel>)

/**
 * Property names keep the server's snake_case, the same as their serialized names.
 */
data class TicketPoolModel(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("type_code") val type_code: String,
    @Expose @SerializedName("has_offers") val has_offers: Boolean,
    @Expose @SerializedName("rollover") val rollover: Boolean
) : Serializable

/** The Your bets filter: chosen bet types, statuses and months. */
data class OpenSettledBetFilterModel(
    val betType: ArrayList<String>,
    val status: ArrayList<String>,
    val month: ArrayList<String>
) : Serializable
