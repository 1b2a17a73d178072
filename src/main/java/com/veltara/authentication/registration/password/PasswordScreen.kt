/*
 * Builds the password step of registration in Compose and turns the password's checked criteria
 * into a strength label, a progress bar and a hint. PasswordScreen gets a PasswordViewModel,
 * observes its LiveData as Compose State and hands that state, plus callbacks back into the model,
 * to PasswordContent. When the user goes on, the model's password is checked, copied into the
 * shared RegistrationViewModel and only then is navigation run. PasswordValidationMessage turns
 * the model's PasswordState into a score from 0 to 4 and a list of unmet criteria, and
 * PasswordStrengthIndicator draws that score as a coloured bar.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.veltara.authentication.registration.password

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.veltara.authentication.R
import com.veltara.authentication.registration.RegistrationViewModel
import com.veltara.authentication.registration.preview.PasswordPreviewData
import com.veltara.authentication.registration.preview.PasswordStorybookComponent
import com.veltara.authentication.uicompose.AuthenticationDescription
import com.veltara.authentication.uicompose.AuthenticationTitle
import com.veltara.authentication.uicompose.LabelledIconToggle
import com.veltara.authentication.uicompose.NextButton
import com.veltara.authentication.uicompose.Scaffold
import com.veltara.authentication.uicompose.StyledTextField

@Composable
internal fun PasswordScreen(
    sharedViewModel: RegistrationViewModel,
    next: () -> Unit
) {
    // Scope the view model to the navigation back stack entry when there is one
    val owner = LocalViewModelStoreOwner.current
    val model: PasswordViewModel = if (owner is NavBackStackEntry) {
        // Built from the back stack entry, so Hilt creates the model and it lives as long as that
        // navigation destination.
        val factory = HiltViewModelFactory(LocalContext.current, owner)
        ViewModelProvider(owner, factory).get(PasswordViewModel::class.java)
    } else {
        // Any other owner falls back to the default viewModel() lookup on the current
        // LocalViewModelStoreOwner.
        viewModel()
    }
    PasswordContent(
        state = model.state.observeAsState(initial = PasswordViewModel.State.Default),
        passwordState = model.passwordState.observeAsState(initial = PasswordViewModel.PasswordState.Empty),
        passwordInput = model.password.observeAsState(initial = "").let { derivedStateOf { it.value.orEmpty() } },
        updatePasswordInput = { model.setPassword(it) },
        passwordVisibility = model.passwordVisibility.observeAsState(initial = false),
        togglePasswordVisibility = { model.togglePasswordVisibility() },
        next = {
            model.getValidPassword()?.let {
                // Set before next() runs, so whatever the following step reads from the shared
                // model already holds this password.
                sharedViewModel.password = it
                next()
            }
        }
    )
    // A constant key makes the effect run once when the screen enters composition, not again on
    // each recomposition.
    LaunchedEffect(null) {
        sharedViewModel.pathForAnalytics("/register/password")
    }
}

@Composable
fun PasswordContent(
    state: State<PasswordViewModel.State>,
    passwordState: State<PasswordViewModel.PasswordState>,
    passwordInput: State<String>,
    updatePasswordInput: (String) -> Unit,
    passwordVisibility: State<Boolean>,
    togglePasswordVisibility: () -> Unit,
    next: () -> Unit
) {
    // Only the Invalid state shows the error slot; it is passed to Scaffold as showError.
    val isInvalid = state.value is PasswordViewModel.State.Invalid
    Scaffold(
        title = { AuthenticationTitle(title = stringResource(id = R.string.taa_password_screen_title)) },
        inputElement = {
            PasswordTextField(
                passwordInput = passwordInput.value,
                updatePasswordInput = updatePasswordInput,
                passwordVisibility = passwordVisibility,
                next = next
            )
        },
        inputElementToggle = {
            LabelledIconToggle(
                checkedIcon = painterResource(id = R.drawable.taa_ic_eye_open),
                uncheckedIcon = painterResource(id = R.drawable.taa_ic_eye_closed),
                checked = passwordVisibility.value,
                onCheckedChange = { togglePasswordVisibility() },
                checkedLabel = stringResource(id = R.string.taa_password_screen_hide_password),
                uncheckedLabel = stringResource(id = R.string.taa_password_screen_show_password)
            )
        },
        content = { AuthenticationDescription(description = stringResource(id = R.string.taa_password_screen_description)) },
        button = { NextButton(next = next) },
        error = {
            PasswordValidationMessage(passwordState = passwordState)
        },
        showError = isInvalid
    )
}

@Composable
fun PasswordTextField(
    passwordInput: String,
    updatePasswordInput: (String) -> Unit,
    passwordVisibility: State<Boolean>,
    next: () -> Unit
) {
    StyledTextField(
        label = stringResource(id = R.string.taa_password_screen_password),
        modifier = Modifier
            .fillMaxWidth()
            .testTag("Password"),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next,
        ),
        value = passwordInput,
        onValueChange = updatePasswordInput,
        keyboardActions = KeyboardActions(
            onNext = { next() }
        ),
        visualTransformation = when (passwordVisibility.value) {
            // Visibility on shows the text as typed; off masks every character.
            true -> VisualTransformation.None
            else -> PasswordVisualTransformation()
        }
    )
}

@Composable
fun PasswordValidationMessage(passwordState: State<PasswordViewModel.PasswordState>) {
    val criteria = mutableListOf<String>()
    var passwordStrength = 0 // 0 to 4: 4 strong, 3 medium, lower weak
    when (val state = passwordState.value) {
        is PasswordViewModel.PasswordState.Weak -> {
            // Starts at full strength and loses one point per unmet criterion, e.g. missing
            // uppercase and number gives 4 - 2 = 2.
            passwordStrength = 4

            when (state.containsUpperCase) {
                false -> {
                    criteria.add(stringResource(id = R.string.taa_password_screen_uppercase))
                    // The prefix decrement lowers the value by one and the assignment stores that
                    // same value, so the net effect is a single decrement.
                    passwordStrength = --passwordStrength
                }

                else -> {}
            }
            when (state.containsNumber) {
                false -> {
                    criteria.add(stringResource(id = R.string.taa_password_screen_number))
                    passwordStrength = --passwordStrength
                }

                else -> {}
            }
            when (state.correctLength) {
                false -> {
                    criteria.add(stringResource(id = R.string.taa_password_screen_length))
                    passwordStrength = --passwordStrength
                }

                else -> {}
            }
        }

        is PasswordViewModel.PasswordState.Strong -> {
            // Strong adds no criteria, so no hint is shown and the bar is full.
            passwordStrength = 4
        }

        else -> {
            // Any other state, such as Empty, lists all three criteria and keeps strength 0, so
            // the label reads weak and the bar is empty.
            criteria.add(stringResource(id = R.string.taa_password_screen_uppercase))
            criteria.add(stringResource(id = R.string.taa_password_screen_number))
            criteria.add(stringResource(id = R.string.taa_password_screen_length))
        }
    }

    var errorMessage: String? = null
    if (criteria.isNotEmpty()) {
        // Criteria are joined into one phrase: with A, B and C, index 1 adds ", B" and index 2
        // adds " and C", giving "A, B and C"; with two it gives "A and B".
        errorMessage = criteria.first()
        (1 until criteria.size).forEach {
            val criterion = criteria[it]
            val and = stringResource(id = R.string.taa_password_screen_and)
            errorMessage += when {
                it == criteria.lastIndex -> {
                    " $and $criterion"
                }

                it == criteria.lastIndex - 1 -> {
                    ", $criterion"
                }

                else -> " $criterion"
            }
        }
    }
    // Only exactly 4 counts as strong and 3 as medium; 0, 1 and 2 all show as weak.
    val strength = when (passwordStrength) {
        4 -> stringResource(id = R.string.taa_password_screen_strong)
        3 -> stringResource(id = R.string.taa_password_screen_medium)
        else -> stringResource(id = R.string.taa_password_screen_weak)
    }

    // The chosen strength word is put into a formatted string resource, not shown on its own.
    Text(
        text = stringResource(id = R.string.taa_password_screen_strength, strength),
        style = MaterialTheme.typography.h6,
        modifier = Modifier.padding(bottom = 16.dp),
        color = MaterialTheme.colors.onBackground
    )
    PasswordStrengthIndicator(passwordStrength)
    // A fixed height keeps the layout below from shifting when the hint appears or disappears.
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .height(40.dp)
    ) {
        errorMessage?.let {
            // The joined criteria are put into a formatted "please use" sentence.
            Text(
                text = stringResource(id = R.string.taa_password_screen_please_use, it),
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.onBackground
            )
        }
    }
}

@Composable
fun PasswordStrengthIndicator(strength: Int) {
    // Scores 0 and 1 are red, 2 is orange, 3 yellow and 4 green.
    val indicatorColor = when (strength) {
        2 -> Color(1.0f, 0.5f, 0.0f)
        3 -> Color.Yellow
        4 -> Color.Green
        else -> Color.Red
    }
    // Progress is a quarter per point, e.g. strength 3 gives 0.75 and strength 0 an empty bar.
    LinearProgressIndicator(
        progress = strength * 0.25f,
        modifier = Modifier
            .fillMaxWidth()
            .clearAndSetSemantics {},
        color = indicatorColor,
        backgroundColor = MaterialTheme.colors.onBackground.copy(alpha = 0.2f)
    )
}

@Composable
@Preview
private fun PreviewPasswordContent(data: Pair<String, PasswordPreviewData>) {
    // Hands the preview data pair to PasswordStorybookComponent to render this step.
    PasswordStorybookComponent().Preview(data)
}
