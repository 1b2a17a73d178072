/*
 * Renders the username step of registration and hands the accepted name back to a shared
 * registration view model. UsernameScreen gets a UsernameViewModel, observes its state and
 * username LiveData, and passes them with callbacks into UsernameContent. UsernameContent turns
 * each state into inline error text, a snackbar or a loading button. UsernameTextField sends each
 * keystroke to setUsername and the keyboard's Next action to validate. When the state reaches
 * Success, the screen copies the username into the shared view model, resets the local one and
 * then navigates on.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.veltara.authentication.registration.username

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.veltara.authentication.R
import com.veltara.authentication.registration.RegistrationViewModel
import com.veltara.authentication.registration.preview.UsernamePreviewData
import com.veltara.authentication.registration.preview.UsernamePreviewProvider
import com.veltara.authentication.registration.preview.UsernameStorybookComponent
import com.veltara.authentication.uicompose.NextButton
import com.veltara.authentication.uicompose.Scaffold
import com.veltara.authentication.uicompose.StyledTextField

@Composable
internal fun UsernameScreen(
    sharedViewModel: RegistrationViewModel,
    next: () -> Unit
) {
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    // When the owner is a navigation back stack entry, the view model is built through
    // HiltViewModelFactory scoped to that entry, so it lives as long as this destination. Any
    // other owner falls back to the default viewModel() lookup.
    val viewModel: UsernameViewModel = if (viewModelStoreOwner is NavBackStackEntry) {
        val hiltViewModelFactory = HiltViewModelFactory(LocalContext.current, viewModelStoreOwner)
        ViewModelProvider(viewModelStoreOwner, hiltViewModelFactory).get(UsernameViewModel::class.java)
    } else {
        viewModel()
    }

    // These initial values (NotLoading and an empty string) are used until the LiveData emits.
    val state = viewModel.state.observeAsState(UsernameViewModel.State.NotLoading)
    val username = viewModel.username.observeAsState("")

    UsernameContent(
        state = state,
        usernameInput = username,
        updateUsernameInput = viewModel::setUsername,
        next = viewModel::validate
    )

    // The key is the constant null, so the analytics path is reported once when the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(null) {
        sharedViewModel.pathForAnalytics("/register/username")
    }
    // This check runs during composition. If the username LiveData holds null, nothing is stored
    // and navigation does not happen even in Success.
    if (state.value is UsernameViewModel.State.Success) {
        viewModel.username.value?.let { username ->
            sharedViewModel.username = username
            viewModel.reset()
            next()
        }
    }
}


@Composable
fun UsernameContent(
    state: State<UsernameViewModel.State>,
    usernameInput: State<String>,
    updateUsernameInput: (String) -> Unit,
    next: () -> Unit
) {
    // Only NotAvailable gets the "taken" message. Every other state gets the shared generic
    // message, but the snackbar below only shows it for Error or NotAvailable.
    val error = if (state.value is UsernameViewModel.State.NotAvailable) {
        stringResource(R.string.taa_username_screen_username_taken)
    } else {
        stringResource(R.string.taa_shared_error_dialog_message)
    }

    // The error text is non-empty only for InvalidLength and InvalidCharacters, which are exactly
    // the states where showError is true. The button shows loading only in Loading.
    Scaffold(
        title = { H4Question() },
        inputElement = {
            UsernameTextField(usernameInput.value, updateUsernameInput, next)
        },
        error = {
            Text(
                text = when (state.value) {
                    is UsernameViewModel.State.InvalidLength -> stringResource(R.string.taa_username_screen_username_error_length)
                    is UsernameViewModel.State.InvalidCharacters -> stringResource(R.string.taa_username_screen_username_error_characters)
                    else -> ""
                },
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.body2
            )
        },
        button = {
            NextButton(
                next = next,
                loading = state.value is UsernameViewModel.State.Loading
            )
        },
        content = { H5Explanation() },
        snackbar = if (state.value is UsernameViewModel.State.Error || state.value is UsernameViewModel.State.NotAvailable) {
            {
                Snackbar {
                    Text(
                        text = error
                    )
                }
            }
        } else null,
        showError = state.value is UsernameViewModel.State.InvalidLength
                || state.value is UsernameViewModel.State.InvalidCharacters
    )
}

@Composable
fun UsernameTextField(
    usernameInput: String,
    updateUsernameInput: (String) -> Unit,
    next: () -> Unit
) {
    // The "Username" test tag lets UI tests find the field. ImeAction.Next with onNext calling
    // next means the keyboard's Next key triggers validation, just as the button does.
    val label = stringResource(R.string.taa_username_screen_username_label)
    StyledTextField(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("Username"),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        value = usernameInput,
        onValueChange = updateUsernameInput,
        keyboardActions = KeyboardActions(onNext = { next() }),
        label = label
    )
}


@Preview(showBackground = true)
@Composable
private fun PreviewUsernameContent(
    @PreviewParameter(UsernamePreviewProvider::class) data: Pair<String, UsernamePreviewData>
) {
    // Each pair supplied by UsernamePreviewProvider renders one preview through the storybook
    // component.
    UsernameStorybookComponent().Preview(data)
}

@Composable
private fun H4Question() {
    // Headline question shown in the Scaffold's title slot, styled as h4.
    Text(
        text = stringResource(R.string.taa_username_screen_create_your_username),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h4,
    )
}

@Composable
private fun H5Explanation() {
    // Explanatory text placed in the Scaffold's content slot, using the default body style.
    Text(
        text = stringResource(R.string.taa_username_screen_youll_need_username),
        color = MaterialTheme.colors.onBackground,
    )
}
