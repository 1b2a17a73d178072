/*
 * Renders one phone-number registration case in the storybook. It takes a label-to-data pair from
 * PhoneNumberPreviewProvider and uses only the data. The phone number, country code and state go
 * into mutable state holders that are passed to PhoneNumberContent.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf

import com.veltara.authentication.registration.phonenumber.PhoneNumberContent
import com.veltara.authentication.tools.AutoFocusTextField
import com.veltara.authentication.tools.LocalAutoFocusTextField
import com.veltara.storybook.StorybookParameterComponent

class PhoneNumberStorybookComponent : StorybookParameterComponent<PhoneNumberPreviewData>() {

    override val group = "Registration/PhoneNumber"
    override val previewProvider = PhoneNumberPreviewProvider()

    @Composable
    override fun Preview(data: Pair<String, PhoneNumberPreviewData>){
        // Text fields below read LocalAutoFocusTextField, so providing an instance with
        // supportsAutoFocus false switches auto focus off for this whole subtree.
        CompositionLocalProvider(LocalAutoFocusTextField provides AutoFocusTextField(supportsAutoFocus = false)) {
            // The callbacks passed below are empty, so nothing in this preview changes these
            // holders after they start from the case's values.
            val phoneNumber = mutableStateOf(data.second.phoneNumber)
            val countryCode = mutableStateOf(data.second.countryCode)
            val state = mutableStateOf(data.second.state)

            PhoneNumberContent(
                phoneNumberState = phoneNumber,
                countryCodeState = countryCode,
                state = state,
                updatePhoneNumber = { },
                updateCountryCode = { },
                next = { },
            )
        }
    }
}
