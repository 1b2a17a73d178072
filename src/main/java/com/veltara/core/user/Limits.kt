package com.veltara.core.user

/**
 * Data class representing the limits of a user.
 * @property depositLimit the deposit limit
 * @property lossLimit the loss limit
 * @property proactiveLimit the proactive limit
 * @property customerDueDiligenceIsActive whether the customer due diligence is active
 * @property customerDueDiligenceAmountRemaining the customer due diligence amount remaining
 * @property affordabilityCheckIsActive whether the affordability check is active
 * @property affordabilityAmountRemaining the affordability amount remaining
 */
data class Limits(
    val depositLimit: DepositLimit?,
    val lossLimit: LossLimit?,
    val proactiveLimit: ProactiveLimit,
    val customerDueDiligenceIsActive: Boolean,
    val customerDueDiligenceAmountRemaining: Long?,
    val affordabilityCheckIsActive: Boolean,
    val affordabilityAmountRemaining: Long?,
)
