package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One pool of the pools menu; rates convert headlinePrize (pool currency) to GBP.
 */
data class PoolShortInfoDTO(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("type_code") val typeCode: String,
    @Expose @SerializedName("sport_code") val sportCode: String = "FOOTBALL",
    @Expose @SerializedName("status") val status: String = "OPEN",
    @Expose @SerializedName("headline_prize") var headlinePrize: String,
    @Expose @SerializedName("fx_rates") val fxRates: Array<FxRateDTO>? = null,
    @Expose @SerializedName("fx_rate") val fxRate: Double? = null,
    @Expose @SerializedName("scheduled_start") val scheduledStartTime: String,
    @Expose @SerializedName("rollover") val rollover: Boolean? = null
) : Serializable {
    // The home's bet banner names a pool in its own terms.
    constructor(poolId: String, name: String, competition_name: String, headline_prize: String, team_a_name: String, team_b_name: String, schedule_start: String, fx_rates: Array<FxRateDTO>, fx_rate: Double, isInternational: Boolean) : this(id = poolId, name = name, typeCode = "", headlinePrize = headline_prize, fxRates = fx_rates, fxRate = fx_rate, scheduledStartTime = schedule_start)
}
