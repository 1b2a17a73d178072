/*
 * Renders LoginContent in the storybook under the "Login" group, once per scenario from
 * LoginPreviewProvider, with every callback a no-op so the screen is only displayed.
 */
package com.veltara.authentication.login.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.veltara.authentication.login.LoginContent
import com.veltara.storybook.StorybookParameterComponent

class LoginStorybookComponent : StorybookParameterComponent<LoginPreviewData>() {

    override val previewProvider = LoginPreviewProvider()
    override val group: String = "Login"

    @Composable
    override fun Preview(data: Pair<String, LoginPreviewData>) {
        // Each scenario's values are wrapped in fresh mutableStateOf holders, so edits in the
        // rendered preview are never written back to the preview data; the string argument is a
        // fixed literal.
        LoginContent(
            mutableStateOf(data.second.username),
            mutableStateOf(data.second.password),
            { },
            { },
            mutableStateOf(data.second.saveUsername),
            mutableStateOf(data.second.passwordVisibility),
            data.second.state,
            { _, _ -> },
            { },
            { },
            { },
            { },
            { _, _, _, _ -> },
            { },
            "01632 960000",
            {   },
        )
    }
}
