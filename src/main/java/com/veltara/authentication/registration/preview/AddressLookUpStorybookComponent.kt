/*
 * Shows the address look-up screen in a storybook, once for each named sample that
 * AddressLookUpPreviewProvider gives. Each sample field is put in its own state holder, and every
 * action is an empty lambda, so the screen shows the sample but taps change nothing.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.veltara.authentication.registration.address.AddressLookUpContent
import com.veltara.storybook.StorybookParameterComponent
import kotlin.Pair

internal class AddressLookUpStorybookComponent :
    StorybookParameterComponent<AddressLookUpPreviewData>() {
    /**
     * Slash-separated group path under which these previews are listed.
     */
    override val group: String = "Registration/Address/LookUp"

    override val previewProvider = AddressLookUpPreviewProvider()

    @Composable
    override fun Preview(data: Pair<String, AddressLookUpPreviewData>) {
        AddressLookUpContent(
            inAddressTextLookup = mutableStateOf(data.second.inAddressTextLookup),
            useMyLocation = { },
            locationState = mutableStateOf(data.second.locationState),
            location = mutableStateOf(data.second.location),
            locationUpdated = { },
            locationSettings = { },
            continueState = mutableStateOf(data.second.continueState),
            addressState = mutableStateOf(data.second.addressState),
            addresses = mutableStateOf(data.second.addresses),
            addressSelected = { },
            reset = { },
            confirm = { },
            enterManually = { },
        )
    }
}
