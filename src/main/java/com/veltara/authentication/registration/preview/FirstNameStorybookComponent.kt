/*
 * Renders each first-name preview case through FirstNameContent, wrapping the case's fixed state
 * and input in new mutable state holders.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.veltara.authentication.registration.firstname.FirstNameContent
import com.veltara.storybook.StorybookParameterComponent

internal class FirstNameStorybookComponent : StorybookParameterComponent<FirstNamePreviewData>() {
    override val group = "Registration/FirstName"
    override val previewProvider = FirstNamePreviewProvider()

    @Composable
    override fun Preview(data: Pair<String, FirstNamePreviewData>) {
        // The callbacks below do nothing, so typing or pressing next never changes these holders,
        // and each preview stays on its given case.
        val state = mutableStateOf(data.second.state)
        val firstName = mutableStateOf(data.second.firstName)
        FirstNameContent(
            state = state,
            firstNameInput = firstName,
            updateFirstName = {},
            next = {},
        )
    }
}
