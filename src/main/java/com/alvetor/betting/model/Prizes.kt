/*
 * Holds one prize entry as Gson reads it from JSON, with each Kotlin field bound to its snake_case
 * key through @SerializedName.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class it compares and hashes by all ten fields, including the four Double amounts.
 */
data class Prizes (
    @SerializedName("prize_type_code")
    val prize_type_code: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("guarantee")
    val guarantee: Double,
    @SerializedName("carry_in")
    val carry_in: Double,
    @SerializedName("pay_out")
    val pay_out: Double,
    @SerializedName("win_units")
    val win_units: Double,
    @SerializedName("prize_path")
    val prize_path: Int,
    @SerializedName("path_selections")
    val path_selections: String,
    @SerializedName("complete_path_selections")
    val complete_path_selections: String,
    @SerializedName("id")
    val id: Long
)
