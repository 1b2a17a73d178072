/*
 * Supplies the two address confirmation preview cases, each pairing a label with the flag the
 * Storybook component passes on as fromLookUp.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class AddressConfirmationPreviewProvider : PreviewParameterProvider<Pair<String, Boolean>> {

    @OptIn(ExperimentalStdlibApi::class)
    override val values: Sequence<Pair<String, Boolean>> = buildList {
        add("AfterLookUp" to true)
        add("AfterManualEntry" to false)
    }.asSequence()
}
