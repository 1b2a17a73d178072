/*
 * Immutable value holding a proactive limit's active flag, nullable amounts, end date and
 * frequency.
 */
package com.veltara.core.user

data class ProactiveLimit(
    val proLimitIsActive: Boolean,
    val proLimitUpdatedAmount: Long?,
    val proLimitAmountPence: Long?,
    val proLimitEndDate: String,
    val proLimitFrequency: String,
)
