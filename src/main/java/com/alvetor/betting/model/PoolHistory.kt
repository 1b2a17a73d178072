/*
 * Gson models for a pool's history. Each entry ties a prize code and event code to the units still
 * alive and to the match event behind it, with that event's time and the score at that moment.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One event of a pool's history: units still alive for a prize after a match event.
 */
data class PoolHistory(
    @Expose @SerializedName("prize_code") val prize_code: String,
    @Expose @SerializedName("event_code") val event_code: String,
    @Expose @SerializedName("remaining_units") val remaining_units: Double,
    @Expose @SerializedName("sport_event_history") val sport_event_history: SportEventHistory
) : Serializable

/**
 * sport_event_id is a Long, the same type as SportEvent.id on a leg.
 */
data class SportEventHistory(
    @Expose @SerializedName("sport_event_id") val sport_event_id: Long,
    @Expose @SerializedName("event_time") val event_time: String,
    @Expose @SerializedName("event_info_json") val event_info_json: EventInfoJson
) : Serializable

/**
 * Scores at that event are Ints, kept with both team names, e.g. home 2 and away 1.
 */
data class EventInfoJson(
    @Expose @SerializedName("home_name") val home_name: String,
    @Expose @SerializedName("home_score") val home_score: Int,
    @Expose @SerializedName("away_score") val away_score: Int,
    @Expose @SerializedName("away_name") val away_name: String
) : Serializable
