/*
 * Holds deposit-limit state: whether a limit is active, plus a pending limit's due time, amount in
 * pence and frequency, which may be null.
 */
package com.veltara.authentication.api.responses

data class DepositLimitResponse(
    val depositLimitActive: Boolean,
    val newLimitDueAt: String,
    val newLimitAmountPence: Int,
    val newLimitFrequency: NewLimitFrequency?
)
