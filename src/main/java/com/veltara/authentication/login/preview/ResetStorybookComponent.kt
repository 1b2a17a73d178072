/*
 * Registers the reset screen under the group "Reset" and renders each ResetPreviewProvider case by
 * handing its fields to ResetContent.
 */
package com.veltara.authentication.login.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.veltara.authentication.login.ResetContent
import com.veltara.storybook.StorybookParameterComponent

class ResetStorybookComponent : StorybookParameterComponent<ResetPreviewData>() {
    override val group = "Reset"
    override val previewProvider = ResetPreviewProvider()

    @Composable
    override fun Preview(data: Pair<String, ResetPreviewData>) {
        // Each field gets its own MutableState built from the case data. Every callback below is
        // empty, so taps and typing never change these values and the preview stays fixed at the
        // chosen case.
        val state = mutableStateOf(data.second.state)
        val tab = mutableStateOf(data.second.tab)
        val username = mutableStateOf(data.second.username)
        val email = mutableStateOf(data.second.email)

        ResetContent(
            state = state,
            goBack = {},
            selectedTab = tab,
            selectTab = {},
            username = username,
            updateUsername = {},
            email = email,
            updateEmail = {},
            resetPassword = {},
            resetUsername = {},
            closeDialog = {},
            onResetSuccess = {},
            setInvalidState = {}
        )
    }
}
