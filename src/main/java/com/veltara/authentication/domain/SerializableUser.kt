/*
 * Holds a user's profile, balance and limit settings as one immutable value that Java
 * serialization can write and read whole. Every property is a val, so changes go through the
 * generated copy, and equality compares all fields.
 */
package com.veltara.authentication.domain

import java.io.Serializable
import org.threeten.bp.ZonedDateTime

/**
 * Most reset and end times are kept as plain strings, while newLimitDueAt is a threetenbp
 * ZonedDateTime, which is itself Serializable; nullable fields mark values that may be absent.
 */
data class SerializableUser(
    val firstName: String,
    val lastName: String,
    val userId: Int,
    val userToken: String,
    val balance: Float,
    val currency: String,
    val hasBet: Boolean,
    val monthlyStakes: Long,
    val monthlyReturns: Long,
    val monthlyEnhancedReturns: Long,
    val depositLimitAmountPence: Long?,
    val depositLimitResetDateTime: String?,
    val remainingDepositLimit: Long?,
    val currentLimitFrequency: String?,
    val username: String,
    val hmac: String,
    val email: String,
    val gamstopChecked: Boolean,
    val depositLimitActive: Boolean,
    val newLimitDueAt: ZonedDateTime?,
    val newLimitAmountPence: Int?,
    val newLimitFrequency: String?,
    val postCode: String,
    val kycVerified: Boolean,
    val hasCompletedSuspension: Boolean,
    val cddIsActive: Boolean,
    val cddAmountRemaining: Long?,
    val afcIsActive: Boolean,
    val afcAmountRemaining: Long?,
    val lossLimitAmountPence: Long?,
    val lossLimitRemainingPence: Long?,
    val lossLimitResetDateTime: String?,
    val lossLimitFrequency: String?,
    val proLimitIsActive: Boolean,
    val proLimitUpdatedAmount: Long?,
    val proLimitAmountPence: Long?,
    val proLimitEndDate: String,
    val proLimitFrequency: String?,
) : Serializable
