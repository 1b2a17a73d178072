/*
 * Carries a user's registration details as one value: address, contact, identity, credentials and
 * marketing choices, mostly held as strings.
 */
package com.veltara.authentication.api.requests

/**
 * Every constructor argument except platformSource, which defaults to 4, must be supplied, and
 * none of them accepts null.
 */
data class RegisterRequest(
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val countryIso: String,
    val county: String,
    val dateOfBirth: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val marketingPreferences: List<String>,
    val password: String,
    val phoneNumber: String,
    val postcode: String,
    val username: String,
    val registrationType: String,
    val referrerChannel: String,
    val dictinctId: String,
    val platformSource: Int = 4
)
