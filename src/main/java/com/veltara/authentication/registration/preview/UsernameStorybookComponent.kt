/*
 * Registers the username screen in the storybook under a fixed group and renders each case from
 * UsernamePreviewProvider.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import com.veltara.authentication.registration.username.UsernameContent
import com.veltara.authentication.tools.AutoFocusTextField
import com.veltara.authentication.tools.LocalAutoFocusTextField
import com.veltara.storybook.StorybookParameterComponent

class UsernameStorybookComponent: StorybookParameterComponent<UsernamePreviewData>() {
    override val group: String = "Registration/Username"
    override val previewProvider = UsernamePreviewProvider()

    @Composable
    override fun Preview(data: Pair<String, UsernamePreviewData>) {
        // Every composable inside this block reads the AutoFocusTextField built here from
        // LocalAutoFocusTextField instead of any outer value.
        CompositionLocalProvider(LocalAutoFocusTextField provides AutoFocusTextField(false)) {
            // The case's state and username are wrapped in new mutable state holders, and both
            // callbacks are empty, so interactions change nothing beyond this composition.
            UsernameContent(
                mutableStateOf(data.second.state),
                mutableStateOf(data.second.username),
                {},
                {}
            )
        }
    }
}
