/*
 * Renders the email entry screen once for each sample from EmailPreviewProvider. The state and
 * input of each sample are wrapped in mutable state and passed with two no-op callbacks, inside a
 * provider that turns autofocus off.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import com.veltara.authentication.registration.email.EmailEntryContent
import com.veltara.authentication.tools.AutoFocusTextField
import com.veltara.authentication.tools.LocalAutoFocusTextField
import com.veltara.storybook.StorybookParameterComponent

class EmailStorybookComponent : StorybookParameterComponent<EmailPreviewData>() {
    override val group =
        "Registration/EmailEntry"

    /**
     * Preview is called with each pair from this provider, and the pair's name is not read here.
     */
    override val previewProvider = EmailPreviewProvider()

    @Composable
    override fun Preview(data: Pair<String, EmailPreviewData>) {
        // Provides AutoFocusTextField(false) to the entry content through LocalAutoFocusTextField
        // for this preview.
        CompositionLocalProvider(
            LocalAutoFocusTextField provides
                AutoFocusTextField(
                    false
                )
        ) {
            // State is passed before input, the reverse of the field order in EmailPreviewData.
            // Swapping these arguments would pair a String with a State and fail to compile.
            EmailEntryContent(
                mutableStateOf(data.second.state),
                mutableStateOf(data.second.emailInput),
                { },
                { }
            )
        }
    }
}
