/*
 * Shows ReopenAccountCancelledContent with 32 dp padding as the ReopenCancelled entry in the
 * Compliance group, with every action callback left empty so only the layout is displayed.
 */
package com.veltara.authentication.login.selfexclusion.preivew

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltara.authentication.login.selfexclusion.ReopenAccountCancelledContent
import com.veltara.storybook.StorybookComponent

internal class ReopenAccountCancelledStorybookComponent : StorybookComponent() {

    override val group: String = "Compliance"
    override val name: String = "ReopenCancelled"

    @Composable
    override fun Preview() {
        Box(modifier = Modifier.padding(32.dp)) {
            // call, liveChat and dismiss are no-op lambdas, so tapping them in the preview does
            // nothing.
            ReopenAccountCancelledContent(call = { }, liveChat = {}, dismiss = {})
        }
    }
}
