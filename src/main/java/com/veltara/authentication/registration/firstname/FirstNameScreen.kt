/*
 * Renders the first-name step of registration with Compose and passes the accepted name to a
 * shared registration view model. FirstNameScreen obtains a FirstNameViewModel, observes its state
 * and firstName LiveData as Compose State, and hands them with callbacks to the stateless
 * FirstNameContent. FirstNameContent lays out the title, text field, error text and next button
 * through the Scaffold. Typing calls setFirstName. The button or the keyboard's Next action runs
 * validFirstName, and only a non-null result is stored on the shared view model before next is
 * called.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.veltara.authentication.registration.firstname

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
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
import com.veltara.authentication.registration.preview.FirstNamePreviewData
import com.veltara.authentication.registration.preview.FirstNamePreviewProvider
import com.veltara.authentication.registration.preview.FirstNameStorybookComponent
import com.veltara.authentication.uicompose.NextButton
import com.veltara.authentication.uicompose.Scaffold
import com.veltara.authentication.uicompose.StyledTextField

// Title content of the first name screen
internal val firstNameTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.taa_first_name_screen_whats_your_name),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h4,
    )
}

@Composable
internal fun FirstNameScreen(sharedViewModel: RegistrationViewModel, next: () -> Unit) {
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    // Inside a navigation graph the view model is scoped to the back stack entry via Hilt
    val viewModel: FirstNameViewModel = if (viewModelStoreOwner is NavBackStackEntry) {
        val factory = HiltViewModelFactory(LocalContext.current, viewModelStoreOwner)
        ViewModelProvider(viewModelStoreOwner, factory).get(FirstNameViewModel::class.java)
    } else {
        // Outside a back stack entry, the default viewModel() lookup on the current store owner
        // supplies the instance.
        viewModel()
    }

    // The initial values cover the time before the LiveData emits, so the first frame shows no
    // error and an empty field.
    val state: State<FirstNameViewModel.State> = viewModel.state.observeAsState(FirstNameViewModel.State.Default)
    val firstName: State<String> = viewModel.firstName.observeAsState("")
    FirstNameContent(
        state,
        firstName,
        { viewModel.setFirstName(it) },
        {
            // On a null result nothing is stored and next is not called, so the screen stays put
            // with whatever state the view model now holds.
            viewModel.validFirstName()?.let {
                sharedViewModel.firstName = it
                next()
            }
        }
    )

    // A constant key runs the effect once when the screen enters composition rather than on each
    // recomposition, so the path is reported once per entry.
    LaunchedEffect(null) {
        sharedViewModel.pathForAnalytics("/register")
    }
}

/**
 * Takes State holders and callbacks instead of a view model, so it can be composed from any State
 * source.
 */
@Composable
fun FirstNameContent(
    state: State<FirstNameViewModel.State>,
    firstNameInput: State<String>,
    updateFirstName: (String) -> Unit,
    next: () -> Unit
) {
    // Any state other than Default opens the error slot, where Invalid and TooShort get their own
    // text and every other non-default state falls back to the no-value text.
    Scaffold(
        {
            Text(stringResource(R.string.taa_first_name_screen_title))
        },
        showError = state.value !is FirstNameViewModel.State.Default,
        inputElement = {
            FirstNameTextField(firstNameInput.value, updateFirstName, next)
        },
        error = {
            val message = when (state.value) {
                is FirstNameViewModel.State.Invalid -> stringResource(R.string.taa_first_name_screen_error)
                is FirstNameViewModel.State.TooShort -> stringResource(R.string.taa_first_name_screen_too_short)
                else -> stringResource(R.string.taa_first_name_screen_no_value)
            }
            Text(
                text = message,
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.body2
            )
        },
        button = {
            NextButton(next = next)
        }
    )
}

@Composable
private fun FirstNameTextField(
    firstName: String,
    updateFirstName: (String) -> Unit,
    next: () -> Unit
) {
    // The Next IME action is remembered with next as its key, so the lambda is rebuilt only when a
    // different callback arrives. isErrorValue stays false whatever the state, and errors are
    // shown in the Scaffold's error slot.
    StyledTextField(
        Modifier
            .fillMaxWidth()
            .testTag("First Name"),
        KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        firstName,
        updateFirstName,
        KeyboardActions(onNext = remember<KeyboardActionScope.() -> Unit>(next) { { next() } }),
        stringResource(R.string.taa_first_name_screen_first_name),
        isErrorValue = false
    )
}

/**
 * Renders each pair from FirstNamePreviewProvider through FirstNameStorybookComponent's Preview.
 */
@Preview
@Composable
private fun PreviewFirstNameContent(
    @PreviewParameter(FirstNamePreviewProvider::class)
    data: Pair<String, FirstNamePreviewData>
) {
    FirstNameStorybookComponent().Preview(data)
}
