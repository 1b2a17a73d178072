package com.alvetor.androidsocial.model

import com.alvetor.androidcore.configuration.SportType
import java.io.Serializable

/** What the social feed shows: its leagues, accent colour and sport. */
data class SocialModuleConfiguration(
    val leagues: ArrayList<SocialNewsLeague>,
    val color: String,
    val sportType: SportType,
    val isInternational: Boolean
) : Serializable
