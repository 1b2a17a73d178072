/*
 * Lists the labelled join-screen preview cases for the join storybook component.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.veltara.authentication.registration.RegistrationViewModel
import com.veltara.authentication.registration.join.TermsAndConditionsViewModel

internal class JoinPreviewProvider : PreviewParameterProvider<Pair<String, JoinPreviewData>> {
    /**
     * Only the checked flag and the terms state vary between cases. Every case uses
     * RegistrationViewModel.State.Unknown and the same termsAndConditionsData, so "Invalid" shows
     * the error state with the box unchecked.
     */
    override val values = listOf(
        "Default" to JoinPreviewData(
            false,
            TermsAndConditionsViewModel.State.Default,
            RegistrationViewModel.State.Unknown,
            termsAndConditionsData,
        ),
        "Checked" to JoinPreviewData(
            true,
            TermsAndConditionsViewModel.State.Default,
            RegistrationViewModel.State.Unknown,
            termsAndConditionsData,
        ),
        "Invalid" to JoinPreviewData(
            false,
            TermsAndConditionsViewModel.State.Invalid,
            RegistrationViewModel.State.Unknown,
            termsAndConditionsData,
        ),
    ).asSequence()
}
