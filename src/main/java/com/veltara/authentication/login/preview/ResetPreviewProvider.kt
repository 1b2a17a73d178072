/*
 * Supplies labelled sample inputs for previews of the reset screen. Each entry pairs a case name
 * with a ResetPreviewData that fixes the username, email, selected tab and ResetViewModel state.
 * The eight cases cover both tabs, each with an empty form, a filled form, an invalid-input state
 * and, for a filled form, an input-exception state.
 */
package com.veltara.authentication.login.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.veltara.authentication.login.ResetTab
import com.veltara.authentication.login.viewmodels.ResetViewModel

@Suppress("MaxLineLength")
class ResetPreviewProvider : PreviewParameterProvider<Pair<String, ResetPreviewData>> {

    /**
     * The list is built once when the provider is created, and asSequence keeps its order.
     * Password cases set only username and Username cases set only email, so each case fills just
     * the field its tab uses. For example, PasswordEnabled differs from Password only by the
     * username "username332".
     */
    override val values: Sequence<Pair<String, ResetPreviewData>> = listOf(
        "Password" to ResetPreviewData(
            username = "",
            email = "",
            tab = ResetTab.Password,
            state = ResetViewModel.State.NotLoading
        ),
        "PasswordEnabled" to ResetPreviewData(
            username = "username332",
            email = "",
            tab = ResetTab.Password,
            state = ResetViewModel.State.NotLoading
        ),
        "PasswordError" to ResetPreviewData(
            username = "username332",
            email = "",
            tab = ResetTab.Password,
            state = ResetViewModel.State.InputException
        ),
        "PasswordInvalidUsername" to ResetPreviewData(
            username = "",
            email = "",
            tab = ResetTab.Password,
            state = ResetViewModel.State.InvalidInput
        ),
        "Username" to ResetPreviewData(
            username = "",
            email = "",
            tab = ResetTab.Username,
            state = ResetViewModel.State.NotLoading
        ),
        "UsernameInvalidEmail" to ResetPreviewData(
            username = "",
            email = "notanemail",
            tab = ResetTab.Username,
            state = ResetViewModel.State.InvalidInput
        ),
        "UsernameEnabled" to ResetPreviewData(
            username = "",
            email = "email@mail.com",
            tab = ResetTab.Username,
            state = ResetViewModel.State.NotLoading
        ),
        "UsernameError" to ResetPreviewData(
            username = "",
            email = "email@mail.com",
            tab = ResetTab.Username,
            state = ResetViewModel.State.InputException
        )
    ).asSequence()
}
