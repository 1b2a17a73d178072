/*
 * Renders ReopenAccountContent for labelled states from ReopenAccountPreviewProvider under the
 * Compliance/ReopenAccount group. The provider is exposed through previewProvider, and Preview
 * receives one label and state pair at a time.
 */
package com.veltara.authentication.login.selfexclusion.preivew

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltara.authentication.login.selfexclusion.ReopenAccountContent
import com.veltara.authentication.login.selfexclusion.ReopenAccountViewModel
import com.veltara.storybook.StorybookParameterComponent

internal class ReopenAccountStorybookComponent : StorybookParameterComponent<ReopenAccountViewModel.State>() {

    override val group: String = "Compliance/ReopenAccount"

    /**
     * Yields the Default pair with NotLoading and the Error pair with Error.
     */
    override val previewProvider = ReopenAccountPreviewProvider()

    @Composable
    override fun Preview(data: Pair<String, ReopenAccountViewModel.State>) {
        Box(modifier = Modifier.padding(32.dp)) {
            // Only data.second reaches the content; the label in data.first is not used here, and
            // confirm and cancel are no-op lambdas.
            ReopenAccountContent(state = data.second, confirm = {}, cancel = {})
        }
    }
}
