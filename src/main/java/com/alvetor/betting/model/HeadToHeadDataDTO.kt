/*
 * Pairs the overall head-to-head tallies with the individual matches, as Gson reads them from the
 * "general_result" and "matches" keys.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HeadToHeadDataDTO(
        @Expose
        @SerializedName("general_result")
        val generalResult: HeadToHeadGeneralResultDTO,
        @Expose
        @SerializedName("matches")
        val matches: Array<HeadToHeadMatchDTO>
)
