/*
 * Wraps the home and away lineup objects, read from the JSON keys localteam and visitorteam.
 */
package com.alvetor.betting.model

import com.alvetor.arsenal.models.lineups.LocalTeam
import com.alvetor.arsenal.models.lineups.VisitorTeam
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both teams are typed non-null, so code reading them does not check for null.
 */
data class LineupsDTO(

    @Expose @SerializedName("localteam") val localTeam: LocalTeam,
    @Expose @SerializedName("visitorteam") val visitorTeam: VisitorTeam
)
