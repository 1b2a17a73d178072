/*
 * Supplies the named preview cases as name-and-state pairs: "Default" shows NotLoading and "Error"
 * shows the failed screen. Loading and Success are not listed.
 */
package com.veltara.authentication.login.depositlimit.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.veltara.authentication.login.depositlimit.DepositLimitViewModel

class DepositLimitPreviewProvider : PreviewParameterProvider<Pair<String, DepositLimitViewModel.State>> {
    override val values: Sequence<Pair<String, DepositLimitViewModel.State>> = listOf(
        "Default" to DepositLimitViewModel.State.NotLoading,
        "Error" to DepositLimitViewModel.State.Error
    ).asSequence()
}
