/*
 * Holds the country code, typed number and screen state that one phone number preview renders.
 */
package com.veltara.authentication.registration.preview

import com.veltara.authentication.registration.phonenumber.CountryCode
import com.veltara.authentication.registration.phonenumber.PhoneNumberViewModel

data class PhoneNumberPreviewData(
  val countryCode: CountryCode,
  val phoneNumber: String,
  val state: PhoneNumberViewModel.State,
)
