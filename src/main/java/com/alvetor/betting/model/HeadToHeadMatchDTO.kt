/*
 * Describes one past meeting between two teams. Date, competition and total stay as raw strings,
 * while each side's id, name and result come from a nested team object.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HeadToHeadMatchDTO(
        @Expose
        @SerializedName("date")
        val date: String,
        @Expose
        @SerializedName("competition")
        val competition: String,
        @Expose
        @SerializedName("total")
        val total: String,
        @Expose
        @SerializedName("home_team")
        val homeTeam: HeadToHeadTeamResultDTO,
        @Expose
        @SerializedName("guest_team")
        val guestTeam: HeadToHeadTeamResultDTO

)
