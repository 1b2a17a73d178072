/*
 * Supplies a storybook preview that draws GamStopContent inside 32dp of padding, listed under the
 * Compliance/GamStop group with the name Alert.
 */
package com.veltara.authentication.gamstop.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltara.authentication.gamstop.GamStopContent
import com.veltara.storybook.StorybookComponent

internal class GamStopStorybookComponent : StorybookComponent() {
    override val group: String = "Compliance/GamStop"
    override val name: String = "Alert"

    @Composable
    override fun Preview() {
        Box(modifier = Modifier.padding(32.dp)) {
            // Three empty lambdas fill the content's three positional arguments, so any
            // interaction in the preview does nothing.
            GamStopContent(
                {},
                {},
                {}
            )
        }
    }
}
