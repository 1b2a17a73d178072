/*
 * Supplies labelled ReopenAccountViewModel states for previews: the first element of each pair
 * names the case and the second is the state drawn.
 */
package com.veltara.authentication.login.selfexclusion.preivew

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.veltara.authentication.login.selfexclusion.ReopenAccountViewModel

internal class ReopenAccountPreviewProvider : PreviewParameterProvider<Pair<String, ReopenAccountViewModel.State>> {
    /**
     * Two cases in fixed order: NotLoading under the label Default, then Error.
     */
    override val values: Sequence<Pair<String, ReopenAccountViewModel.State>> = listOf(
        "Default" to ReopenAccountViewModel.State.NotLoading,
        "Error" to ReopenAccountViewModel.State.Error,
    ).asSequence()
}
