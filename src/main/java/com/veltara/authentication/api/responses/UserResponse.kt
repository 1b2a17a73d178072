/*
 * Holds one user's account record: name, birth date, email and postcode, the balance with its
 * currency code, flags for terms, verification and account status, and two HMAC strings, one of
 * them for Android.
 */
package com.veltara.authentication.api.responses

data class UserResponse(
    val acceptedTerms: Boolean,
    val balance: Float,
    val dateOfBirth: String,
    val emailAddress: String,
    val firstName: String,
    val gamstopChecked: Boolean,
    val hmac: String,
    val id: Int,
    val isoCurrency: String,
    val kycVerified: Boolean,
    val lastName: String,
    val migrated: Boolean,
    val hasBetBefore: Boolean,
    val postCode: String,
    val hmacAndroid: String,
    val hasCompletedSuspension: Boolean
)
