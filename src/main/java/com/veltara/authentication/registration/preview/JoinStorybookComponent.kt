/*
 * Renders each join preview case through JoinContent, turning the case's values into state holders
 * and passing the terms list as it is.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.veltara.authentication.registration.join.JoinContent
import com.veltara.storybook.StorybookParameterComponent

internal class JoinStorybookComponent : StorybookParameterComponent<JoinPreviewData>() {
    override val group = "Registration/Join"
    override val previewProvider = JoinPreviewProvider()

    @Composable
    override fun Preview(data: Pair<String, JoinPreviewData>) {
        // The update, showTerms and join callbacks are empty, so ticking the box or tapping join
        // leaves the preview unchanged.
        JoinContent(
            registrationState = mutableStateOf(data.second.registrationState),
            termsAndConditionsState = mutableStateOf(data.second.termsAndConditionsState),
            checkedState = mutableStateOf(data.second.checked),
            updateCheckedState = {},
            termsAndConditionsData = data.second.termsAndConditionsData,
            showTerms = {},
            join = {},
        )
    }
}
