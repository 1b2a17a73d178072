/*
 * Supplies the labelled first-name screen cases that the storybook component renders, each pairing
 * an input string with a view-model state.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.veltara.authentication.registration.firstname.FirstNameViewModel

internal class FirstNamePreviewProvider : PreviewParameterProvider<Pair<String, FirstNamePreviewData>> {
    /**
     * Each case's state is fixed here rather than worked out from the string, so "Gulliver" shows
     * Default only because it is listed that way; list order sets preview order.
     */
    override val values: Sequence<Pair<String, FirstNamePreviewData>> = listOf(
        "Default" to FirstNamePreviewData("", FirstNameViewModel.State.Default),
        "NextWithoutValue" to FirstNamePreviewData("", FirstNameViewModel.State.Empty),
        "ValidFirstName" to FirstNamePreviewData("Gulliver", FirstNameViewModel.State.Default),
        "ShortFirstName" to FirstNamePreviewData("H", FirstNameViewModel.State.TooShort),
        "InvalidFirstName" to FirstNamePreviewData("Z Ø B-34", FirstNameViewModel.State.Invalid),
    ).asSequence()
}
