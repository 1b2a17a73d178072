/*
 * All fields are nullable; callers must handle each being absent.
 */
package com.veltara.authentication.api.responses

data class LossLimitResponse(
    val amount: Long?,
    val remainingLiabilityPence: Long?,
    val resetDate: String?,
    val frequencyDesc: String?,
)
