/*
 * Supplies three labelled phone number samples, all with country code 44, for previews of the
 * phone number screen.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.veltara.authentication.registration.phonenumber.CountryCode
import com.veltara.authentication.registration.phonenumber.PhoneNumberViewModel

class PhoneNumberPreviewProvider : PreviewParameterProvider<Pair<String, PhoneNumberPreviewData>> {

  /**
   * Each CountryCode gets a constant lambda: true in the first two cases and false in
   * InvalidPhoneNumber, which also pairs a trailing hyphen with State.Invalid.
   */
  override val values: Sequence<Pair<String, PhoneNumberPreviewData>> = listOf(
    "Default" to PhoneNumberPreviewData(
      phoneNumber = "",
      state = PhoneNumberViewModel.State.Default,
      countryCode = CountryCode(44) { true },
    ),
    "ValidPhoneNumber" to PhoneNumberPreviewData(
      phoneNumber = "07456790876",
      state = PhoneNumberViewModel.State.Default,
      countryCode = CountryCode(44) { true }
    ),
    "InvalidPhoneNumber" to PhoneNumberPreviewData(
      phoneNumber = "07456790876-",
      state = PhoneNumberViewModel.State.Invalid,
      countryCode = CountryCode(44) { false }
    )
  ).asSequence()
}
