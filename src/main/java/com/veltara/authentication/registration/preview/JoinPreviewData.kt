/*
 * Bundles the checkbox value, both view-model states and the terms list that one join-screen
 * preview renders.
 */
package com.veltara.authentication.registration.preview

import com.veltara.authentication.registration.RegistrationViewModel
import com.veltara.authentication.registration.join.TermsAndConditionsData
import com.veltara.authentication.registration.join.TermsAndConditionsViewModel

internal data class JoinPreviewData(
    val checked: Boolean,
    val termsAndConditionsState: TermsAndConditionsViewModel.State,
    val registrationState: RegistrationViewModel.State,
    val termsAndConditionsData: List<TermsAndConditionsData>,
)
