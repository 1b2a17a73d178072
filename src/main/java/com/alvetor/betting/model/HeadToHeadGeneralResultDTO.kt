/*
 * Summary counts for a head-to-head record, with wins for each side and draws, each mapped by Gson
 * from a JSON integer field.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HeadToHeadGeneralResultDTO(
        @Expose
        @SerializedName("local_team_wins_count")
        val localTeamWinsCount: Int,
        @Expose
        @SerializedName("visitor_team_wins_count")
        val visitorTeamWinsCount: Int,
        @Expose
        @SerializedName("draws_count")
        val drawsCount: Int
)
