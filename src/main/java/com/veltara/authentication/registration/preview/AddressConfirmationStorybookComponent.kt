/*
 * Describes a Storybook entry for the address confirmation screen, filed under a group path and
 * drawing its variants from AddressConfirmationPreviewProvider. For each labelled pair, Preview
 * renders AddressConfirmationContent with one fixed sample address, so the variants differ only in
 * the Boolean used as fromLookUp; the label is not read here.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.runtime.Composable
import com.veltara.authentication.registration.RegisterLocation
import com.veltara.authentication.registration.address.AddressConfirmationContent
import com.veltara.storybook.StorybookParameterComponent

class AddressConfirmationStorybookComponent :
    StorybookParameterComponent<Boolean>() {

    override val group = "Registration/Address/Confirmation"

    override val previewProvider = AddressConfirmationPreviewProvider()

    @Composable
    override fun Preview(data: Pair<String, Boolean>) {
        @Suppress("SpellCheckingInspection")
        val location = RegisterLocation(
            addressLine1 = "Example House",
            addressLine2 = "Sample Road",
            city = "Exampleton",
            countryIso = "United Kingdom",
            county = "Manchester",
            postcode = "ZZ1 1ZZ"
        )
        // The next and back callbacks are empty lambdas, so navigation actions in the preview have
        // no effect.
        AddressConfirmationContent(
            next = {},
            back = {},
            fromLookUp = data.second,
            registerLocation = location,
        )
    }
}
