package com.alvetor.androidhome.model

/** A betting pool the home may offer; its fields are what the bet detail opens with. */
class BettingModel(
    val poolId: String? = null, val name: String? = null, val headLinePrice: String? = null,
    val competitionName: String? = null, val scheduleStart: String? = null,
    val fxRate: String? = null, val fxCurrency: String? = null
)
