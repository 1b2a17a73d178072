package com.alvetor.androidsocial.model

import java.io.Serializable

/** A league and sport whose social posts the feed shows. */
data class SocialNewsLeague(val leagueId: Int, val sportId: String) : Serializable
