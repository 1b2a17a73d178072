/*
 * Pairs the home and away teams' recent games, each read by Gson from its own JSON key.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecentFormDataDTO(
    @Expose
    @SerializedName("home_team")
    val homeTeam: RecentGamesDTO,
    @Expose
    @SerializedName("away_team")
    val awayTeam: RecentGamesDTO
)
