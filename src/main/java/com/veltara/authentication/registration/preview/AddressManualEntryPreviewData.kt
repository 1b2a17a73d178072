/*
 * Holds the values for one manual address entry sample: the text of each form field, the view
 * model state and whether the dropdown is open.
 */
package com.veltara.authentication.registration.preview

import com.veltara.authentication.registration.address.AddressManualEntryViewModel

internal data class AddressManualEntryPreviewData(
    val houseNumber: String,
    val streetName: String,
    val town: String,
    val county: String,
    val postcode: String,
    val country: String,
    val state: AddressManualEntryViewModel.State,
    val dropDownExpanded: Boolean
)
