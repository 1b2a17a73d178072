/*
 * Holds one leg's team identifiers, names and scores as parsed from JSON, with each property read
 * from the snake_case key given in its SerializedName annotation.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every value, the scores and result code included, is kept as a String, so any numeric comparison
 * needs a parse first.
 */
data class LegAddInfoDTO(

    @Expose @SerializedName("home_id") val homeId: String,
    @Expose @SerializedName("home_name") val homeName: String,
    @Expose @SerializedName("home_score") val homeScore: String,
    @Expose @SerializedName("away_id") val awayId: String,
    @Expose @SerializedName("away_name") val awayName: String,
    @Expose @SerializedName("away_score") val awayScore: String,
    @Expose @SerializedName("current_score") val currentScore: String,
    @Expose @SerializedName("result_code") val resultCode: String
)
