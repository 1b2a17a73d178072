/*
 * Renders the duplicate-account screen as a single fixed storybook entry, with four no-op
 * callbacks and a fixed number string.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.runtime.Composable
import com.veltara.authentication.registration.duplicateaccount.DuplicateAccountContent
import com.veltara.storybook.StorybookComponent

class DuplicateAccountStorybookComponent : StorybookComponent() {
    override val group = "Registration/DuplicateAccount"
    override val name = "DuplicateAccountScreen"

    @Composable
    override fun Preview() {
        // With no preview provider, this component shows only this one state under its name.
        DuplicateAccountContent(
            { },
            { },
            { },
            { },
            "01632 960000"
        )
    }
}
