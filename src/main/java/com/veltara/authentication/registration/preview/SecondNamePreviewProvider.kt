/*
 * Supplies named second-name preview cases to Compose tooling as label-to-data pairs. Each string
 * labels a case. Its data fixes the input text and the SecondNameViewModel.State together, so each
 * state shows with a concrete input, such as State.Invalid with "!" or State.Empty with a blank
 * second name.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.veltara.authentication.registration.secondname.SecondNameViewModel

internal class SecondNamePreviewProvider : PreviewParameterProvider<Pair<String, SecondNamePreviewData>> {
    /**
     * PreviewParameterProvider declares values as a Sequence, so the list is wrapped with
     * asSequence, keeping these five cases in list order.
     */
    override val values = listOf(
        "Default" to SecondNamePreviewData(
            firstName = "Gulliver",
            secondName = "",
            state = SecondNameViewModel.State.Default,
        ),
        "NextWithoutValue" to SecondNamePreviewData(
            firstName = "Gulliver",
            secondName = "",
            state = SecondNameViewModel.State.Empty,
        ),
        "ValidSecondName" to SecondNamePreviewData(
            firstName = "Gulliver",
            secondName = "Gullivan",
            state = SecondNameViewModel.State.Default,
        ),
        "ShortFirstName" to SecondNamePreviewData(
            firstName = "Aitch",
            secondName = "I",
            state = SecondNameViewModel.State.TooShort,
        ),
        "InvalidSecondName" to SecondNamePreviewData(
            firstName = "Gulliver",
            secondName = "!",
            state = SecondNameViewModel.State.Invalid,
        ),
    ).asSequence()
}
