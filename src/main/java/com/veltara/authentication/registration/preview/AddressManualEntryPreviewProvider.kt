/*
 * Gives three named samples of the manual address entry form: empty, filled in, and empty with the
 * Error state.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.veltara.authentication.registration.address.AddressManualEntryViewModel
import kotlin.Pair
import kotlin.sequences.Sequence

/**
 * In each pair, the string labels the sample and the data sets every form field.
 */
internal class AddressManualEntryPreviewProvider :
    PreviewParameterProvider<Pair<String, AddressManualEntryPreviewData>> {
    /**
     * The list is built once per provider and exposed as a sequence in the order Default,
     * Completed, Error. Default and Error differ only in state, so the error look can be compared
     * against the same empty fields.
     */
    override val values: Sequence<Pair<String, AddressManualEntryPreviewData>> = listOf(
        "Default" to AddressManualEntryPreviewData(
            houseNumber = "",
            streetName = "",
            town = "",
            county = "",
            postcode = "",
            country = "",
            state = AddressManualEntryViewModel.State.Default,
            dropDownExpanded = false
        ),
        "Completed" to AddressManualEntryPreviewData(
            houseNumber = "12",
            streetName = "Example Road",
            town = "Sampletown",
            county = "Demoshire",
            postcode = "ZZ1 1ZZ",
            country = "United Kingdom",
            state = AddressManualEntryViewModel.State.Default,
            dropDownExpanded = false
        ),
        "Error" to AddressManualEntryPreviewData(
            houseNumber = "",
            streetName = "",
            town = "",
            county = "",
            postcode = "",
            country = "",
            state = AddressManualEntryViewModel.State.Error,
            dropDownExpanded = false
        ),
    ).asSequence()
}
