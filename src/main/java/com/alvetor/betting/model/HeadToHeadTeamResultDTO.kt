/*
 * Holds one team's id, name and result in a single head-to-head match, with Gson reading the
 * result as a string.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HeadToHeadTeamResultDTO(
        @Expose
        @SerializedName("id")
        val id: Int,
        @Expose
        @SerializedName("name")
        val name: String,
        @Expose
        @SerializedName("result")
        val result: String
)
