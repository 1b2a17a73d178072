/*
 * Holds an account summary of identity, stake and return totals, and the state of several limits.
 * Limit amounts, dates and frequencies are nullable, yet proLimitEndDate is non-null and each
 * active flag is a plain Boolean.
 */
package com.veltara.authentication.api.responses

data class OverviewResponse(
    val firstName: String,
    val lastName: String,
    val initials: String,
    val id: Int,
    val username: String,
    val stakes: Long,
    val returns: Long,
    val enhancedReturns: Long,
    val depositLimitAmountPence: Long?,
    val depositLimitResetDateTime: String?,
    val remainingDepositLimit: Long?,
    val currentLimitFrequency: String?,
    val cddAmountRemaining: Long?,
    val cddIsActive: Boolean,
    val afcIsActive: Boolean,
    val afcAmountRemaining: Long?,
    val proLimitFrequency: String?,
    val proLimitActive: Boolean,
    val proLimitAmountPence: Long?,
    val proLimitUpdatedAmount: Long?,
    val proLimitEndDate: String,
)
