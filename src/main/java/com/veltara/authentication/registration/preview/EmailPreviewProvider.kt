/*
 * Supplies named email-entry samples that pair input text with a view model state, and
 * EmailStorybookComponent turns each one into a preview.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.veltara.authentication.registration.email.EmailViewModel

class EmailPreviewProvider : PreviewParameterProvider<Pair<String, EmailPreviewData>> {
    /**
     * Three cases: empty input while NotLoading, an address in the Invalid state, and a
     * well-formed one in the Error state. asSequence adapts the list to the provider's sequence
     * type.
     */
    override val values = listOf(
        "Default" to EmailPreviewData("", EmailViewModel.State.NotLoading),
        "InvalidEmail" to EmailPreviewData(
            "blahblah@somethingorother",
            EmailViewModel.State.Invalid
        ),
        "ServerError" to EmailPreviewData(
            "perfectlygoodemail@mail.example",
            EmailViewModel.State.Error
        )
    ).asSequence()
}
