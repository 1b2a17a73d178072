/*
 * Renders the manual address entry screen as a Storybook component, passing each sample from
 * AddressManualEntryPreviewProvider into AddressManualEntryContent. The sample's state, five field
 * values, country and drop-down flag are each wrapped in new mutable state. Every callback is an
 * empty lambda, so the preview shows a fixed snapshot that ignores input.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R
import com.veltara.authentication.registration.address.AddressManualEntryContent
import com.veltara.authentication.registration.address.Field
import com.veltara.storybook.StorybookParameterComponent

internal class AddressManualEntryStorybookComponent :
    StorybookParameterComponent<AddressManualEntryPreviewData>() {

    /**
     * Path under which this component is grouped in Storybook.
     */
    override val group: String = "Registration/Address/ManualEntry"
    override val previewProvider = AddressManualEntryPreviewProvider()

    @Composable
    override fun Preview(data: Pair<String, AddressManualEntryPreviewData>) {
        // Only data.second is read; the first element of the Pair, the sample name, is not used
        // here.
        val state = mutableStateOf(data.second.state)
        val field1 = Field(
            mutableStateOf(data.second.houseNumber),
            {},
            stringResource(R.string.taa_address_manual_entry_line_1)
        )
        // Unlike the other four fields, this one gets a fourth argument: a lambda that always
        // returns true.
        val field2 = Field(
            mutableStateOf(data.second.streetName),
            {},
            stringResource(R.string.taa_address_manual_entry_line_2),
            { true }
        )
        val field3 = Field(
            mutableStateOf(data.second.town),
            {},
            stringResource(R.string.taa_address_manual_entry_town)
        )
        val field4 = Field(
            mutableStateOf(data.second.county),
            {},
            stringResource(R.string.taa_address_manual_entry_county)
        )
        val field5 = Field(
            mutableStateOf(data.second.postcode),
            {},
            stringResource(R.string.taa_address_manual_entry_postcode)
        )

        // The list order sets the order of the fields passed to the content, from house number
        // through to postcode.
        AddressManualEntryContent(
            state,
            listOf(field1, field2, field3, field4, field5),
            mutableStateOf(data.second.country),
            mutableStateOf(data.second.dropDownExpanded),
            {},
            {}
        )
    }
}
