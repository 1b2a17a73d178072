/*
 * Lists the named states used to preview the address look-up screen, each pairing a label with an
 * AddressLookUpPreviewData snapshot. The first six keep text look-up off and vary only the
 * location state or the prefilled location text. The last two switch text look-up on with a
 * partial postcode and a filled candidate list, and differ only in address state. The continue
 * state stays NotLoading in every case.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.veltara.authentication.registration.address.AddressLookUpViewModel.AddressState
import com.veltara.authentication.registration.address.AddressLookUpViewModel.ContinueState
import com.veltara.authentication.registration.address.AddressLookUpViewModel.LocationState

internal class AddressLookUpPreviewProvider : PreviewParameterProvider<Pair<String, AddressLookUpPreviewData>> {

    @OptIn(ExperimentalStdlibApi::class)
    override val values: Sequence<Pair<String, AddressLookUpPreviewData>> = buildList {
        add(
            "Default" to AddressLookUpPreviewData(
                inAddressTextLookup = false,
                locationState = LocationState.NotLoading,
                location = "",
                continueState = ContinueState.NotLoading,
                addressState = AddressState.NotLoading,
                addresses = emptyList(),
            )
        )

        // Same as Default except that the location text is prefilled, showing a resolved address
        // with no loading or error state.
        add(
            "HasLocation" to AddressLookUpPreviewData(
                inAddressTextLookup = false,
                locationState = LocationState.NotLoading,
                location = "Example House, Sample Road Exampleton, ZZ1 1ZZ",
                continueState = ContinueState.NotLoading,
                addressState = AddressState.NotLoading,
                addresses = emptyList(),
            )
        )

        // From here through LocationError only locationState changes, so each location state is
        // shown against an otherwise default screen.
        add(
            "RequiresAddress" to AddressLookUpPreviewData(
                inAddressTextLookup = false,
                locationState = LocationState.LocationNotSelected,
                location = "",
                continueState = ContinueState.NotLoading,
                addressState = AddressState.NotLoading,
                addresses = emptyList(),
            )
        )

        add(
            "NoLocationFound" to AddressLookUpPreviewData(
                inAddressTextLookup = false,
                locationState = LocationState.NoLocationFound,
                location = "",
                continueState = ContinueState.NotLoading,
                addressState = AddressState.NotLoading,
                addresses = emptyList(),
            )
        )

        add(
            "LocationDisabled" to AddressLookUpPreviewData(
                inAddressTextLookup = false,
                locationState = LocationState.LocationDisabled,
                location = "",
                continueState = ContinueState.NotLoading,
                addressState = AddressState.NotLoading,
                addresses = emptyList(),
            )
        )

        add(
            "LocationError" to AddressLookUpPreviewData(
                inAddressTextLookup = false,
                locationState = LocationState.Error,
                location = "",
                continueState = ContinueState.NotLoading,
                addressState = AddressState.NotLoading,
                addresses = emptyList(),
            )
        )

        // Text look-up mode with a partial postcode typed and candidates listed.
        add(
            "PostCode" to AddressLookUpPreviewData(
                inAddressTextLookup = true,
                locationState = LocationState.NotLoading,
                location = "M1",
                continueState = ContinueState.NotLoading,
                addressState = AddressState.NotLoading,
                addresses = buildList {
                    // Appends addresses three times in a row, so a three-entry source gives nine
                    // rows, which gives a longer list to render.
                    addAll(addresses)
                    addAll(addresses)
                    addAll(addresses)
                }
            )
        )

        // Identical to PostCode apart from addressState being Error, so the error display can be
        // compared against the same input and list.
        add(
            "PostCodeError" to AddressLookUpPreviewData(
                inAddressTextLookup = true,
                locationState = LocationState.NotLoading,
                location = "M1",
                continueState = ContinueState.NotLoading,
                addressState = AddressState.Error,
                addresses = buildList {
                    addAll(addresses)
                    addAll(addresses)
                    addAll(addresses)
                }
            )
        )
    }.asSequence()
}
