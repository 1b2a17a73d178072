/*
 * Gson models for one past game result: a team with its kit icons, plus the date, score and
 * overall result, all kept as server text.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameResultDTO(
    @Expose @SerializedName("team") val team: GameTeamDTO,
    @Expose @SerializedName("date") val date: String,
    @Expose @SerializedName("score") val score: String,
    @Expose @SerializedName("general_result") val generalResult: String
)

/**
 * Either kit icon may be missing from the response, so both are nullable.
 */
data class GameTeamDTO(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("home_kit_icon") val homeKitIcon: String?,
    @Expose @SerializedName("away_kit_icon") val awayKitIcon: String?
)
