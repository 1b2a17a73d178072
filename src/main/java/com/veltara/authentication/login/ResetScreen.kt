/*
 * Renders a two-tab reset form, where one tab submits an email to resetUsername and the other
 * submits a username to resetPassword, and wires it to ResetViewModel. ResetScreen observes the
 * view model's LiveData as Compose state. It passes that state, together with lambdas that call
 * back into the view model, to ResetContent, which holds no state of its own. ResetContent draws
 * the tab header and the selected tab's body, turns the shared reset state into an error line, and
 * lays a loading overlay, an error dialog or a success effect over the form. Both tabs read one
 * state value, so every tab switch clears that state first.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.veltara.authentication.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.veltara.authentication.R
import com.veltara.authentication.login.preview.ResetPreviewData
import com.veltara.authentication.login.preview.ResetStorybookComponent
import com.veltara.authentication.login.viewmodels.LoginViewModel
import com.veltara.authentication.login.viewmodels.ResetViewModel
import com.veltara.authentication.tools.rememberedMutableStateSaveable
import com.veltara.authentication.uicompose.ErrorDialog
import com.veltara.authentication.uicompose.LoadingOverlay
import com.veltara.authentication.uicompose.StyledTextField

/**
 * Gets its own ResetViewModel through Hilt but uses the caller's LoginViewModel, so the
 * awaiting-email call lands on the caller's instance before success navigates away.
 */
@Composable
fun ResetScreen(
    loginViewModel: LoginViewModel,
    goBack: () -> Unit,
    success: () -> Unit,
    defaultTab: ResetTab
) {
    val viewModel = hiltViewModel<ResetViewModel>()
    // The selected tab starts at defaultTab and changes only through the selectTab lambda below.
    val currentTab = rememberedMutableStateSaveable(defaultTab)
    // These initial values hold until the LiveData emits, so the first frame shows NotLoading with
    // empty fields, no error line and no overlay.
    val state = viewModel.state.observeAsState(ResetViewModel.State.NotLoading)
    val username = viewModel.username.observeAsState("")
    val email = viewModel.email.observeAsState("")

    // selectTab calls resetState before changing the tab because both tabs derive their error text
    // from the same state. Without the reset, an InvalidInput raised on the Username tab would
    // show the Password tab's invalid-username message under a field the user never touched.
    // onResetSuccess calls showAwaitingEmail before success.
    ResetContent(
        state = state,
        goBack = goBack,
        selectedTab = currentTab,
        selectTab = { tab ->
            viewModel.resetState()
            currentTab.value = tab
        },
        username = username,
        updateUsername = { viewModel.updateUsername(it) },
        email = email,
        updateEmail = { viewModel.updateEmail(it) },
        resetUsername = { viewModel.resetUsername(it) },
        resetPassword = { viewModel.resetPassword(it) },
        closeDialog = { viewModel.resetState() },
        onResetSuccess = {
            loginViewModel.showAwaitingEmail()
            success()
        },
        setInvalidState = { viewModel.setInvalidState() }
    )
}

/**
 * Reads only the State objects it is given and reports every user action through the lambdas, so
 * any caller can drive it with fixed values.
 */
@Composable
fun ResetContent(
    state: State<ResetViewModel.State>,
    goBack: () -> Unit,
    selectedTab: State<ResetTab>,
    selectTab: (ResetTab) -> Unit,
    username: State<String>,
    updateUsername: (String) -> Unit,
    email: State<String>,
    updateEmail: (String) -> Unit,
    resetUsername: (String) -> Unit,
    resetPassword: (String) -> Unit,
    closeDialog: () -> Unit,
    onResetSuccess: () -> Unit,
    setInvalidState: () -> Unit
) {
    // A Box stacks its children in order, so the overlay or dialog emitted after the Column is
    // drawn above the form.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ResetContentHeader(
                goBack = goBack,
                selectedTab = selectedTab,
                selectTab = selectTab
            )
            // The Username tab edits the email field and submits it to resetUsername. The Password
            // tab edits the username field and submits it to resetPassword.
            when (selectedTab.value) {
                ResetTab.Username -> {
                    // InputException and InvalidInput each map to a message specific to this tab.
                    // Every other state, including Loading, Error and Success, maps to null, which
                    // hides the error line.
                    val error = when (state.value) {
                        is ResetViewModel.State.InputException -> stringResource(R.string.taa_reset_screen_username_error)
                        is ResetViewModel.State.InvalidInput -> stringResource(R.string.taa_reset_screen_username_invalid_email)
                        else -> null
                    }

                    // The action lambda reads email.value when it is invoked, not when it is
                    // composed, so it always submits the latest typed text.
                    ResetContentBody(
                        title = stringResource(R.string.taa_reset_screen_username_title),
                        message = stringResource(R.string.taa_reset_screen_username_message),
                        label = stringResource(R.string.taa_reset_screen_username_label),
                        error = error,
                        button = stringResource(R.string.taa_reset_screen_username_button),
                        keyboardType = KeyboardType.Email,
                        text = email,
                        updateText = updateEmail,
                        tab = ResetTab.Username,
                        setInvalidState = setInvalidState,
                        action = { resetUsername(email.value) }
                    )
                }
                ResetTab.Password -> {
                    // Uses the same mapping as the Username branch, but with the password-tab
                    // strings.
                    val error = when (state.value) {
                        is ResetViewModel.State.InputException -> stringResource(R.string.taa_reset_screen_password_error)
                        is ResetViewModel.State.InvalidInput -> stringResource(R.string.taa_reset_screen_password_invalid_username)
                        else -> null
                    }

                    // A plain Text keyboard is used here because the value is a username, while
                    // the other tab requests an Email keyboard.
                    ResetContentBody(
                        title = stringResource(R.string.taa_reset_screen_password_title),
                        message = stringResource(R.string.taa_reset_screen_password_message),
                        label = stringResource(R.string.taa_reset_screen_password_label),
                        error = error,
                        button = stringResource(R.string.taa_reset_screen_password_button),
                        keyboardType = KeyboardType.Text,
                        text = username,
                        updateText = updateUsername,
                        tab = ResetTab.Password,
                        setInvalidState = setInvalidState,
                        action = { resetPassword(username.value) }
                    )
                }
            }
        }
        // onResetSuccess runs in an effect, not in a click handler. It runs once each time state
        // becomes Success, not on every recomposition. The Error dialog's dismiss goes
        // through resetState, which clears the state that keeps the dialog shown.
        when (state.value) {
            is ResetViewModel.State.Loading -> LoadingOverlay()
            is ResetViewModel.State.Error -> ErrorDialog(
                message = null,
                closeDialog = closeDialog
            )
            is ResetViewModel.State.Success -> LaunchedEffect(state.value) { onResetSuccess() }
            else -> {}
        }
    }
}

