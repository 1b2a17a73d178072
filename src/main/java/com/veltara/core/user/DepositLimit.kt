package com.veltara.core.user

/**
 * Data class representing a deposit limit
 */
data class DepositLimit(
    val depositLimitAmountPence: Long,
    val depositLimitResetDateTime: String,
    val remainingDepositLimit: Long,
    val currentLimitFrequency: String,
)
