/*
 * Pairs an integer country code with the phone number kept as text.
 */
package com.veltara.authentication.registration

data class PhoneNumber(val countryCode: Int, val phoneNumber: String)
