/*
 * Supplies named username preview cases to the preview tooling.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.veltara.authentication.registration.username.UsernameViewModel

class UsernamePreviewProvider : PreviewParameterProvider<Pair<String, UsernamePreviewData>> {
    /**
     * Each pair's string labels the case and its data sets the text-field contents and the
     * validation state, for example "Po" with InvalidLength, or "JohnSmith" with NotAvailable; the
     * list is turned into the sequence the provider interface requires.
     */
    override val values: Sequence<Pair<String, UsernamePreviewData>> = listOf(
        "Default" to UsernamePreviewData("", UsernameViewModel.State.NotLoading),
        "InvalidUsername" to UsernamePreviewData("Po", UsernameViewModel.State.InvalidLength),
        "InvalidUsername" to UsernamePreviewData("Po&%%%%%\u00a3", UsernameViewModel.State.InvalidCharacters),
        "UnavailableUsername" to UsernamePreviewData("JohnSmith", UsernameViewModel.State.NotAvailable)
    ).asSequence()
}
