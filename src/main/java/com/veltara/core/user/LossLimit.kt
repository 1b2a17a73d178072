package com.veltara.core.user

/**
 * Data class representing a loss limit
 */
data class LossLimit(
    val lossLimitAmountPence: Long,
    val lossLimitRemainingPence: Long,
    val lossLimitResetDateTime: String,
    val lossLimitFrequency: String,
)
