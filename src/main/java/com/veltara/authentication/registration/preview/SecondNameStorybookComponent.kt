/*
 * Renders each second-name preview case in the storybook under Registration/SecondName. Preview
 * receives one label-to-data pair and reads only the data. It wraps the state and second name in
 * mutable holders and passes the first name as a plain string, since the screen only shows it.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf

import com.veltara.authentication.registration.secondname.SecondNameContent
import com.veltara.authentication.tools.AutoFocusTextField
import com.veltara.authentication.tools.LocalAutoFocusTextField
import com.veltara.storybook.StorybookParameterComponent

internal class SecondNameStorybookComponent : StorybookParameterComponent<SecondNamePreviewData>() {

    override val group = "Registration/SecondName"
    override val previewProvider = SecondNamePreviewProvider()

    @Composable
    override fun Preview(data: Pair<String, SecondNamePreviewData>){
        // Providing an AutoFocusTextField with supportsAutoFocus false turns auto focus off for
        // every field inside SecondNameContent.
        CompositionLocalProvider(LocalAutoFocusTextField provides AutoFocusTextField(supportsAutoFocus = false)) {

            // Both callbacks below are empty, so nothing in this preview changes these holders
            // after they start from the case's values.
            val state = mutableStateOf(data.second.state)
            val secondName = mutableStateOf(data.second.secondName)

            SecondNameContent(
                firstName = data.second.firstName,
                state = state,
                secondNameInput = secondName,
                updateSecondName = { },
                next = { },
            )
        }
    }
}
