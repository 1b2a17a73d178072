package com.alvetor.podcast.model.configuration

import com.alvetor.androidcore.models.League
import java.io.Serializable

/** Which podcasts to list: those found for the query type and id, narrowed by the search text. */
data class PodcastConfiguration(
    val sportName: String,
    val league: League,
    val searchQueryType: String,
    val searchQueryId: String,
    val searchText: String
) : Serializable
