/*
 * Shows the stay-in-the-know screen in the storybook as one fixed case with no parameter provider.
 * The selections are set inline and both callbacks are empty.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.runtime.Composable

import com.veltara.authentication.registration.StayInTheKnow
import com.veltara.authentication.registration.stayintheknow.StayInTheKnowContent
import com.veltara.storybook.StorybookComponent

class StayStorybookComponent : StorybookComponent() {

    override val group: String = "Registration/Stay"
    override val name: String = "StayInTheKnowScreen"

    @Composable
    override fun Preview() {
        StayInTheKnowContent(
            selections = StayInTheKnow(
                email = false,
                text = false,
                notification = true,
            ),
            updateSelections = { },
            next = { },
        )
    }
}
