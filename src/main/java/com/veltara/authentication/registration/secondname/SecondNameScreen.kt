/*
 * Collects the user's last name as one registration step. SecondNameScreen gets a
 * SecondNameViewModel, feeds its state and secondName LiveData into SecondNameContent, and sends
 * each edit to setSecondName. On Next it reads getSecondName() and only moves on when that value
 * is non-null, copying it into the shared RegistrationViewModel first. SecondNameContent lays out
 * a title built from the first name, the text field, an error line chosen by state, and a Next
 * button. The keyboard's Next action and the button both call the same callback.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.veltara.authentication.registration.secondname

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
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
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.veltara.authentication.registration.RegistrationViewModel
import com.veltara.authentication.registration.preview.SecondNamePreviewData
import com.veltara.authentication.registration.preview.SecondNameStorybookComponent
import com.veltara.authentication.uicompose.NextButton
import com.veltara.authentication.uicompose.Scaffold
import com.veltara.authentication.uicompose.StyledTextField
import kotlin.Pair

@Composable
internal fun SecondNameScreen(
    sharedViewModel: RegistrationViewModel,
    next: () -> Unit
) {
    // Read once per composition; its type decides where the view model comes from.
    val owner = LocalViewModelStoreOwner.current

    // Scope the view model to the navigation back stack entry when hosted in a nav graph
    val viewModel: SecondNameViewModel = if (owner is NavBackStackEntry) {
        // ViewModelProvider.get returns the instance already stored for this back stack entry, so
        // recomposition reuses the same view model instead of building a new one.
        val factory = HiltViewModelFactory(LocalContext.current, owner)
        ViewModelProvider(owner, factory).get(SecondNameViewModel::class.java)
    } else {
        // Outside a nav graph the default owner and factory of the composition are used.
        viewModel()
    }

    // firstName may be null; orEmpty below turns null into an empty string for the title.
    val firstName = sharedViewModel.firstName

    // observeAsState shows Default and an empty string until the LiveData first emits.
    SecondNameContent(
        firstName.orEmpty(),
        viewModel.state.observeAsState(SecondNameViewModel.State.Default),
        viewModel.secondName.observeAsState(""),
        { input: String -> viewModel.setSecondName(input) },
        { viewModel.getSecondName()?.let {
            // Runs only when getSecondName() is non-null, so a tap does nothing otherwise. The
            // shared view model gets the value before next() so the following screen can read it.
            sharedViewModel.secondName = it
            next()
        } }
    )

    // The constant key makes this run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(null) {
        sharedViewModel.pathForAnalytics("/register/last-name")
    }
}

@Composable
internal fun SecondNameContent(
    firstName: String,
    state: State<SecondNameViewModel.State>,
    secondNameInput: State<String>,
    updateSecondName: (String) -> Unit,
    next: () -> Unit
) {
    // The error slot is shown for every non-Default state. For example, TooShort gives showError
    // true with the too-short message, and Invalid gives the general error. Any other state falls
    // to the no-value message; Default also maps there but stays hidden.
    val isNotDefault = state.value !is SecondNameViewModel.State.Default
    Scaffold(
        title = {
            Text(
                text = stringResource(com.veltara.authentication.R.string.taa_second_name_screen_whats_your_name, firstName),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h4
            )
        },
        inputElement = {
            SecondNameTextField(
                secondNameInput.value,
                updateSecondName = updateSecondName,
                next = next
            )
        },
        error = {
            Text(
                text = when(state.value) {
                    is SecondNameViewModel.State.Invalid -> stringResource(com.veltara.authentication.R.string.taa_second_name_screen_error)
                    is SecondNameViewModel.State.TooShort -> stringResource(com.veltara.authentication.R.string.taa_second_name_screen_too_short)
                    else -> stringResource(com.veltara.authentication.R.string.taa_second_name_screen_no_value)
                },
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.body2
            )
        },
        button = { NextButton(next) },
        showError = isNotDefault
    )
}

/**
 * Pressing Next on the keyboard goes through the same getSecondName check as the button, so a null
 * value blocks both.
 */
@Composable
private fun SecondNameTextField(
    secondName: String,
    updateSecondName: (String) -> Unit,
    next: () -> Unit
) {
    StyledTextField(
        label = stringResource(com.veltara.authentication.R.string.taa_second_name_screen_last_name),
        modifier = Modifier
            .fillMaxWidth()
            .testTag("Second Name"),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onNext = { next() }),
        value = secondName,
        onValueChange = updateSecondName
    )
}

/**
 * Passes the preview pair straight to the storybook component, which does the rendering.
 */
@Composable
private fun PreviewSecondNameContent(
    previewData: Pair<String, SecondNamePreviewData>
) {
    SecondNameStorybookComponent().Preview(previewData)
}
