/*
 * Adds the deposit-limit screen to the storybook under the Compliance/DepositLimit group, with one
 * preview for each pair from DepositLimitPreviewProvider. Each preview draws DepositLimitContent
 * inside 32dp padding, using the pair's state, fixed sample amount and frequency text, and confirm
 * and cancel callbacks that do nothing.
 */
package com.veltara.authentication.login.depositlimit.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltara.authentication.login.depositlimit.DepositLimitContent
import com.veltara.authentication.login.depositlimit.DepositLimitViewModel
import com.veltara.storybook.StorybookParameterComponent

class DepositLimitStorybookComponent :
    StorybookParameterComponent<DepositLimitViewModel.State>() {

    override val group: String = "Compliance/DepositLimit"
    override val previewProvider: DepositLimitPreviewProvider =
        DepositLimitPreviewProvider()

    @Composable
    override fun Preview(data: Pair<String, DepositLimitViewModel.State>) {
        with(data) {
            Box(modifier = Modifier.padding(32.dp)) {
                // The state is wrapped in a new mutableStateOf, so each preview keeps the state it
                // was given, and the empty callbacks never change it.
                DepositLimitContent(
                    mutableStateOf(second),
                    limitAmount = "\u00a3500.50",
                    limitFrequency = "monthly",
                    confirm = { },
                    cancel = { }
                )
            }
        }
    }
}
