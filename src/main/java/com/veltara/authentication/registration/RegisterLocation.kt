/*
 * Holds a postal address as six strings and implements java.io.Serializable, so standard Java
 * serialization can write it whole.
 */
package com.veltara.authentication.registration

import java.io.Serializable

data class RegisterLocation(
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val countryIso: String,
    val county: String,
    val postcode: String
) : Serializable
