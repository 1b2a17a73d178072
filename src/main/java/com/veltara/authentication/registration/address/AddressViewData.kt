/*
 * Immutable value holder for one address item, with all four fields being strings.
 */
package com.veltara.authentication.registration.address

data class AddressViewData(
    val id: String,
    val text: String,
    val description: String,
    val type: String
)
