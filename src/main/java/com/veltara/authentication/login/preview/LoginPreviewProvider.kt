/*
 * Supplies named login preview scenarios as label-and-data pairs for Compose tooling and the
 * storybook component. The string in each pair names the scenario, and its LoginPreviewData sets
 * the form inputs, the toggles and the screen state.
 */
package com.veltara.authentication.login.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.veltara.authentication.login.viewmodels.LoginViewModel

class LoginPreviewProvider : PreviewParameterProvider<Pair<String, LoginPreviewData>> {

    /**
     * There are eight scenarios, built once when the provider is created; the list is turned into
     * a sequence because PreviewParameterProvider exposes values as a Sequence. Blank fields
     * appear both with NotLoading and with Invalid, so the empty form is shown idle and flagged.
     */
    override val values: Sequence<Pair<String, LoginPreviewData>> = listOf(

        "Default" to LoginPreviewData("", "", false, passwordVisibility = false, LoginViewModel.State.NotLoading),
        "WithDetails" to LoginPreviewData("username", "password", true, passwordVisibility = false, LoginViewModel.State.NotLoading),
        "ShowingPassword" to LoginPreviewData("username", "password", true, passwordVisibility = true, LoginViewModel.State.NotLoading),
        "AccountTemporarilyBlocked" to LoginPreviewData("username", "password", true, passwordVisibility = false, LoginViewModel.State.AccountBlockedTooManyAttempts),
        "AccountBlocked" to LoginPreviewData("username", "password", true, passwordVisibility = false, LoginViewModel.State.AccountBlocked),
        "CheckEmail" to LoginPreviewData("username", "password", true, passwordVisibility = false, LoginViewModel.State.CheckEmail),
        "NotFilledIn" to LoginPreviewData("", "", true, passwordVisibility = false, LoginViewModel.State.Invalid),
        "IncorrectCredentials" to LoginPreviewData("username", "password", true, passwordVisibility = false, LoginViewModel.State.IncorrectCredentials),

    ).asSequence()
}
