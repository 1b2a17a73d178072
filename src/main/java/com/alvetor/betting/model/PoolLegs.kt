/*
 * Gson models for one pool leg: its order and type, its sport event with competitors, the winning
 * selections, the per-outcome selections and the app server's own match data. Optional parts have
 * Kotlin defaults: alvetorData and selections default to null, winning_selections to an empty
 * list, and each AlvetorLegData part to an empty instance.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One leg (match) of a pool; selections carry the unit distribution per outcome bin.
 */
data class PoolLegs(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("leg_order") val leg_order: Int,
    @Expose @SerializedName("type_code") val type_code: String,
    @Expose @SerializedName("official") val official: Boolean,
    @Expose @SerializedName("sport_event") val sport_event: SportEvent,
    @Expose @SerializedName("alvetor_data") val alvetorData: AlvetorLegData? = null,
    @Expose @SerializedName("winning_selections") val winning_selections: List<WinningSelection> = emptyList(),
    @Expose @SerializedName("selections") val selections: List<LegSelection>? = null
) : Serializable

/**
 * sport_event_competitors is required, while competitors is optional and defaults to null; both
 * use SportEventCompetitors.
 */
data class SportEvent(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("sched_start") val sched_start: String,
    @Expose @SerializedName("add_info_json") val add_info_json: AddInfoJson,
    @Expose @SerializedName("sport_event_competitors") val sport_event_competitors: List<SportEventCompetitors>,
    @Expose @SerializedName("competitors") val competitors: List<SportEventCompetitors>? = null
) : Serializable

data class SportEventCompetitors(
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("name") val name: String
) : Serializable

/**
 * Each entry lists winning outcomes as Int bin numbers, the same kind of value as
 * LegSelection.bin.
 */
data class WinningSelection(@Expose @SerializedName("selections") val selections: List<Int>) : Serializable

/**
 * bin identifies the outcome as an Int; unit_distributions may hold several entries for it.
 */
data class LegSelection(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("bin") val bin: Int,
    @Expose @SerializedName("unit_distributions") val unit_distributions: List<UnitDistribution>
) : Serializable

/**
 * Units are Doubles, so fractional amounts such as 0.5 units are kept.
 */
data class UnitDistribution(@Expose @SerializedName("units") val units: Double) : Serializable

/** The app server's own data on a leg's match: kit icons, league, venue and clock. */
data class AlvetorLegData(
    @Expose @SerializedName("match") val alvetorMatch: AlvetorMatch = AlvetorMatch(),
    @Expose @SerializedName("venue") val alvetorVenue: AlvetorVenue = AlvetorVenue(),
    @Expose @SerializedName("localteam") val localTeam: AlvetorTeam = AlvetorTeam(),
    @Expose @SerializedName("visitorteam") val awayTeam: AlvetorTeam = AlvetorTeam()
) : Serializable

/**
 * Both fields default to null, so a default AlvetorMatch still exists to read from when the block
 * is missing.
 */
data class AlvetorMatch(
    @Expose @SerializedName("current_time_match") val currentTimeMatch: String? = null,
    @Expose @SerializedName("league_name") val leagueName: String? = null
) : Serializable

/**
 * The venue name may be absent and defaults to null.
 */
data class AlvetorVenue(@Expose @SerializedName("name") val name: String? = null) : Serializable

/**
 * Kit icons default to empty strings, not null, so a missing icon shows up as an empty value.
 */
data class AlvetorTeam(
    @Expose @SerializedName("home_kit_icon") val homeKitIcon: String = "",
    @Expose @SerializedName("away_kit_icon") val awayKitIcon: String = ""
) : Serializable
