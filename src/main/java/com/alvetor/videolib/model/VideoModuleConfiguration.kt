package com.alvetor.videolib.model

import com.alvetor.androidcore.models.League
import java.io.Serializable

/** Which videos to list for the user: a league's, found by the search text, in the given order. */
data class VideoModuleConfiguration(
    val userId: String,
    val league: League?,
    val leagueId: String,
    val sportName: String,
    val searchText: String,
    val sortBy: String,
    val uploadDate: String
) : Serializable
