package com.veltara.authentication.registration.preview

import com.veltara.authentication.registration.address.AddressLookUpViewModel.AddressState
import com.veltara.authentication.registration.address.AddressLookUpViewModel.ContinueState
import com.veltara.authentication.registration.address.AddressLookUpViewModel.LocationState
import com.veltara.authentication.registration.address.AddressViewData

/**
 * Holds one snapshot of address look-up screen state for previews, joining the three
 * AddressLookUpViewModel state types with the typed location text, a text look-up mode flag and
 * candidate addresses; AddressLookUpPreviewProvider builds one per named case.
 */
internal data class AddressLookUpPreviewData(
    val inAddressTextLookup: Boolean,
    val locationState: LocationState,
    val location: String,
    val continueState: ContinueState,
    val addressState: AddressState,
    val addresses: List<AddressViewData>,
)