@Composable
private fun ResetContentHeader(
    goBack: () -> Unit,
    selectedTab: State<ResetTab>,
    selectTab: (ResetTab) -> Unit
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        IconButton(onClick = goBack, modifier = Modifier.size(56.dp)) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colors.onBackground
            )
        }
        // selectedTabIndex uses the enum ordinal, which matches each tab's position because the
        // tabs below are emitted in ResetTab.values() order. Passing divider = {} replaces the
        // default divider with nothing.
        TabRow(
            selectedTabIndex = selectedTab.value.ordinal,
            modifier = Modifier.height(56.dp),
            backgroundColor = MaterialTheme.colors.background,
            contentColor = MaterialTheme.colors.primary,
            divider = {},
        ) {
            // Each click goes through selectTab, so the view model state is reset before the
            // highlighted index moves.
            ResetTab.values().forEach {
                Tab(
                    selected = selectedTab.value == it,
                    onClick = { selectTab(it) }
                ) {
                    Text(
                        text = tabName(tab = it),
                        color = MaterialTheme.colors.onBackground
                    )
                }
            }
        }
    }
}

@Composable
private fun tabName(tab: ResetTab): String {
    // The when has no else branch, so adding an entry to ResetTab breaks compilation here until
    // the new entry gets a label.
    return when (tab) {
        ResetTab.Username -> stringResource(R.string.taa_reset_screen_username_tab)
        ResetTab.Password -> stringResource(id = R.string.taa_reset_screen_password_tab)
    }
}

@Composable
private fun ResetContentBody(
    title: String,
    message: String,
    label: String,
    error: String?,
    button: String,
    keyboardType: KeyboardType,
    text: State<String>,
    updateText: (String) -> Unit,
    tab: ResetTab,
    setInvalidState: () -> Unit,
    action: () -> Unit
) {
    // The column scrolls, so the field and button can still be reached when the content is taller
    // than the space left on screen.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(32.dp))
        Text(
            text = title,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h4
        )
        Spacer(Modifier.height(22.dp))
        Text(text = message, color = MaterialTheme.colors.onBackground)
        Spacer(Modifier.height(44.dp))
        // The focus manager is read during composition because the keyboard and click lambdas
        // below are not composable and cannot read a CompositionLocal.
        val focusManager = LocalFocusManager.current
        // On the Done key, focus is cleared first, which hides the keyboard. action then runs only
        // if tab.validator accepts the current text. If the text is rejected, the Done key changes
        // nothing else.
        StyledTextField(
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                if (tab.validator(text.value)) action()
            }),
            value = text.value,
            onValueChange = updateText,
            label = label
        )
        // error is non-null only while the shared state is InputException or InvalidInput. The
        // line therefore disappears as soon as resetState runs, on a tab switch or a dialog close.
        if (error != null) {
            Text(
                text = error,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colors.error
            )
        }
        Spacer(Modifier.height(24.dp))
        // Validation happens on click against text.value, so edits made after the last
        // recomposition are still checked. A rejected value never reaches action; setInvalidState
        // is called instead.
        Button(
            onClick = {
                if (tab.validator(text.value)) {
                    // Focus is cleared before action, so the keyboard is dismissed before the
                    // request starts and the loading overlay appears.
                    focusManager.clearFocus()
                    action()
                } else {
                    // The field keeps focus on this path, so the user can correct the value
                    // straight away.
                    setInvalidState()
                }
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = button)
        }
    }
}

@Composable
private fun PreviewResetContent(data: Pair<String, ResetPreviewData>) {
    // Passes the pair unchanged to ResetStorybookComponent.Preview, which does all the rendering.
    ResetStorybookComponent().Preview(data)
}
