/*
 * Registers a storybook entry that renders the date-of-birth screen once for each named sample
 * from DateOfBirthPreviewProvider. Each sample's day, month, year and state are wrapped in mutable
 * state and passed with no-op callbacks, inside a provider that turns autofocus off.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import com.veltara.authentication.registration.dateofbirth.DateOfBirthContent
import com.veltara.authentication.tools.AutoFocusTextField
import com.veltara.authentication.tools.LocalAutoFocusTextField
import com.veltara.storybook.StorybookParameterComponent

internal class DateOfBirthStorybookComponent : StorybookParameterComponent<DateOfBirthPreviewData>() {
    override val group =
        "Registration/DateOfBirth"

    /**
     * Preview receives one name/data pair from this provider at a time and reads only the data
     * half.
     */
    override val previewProvider = DateOfBirthPreviewProvider()

    @Composable
    override fun Preview(data: Pair<String, DateOfBirthPreviewData>) {
        // Provides AutoFocusTextField(false) through LocalAutoFocusTextField to everything
        // composed inside this block.
        CompositionLocalProvider(
            LocalAutoFocusTextField provides
                AutoFocusTextField(
                    false
                )
        ) {
            // The name string is fixed sample text, and the empty lambdas mean that callbacks
            // raised by the content have no effect in the preview.
            DateOfBirthContent(
                "Horatio",
                { },
                { },
                { },
                mutableStateOf(data.second.dobDay),
                mutableStateOf(data.second.dobMonth),
                mutableStateOf(data.second.dobYear),
                mutableStateOf(data.second.state),
                { }
            )
        }
    }
}
