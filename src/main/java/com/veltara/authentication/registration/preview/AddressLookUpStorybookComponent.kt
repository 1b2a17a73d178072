package com.veltara.authentication.registration.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.veltara.authentication.registration.address.AddressLookUpContent
import com.veltara.storybook.StorybookParameterComponent
import kotlin.Pair

/**
 * The String in each pair is only the case label; Preview reads just the second element.
 */
internal class AddressLookUpStorybookComponent :
    StorybookParameterComponent<Pair<String, AddressLookUpPreviewData>>() {
    override val group: String = "Registration/Address/LookUp"

    override val previewProvider = AddressLookUpPreviewProvider()

    @Composable
    override fun Preview(data: Pair<String, AddressLookUpPreviewData>) {
        // Each value is wrapped in mutableStateOf to fit the State-typed parameters. All callbacks
        // are empty, so nothing updates these states and each case renders fixed.
        AddressLookUpContent(
            postcode = mutableStateOf(data.second.inAddressTextLookup),
            onPostcodeChanged = { },
            locationState = mutableStateOf(data.second.locationState),
            location = mutableStateOf(data.second.location),
            onSwitchedToLocation = { },
            onSwitchedToManualEntry = { },
            continueState = mutableStateOf(data.second.continueState),
            addressState = mutableStateOf(data.second.addressState),
            foundAddresses = mutableStateOf(data.second.addresses),
            onContinueWithAddressSelected = { },
            onNavigateUp = { },
            onContinueClicked = { },
            onHelpClicked = { },
        )
    }
}
