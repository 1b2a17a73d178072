/*
 * Collects a date of birth for registration as three numeric fields and hands the result to the
 * shared registration view model. DateOfBirthScreen gets a per-screen DateOfBirthViewModel and
 * observes its day, month, year and validation state as Compose State. It passes those, with
 * setter callbacks, into DateOfBirthContent, which lays out the title, inputs, error text, next
 * button and 18+ notice. DateInput moves focus from day to month to year as each field reaches two
 * characters. The shared dateOfBirth is written, and navigation runs, only when
 * getDateOfBirthString returns non-null.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.veltara.authentication.registration.dateofbirth

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.veltara.authentication.R
import com.veltara.authentication.registration.RegistrationViewModel
import com.veltara.authentication.registration.preview.DateOfBirthPreviewData
import com.veltara.authentication.registration.preview.DateOfBirthPreviewProvider
import com.veltara.authentication.registration.preview.DateOfBirthStorybookComponent
import com.veltara.authentication.tools.LocalAutoFocusTextField
import com.veltara.authentication.uicompose.NextButton
import com.veltara.authentication.uicompose.Scaffold
import com.veltara.authentication.uicompose.StyledTextField

@Composable
internal fun DateOfBirthScreen(sharedViewModel: RegistrationViewModel, next: () -> Unit) {
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    // Scope the view model to the back stack entry when hosted inside a nav graph
    val viewModel: DateOfBirthViewModel = if (viewModelStoreOwner is NavBackStackEntry) {
        // Building HiltViewModelFactory from the back stack entry lets Hilt supply the view
        // model's dependencies and ties its lifetime to that destination. Any other owner falls
        // back to the default viewModel() lookup.
        val hiltViewModelFactory =
            HiltViewModelFactory(LocalContext.current, viewModelStoreOwner)
        ViewModelProvider(viewModelStoreOwner, hiltViewModelFactory).get(DateOfBirthViewModel::class.java)
    } else {
        viewModel()
    }
    // A missing first name becomes an empty string, so the title is still formatted, just without
    // a name.
    DateOfBirthContent(
        firstName = sharedViewModel.firstName ?: "",
        updateDobDay = viewModel::setDobDay,
        updateDobMonth = viewModel::setDobMonth,
        updateDobYear = viewModel::setDobYear,
        dobDay = viewModel.dobDay.observeAsState(""),
        dobMonth = viewModel.dobMonth.observeAsState(""),
        dobYear = viewModel.dobYear.observeAsState(""),
        state = viewModel.state.observeAsState(initial = DateOfBirthViewModel.State.Default),
        next = {
            viewModel.getDateOfBirthString()?.let {
                // The date is stored before next() runs, so it is in place when navigation
                // happens. A null date skips both steps and keeps the user on this screen.
                sharedViewModel.dateOfBirth = it
                next()
            }
        }
    )

    // The constant null key means this effect starts once when the screen enters composition, not
    // on each recomposition. It starts again only if the screen leaves composition and comes back.
    LaunchedEffect(null) {
        sharedViewModel.pathForAnalytics("/register/date-of-birth")
    }
}

@Composable
internal fun DateOfBirthContent(
    firstName: String,
    updateDobDay: (String) -> Unit,
    updateDobMonth: (String) -> Unit,
    updateDobYear: (String) -> Unit,
    dobDay: State<String>,
    dobMonth: State<String>,
    dobYear: State<String>,
    state: State<DateOfBirthViewModel.State>,
    next: () -> Unit,
) {
    // The day requester is made here rather than inside DateInput so the focus effect at the end
    // of this function can reach the day field.
    val focusRequesterDay = FocusRequester()
    // showError hides the error slot only in State.Default. The validDate and over18 flags passed
    // to DateInput come from the same state: Invalid clears validDate and Under18 clears over18.
    Scaffold(
        title = {
            Text(
                text = stringResource(R.string.taa_date_of_birth_screen_whats_your_dob, firstName),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h4
            )
        },
        inputElement = {
            DateInput(
                focusRequesterDay,
                updateDobDay,
                updateDobMonth,
                updateDobYear,
                dobDay,
                dobMonth,
                dobYear,
                state.value !is DateOfBirthViewModel.State.Invalid,
                state.value !is DateOfBirthViewModel.State.Under18,
                next
            )
        },
        error = {
            if (state.value is DateOfBirthViewModel.State.Under18) {
                // Under18 gets its own message. Every other non-default state, Invalid included,
                // falls through to the generic error text.
                Text(
                    text = stringResource(R.string.taa_date_of_birth_screen_error_under_18),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.body2
                )
            } else {
                Text(
                    text = stringResource(R.string.taa_date_of_birth_screen_error),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.body2
                )
            }
        },
        button = {
            NextButton(next)
        },
        footer = {
            DateOfBirthNotice()
        },
        showError = state.value !is DateOfBirthViewModel.State.Default
    )

    // Focus is requested only when the local auto-focus setting allows it. The constant key runs
    // this once per entry into composition.
    val autoFocus = LocalAutoFocusTextField.current.supportsAutoFocus
    LaunchedEffect(key1 = "focusRequesterDay") {
        if (autoFocus) {
            focusRequesterDay.requestFocus()
        }
    }
}

@Composable
fun DateInput(
    focusRequesterDay: FocusRequester,
    updateDobDay: (String) -> Unit,
    updateDobMonth: (String) -> Unit,
    updateDobYear: (String) -> Unit,
    dobDay: State<String>,
    dobMonth: State<String>,
    dobYear: State<String>,
    validDate: Boolean,
    over18: Boolean,
    next: () -> Unit
) {
    // These requesters are the targets for the automatic advance from day to month and from month
    // to year.
    val requesterMonth = FocusRequester()
    val requesterYear = FocusRequester()
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each edit is forwarded first, then checked for length. Typing "0" then "7" gives "07"
        // and moves focus to month, while deleting back to "0" leaves focus where it is. The
        // keyboard Next action moves on at any length.
        StyledTextField(
            modifier = Modifier
                .weight(1.1f)
                .focusRequester(focusRequesterDay)
                .testTag("Day"),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            value = dobDay.value,
            onValueChange = {
                updateDobDay(it)
                if (it.length == 2) requesterMonth.requestFocus()
            },
            keyboardActions = KeyboardActions(onNext = { requesterMonth.requestFocus() }),
            label = stringResource(id = R.string.taa_date_of_birth_screen_dd)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The month field behaves like the day field but advances to year. For example, "1" then
        // "12" jumps focus on the second character.
        StyledTextField(
            modifier = Modifier
                .weight(1.1f)
                .focusRequester(requesterMonth)
                .testTag("Month"),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            value = dobMonth.value,
            onValueChange = {
                updateDobMonth(it)
                if (it.length == 2) requesterYear.requestFocus()
            },
            keyboardActions = KeyboardActions(onNext = { requesterYear.requestFocus() }),
            label = stringResource(id = R.string.taa_date_of_birth_screen_mm)
        )
        Spacer(modifier = Modifier.width(8.dp))

        // The keys rebuild this lambda whenever validation or the callback changes, so a keyboard
        // Next never acts on stale flags. Invalid or Under18 makes it do nothing; the NextButton
        // in the scaffold calls next without this check.
        val nextCallback: KeyboardActionScope.() -> Unit = remember(validDate, over18, next) {
            {
                if (validDate && over18) next()
            }
        }
        // Remembering the wrapper keyed on the setter passes the same lambda across
        // recompositions. Unlike day and month, year never moves focus on its own.
        val onValueChange = remember(updateDobYear) {
            { value: String ->
                updateDobYear(value)
            }
        }
        // A weight of 1.4 against 1.1 for each of the other fields gives year about 39% of the
        // width left after the two 8dp spacers (1.4 / 3.6).
        StyledTextField(
            modifier = Modifier
                .weight(1.4f)
                .focusRequester(requesterYear)
                .testTag("Year"),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            value = dobYear.value,
            onValueChange = onValueChange,
            keyboardActions = KeyboardActions(onNext = nextCallback),
            label = stringResource(id = R.string.taa_date_of_birth_screen_yyyy)
        )
    }
}

/**
 * Footer row that vertically centres the 18+ badge next to the notice text, with a 10dp gap
 * between them.
 */
@Composable
fun DateOfBirthNotice() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        EighteenPlusIcon()
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = stringResource(id = R.string.taa_date_of_birth_screen_notice),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.subtitle1,
        )
    }
}

@Composable
fun EighteenPlusIcon() {
    val circleShape = CircleShape
    // The badge is a 50dp circle outlined with a 4dp stroke in the theme's error colour, with its
    // label centred inside.
    Box(
        modifier = Modifier
            .border(BorderStroke(4.dp, MaterialTheme.colors.error), circleShape)
            .size(50.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.taa_date_of_birth_screen_18_plus),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h6
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewDateOfBirthContent(
    @PreviewParameter(DateOfBirthPreviewProvider::class) data: Pair<String, DateOfBirthPreviewData>
) {
    // Rendering is delegated to the storybook component, so the preview shows one variant for each
    // pair the provider yields.
    DateOfBirthStorybookComponent().Preview(data)
}
