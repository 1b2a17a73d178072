/*
 * Supplies named date-of-birth samples for previews, each pairing a label with field text and a
 * State. The sequence is built from a fixed list, so the samples always come in the same order.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.veltara.authentication.registration.dateofbirth.DateOfBirthViewModel

internal class DateOfBirthPreviewProvider : PreviewParameterProvider<Pair<String, DateOfBirthPreviewData>> {
    /**
     * Day "32" is paired with Invalid, while the over-18 sample uses Default, the same State as
     * the empty sample.
     */
    override val values: Sequence<Pair<String, DateOfBirthPreviewData>> = listOf(
        "Default" to DateOfBirthPreviewData("", "", "", DateOfBirthViewModel.State.Default),
        "InvalidDate" to DateOfBirthPreviewData("32", "1", "2002", DateOfBirthViewModel.State.Invalid),
        "ValidDateUnder18" to DateOfBirthPreviewData("15", "1", "2004", DateOfBirthViewModel.State.Under18),
        "ValidDateOver18" to DateOfBirthPreviewData("03", "06", "2002", DateOfBirthViewModel.State.Default)
    ).asSequence()
}
