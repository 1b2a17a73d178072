/*
 * Gson models for a leg's match stats. The response splits into stat widgets, line-ups and general
 * data. Most widgets wrap a TeamsDTO that pairs one home value with one away value, so a single
 * generic type carries goal averages, shares, league positions and top scorers. Every widget field
 * is nullable, so a widget missing from the response stays null.
 */
package com.alvetor.betting.model

import com.alvetor.arsenal.models.betting.bets.widgets.Injured
import com.alvetor.arsenal.models.betting.bets.widgets.scorers.ScorersTeam
import com.alvetor.arsenal.models.lineups.LineUp
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The match stats of one leg (GET widgets): the stat widgets, line-ups and general data.
 */
data class MatchDataResponseDTO(
    @Expose @SerializedName("widgets") val widgets: MatchWidgetsDTO?,
    @Expose @SerializedName("lineups") val lineups: LineUp,
    @Expose @SerializedName("general") val general: MatchGeneralDTO?
)

data class MatchGeneralDTO(@Expose @SerializedName("abbreviation") val abbreviation: String?)

/**
 * Each field maps one widget key; some use the shared TeamsWidgetDTO shape while head-to-head,
 * injured and recent form have their own types.
 */
data class MatchWidgetsDTO(
    @Expose @SerializedName("average_goals") val averageGoals: TeamsWidgetDTO<AverageGoalsDTO>?,
    @Expose @SerializedName("clean_sheets") val cleanSheets: TeamsWidgetDTO<HomeAwayShareDTO>?,
    @Expose @SerializedName("failed_to_score") val failedToScore: TeamsWidgetDTO<HomeAwayShareDTO>?,
    @Expose @SerializedName("head_to_head") val headToHeadWidgetDTO: HeadToHeadWidgetDTO?,
    @Expose @SerializedName("league_position") val leaguePosition: TeamsWidgetDTO<LeaguePositionDTO>?,
    @Expose @SerializedName("injured") val injured: Injured?,
    @Expose @SerializedName("recent_form") val recentFormWidgetDTO: RecentFormWidgetDTO?,
    @Expose @SerializedName("top_scorers") val topScorers: TeamsWidgetDTO<List<ScorersTeam>>?
)

/** A widget holding one value of T per team. */
data class TeamsWidgetDTO<T>(@Expose @SerializedName("data") val data: TeamsDTO<T>)

/**
 * Both sides share one type, e.g. TeamsDTO<AverageGoalsDTO> holds the home team's averages and the
 * away team's averages.
 */
data class TeamsDTO<T>(
    @Expose @SerializedName("home_team") val homeTeam: T,
    @Expose @SerializedName("away_team") val awayTeam: T
)

/**
 * Averages are Floats, so a value such as 1.5 goals is kept.
 */
data class AverageGoalsDTO(
    @Expose @SerializedName("scored") val scored: Float,
    @Expose @SerializedName("conceded") val conceded: Float
)

/** Matches played, with the share (percent) and count (score) at home and away. */
data class HomeAwayShareDTO(
    @Expose @SerializedName("played") val played: Int,
    @Expose @SerializedName("home") val home: ShareDTO,
    @Expose @SerializedName("away") val away: ShareDTO
)

/**
 * Both values are Floats: percent is the share and score the count named in the HomeAwayShareDTO
 * comment.
 */
data class ShareDTO(
    @Expose @SerializedName("percent") val percent: Float,
    @Expose @SerializedName("score") val score: Float
)

/**
 * position comes as text, while points and gd are whole numbers.
 */
data class LeaguePositionDTO(
    @Expose @SerializedName("position") val position: String,
    @Expose @SerializedName("points") val points: Int,
    @Expose @SerializedName("gd") val gd: Int
)
