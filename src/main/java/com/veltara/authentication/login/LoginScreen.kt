/*
 * Renders a login form in Jetpack Compose and connects it to a Hilt-provided LoginViewModel.
 * LoginScreen observes the view model's username, password and state LiveData and passes them,
 * with callbacks, into the stateless LoginContent. LoginContent picks banners, inline errors,
 * dialogs and biometric prompts from the current state value. Typing flows back through
 * updateUsername and updatePassword, while submitting reads the observed values and calls the view
 * model. The screen calls onLoginSuccess once the state becomes Success.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.veltara.authentication.R
import com.veltara.authentication.domain.UserResult
import com.veltara.authentication.login.preview.LoginPreviewData
import com.veltara.authentication.login.preview.LoginStorybookComponent
import com.veltara.authentication.login.uicompose.BiometricsAuthentication
import com.veltara.authentication.login.usecases.CheckEmail
import com.veltara.authentication.login.usecases.ErrorAccountBlocked
import com.veltara.authentication.login.usecases.ErrorAccountTemporarilyBlocked
import com.veltara.authentication.login.usecases.ErrorCredentials
import com.veltara.authentication.login.usecases.ForgottenDetailsFooter
import com.veltara.authentication.login.usecases.NotFilledInError
import com.veltara.authentication.login.viewmodels.LoginViewModel
import com.veltara.authentication.tools.rememberedMutableStateSaveable
import com.veltara.authentication.uicompose.ErrorDialog
import com.veltara.authentication.uicompose.LoadingOverlay
import com.veltara.authentication.uicompose.StyledTextField

@Composable
fun LoginScreen(
    supportTouchId: Boolean = true,
    onLoginSuccess: () -> Unit,
    onLoginCancelled: () -> Unit,
    navigateToReset: (ResetTab) -> Unit
) {
    // Clearing focus here dismisses the software keyboard before the screen hands control back to
    // the caller.
    val keyboard = LocalFocusManager.current
    val uriHandler = LocalUriHandler.current
    // The same resource string is shown as the support number and dialled as a tel: URI, so both
    // always match.
    val callNumber = stringResource(R.string.taa_shared_uk_number)
    val viewModel = hiltViewModel<LoginViewModel>()
    // NotLoading is the value used until the LiveData has emitted, so the first frame draws the
    // plain form.
    val viewState by viewModel.state.observeAsState(LoginViewModel.State.NotLoading)

    LoginContent(
        username = viewModel.username.observeAsState(""),
        password = viewModel.password.observeAsState(""),
        updateUsername = { viewModel.updateUsername(it) },
        updatePassword = { viewModel.updatePassword(it) },
        state = viewState,
        login = { username: String, password: String ->
            if(viewModel.loginFilledIn(username, password)) {
                // login only runs when loginFilledIn returns true for the current username and
                // password.
                viewModel.login(username, password, supportTouchId)
            }
        },
        relogin = { viewModel.login(it) },
        onLoginCancelled = {
            keyboard.clearFocus()
            onLoginCancelled()
        },
        navigateToReset = navigateToReset,
        closeDialog = { viewModel.resetState() },
        postLoginBiometricsComplete = { userResult, force, clearUsername, currentUsername ->
            viewModel.postLoginBiometricsCompleted(
                userResult,
                force,
                clearUsername,
                currentUsername
            )
        },
        liveChat = { viewModel.liveChat() },
        customerCareNumber = callNumber,
        callSupport = { uriHandler.openUri("tel:$callNumber") }
    )

    // LoginDialogs receives the same state as LoginContent, along with callbacks that forward
    // account reopening, live chat and state reset to the view model.
    LoginDialogs(
        viewState,
        onLoginSuccess,
        { viewModel.accountReopenComplete(it) },
        { viewModel.liveChat() },
        { viewModel.resetState() }
    )

    // This check runs in the composition body, not in an effect, so each recomposition that still
    // sees Success clears focus and calls onLoginSuccess again.
    if (viewState is LoginViewModel.State.Success) {
        keyboard.clearFocus()
        onLoginSuccess()
    }
}

/**
 * Holds no view model reference, so every value and action comes from parameters. saveUsername and
 * passwordVisibility default to local state, so callers can leave them out.
 */
@Composable
fun LoginContent(
    username: State<String>,
    password: State<String>,
    updateUsername: (String) -> Unit,
    updatePassword: (String) -> Unit,
    saveUsername: MutableState<Boolean> = rememberedMutableStateSaveable(true),
    passwordVisibility: MutableState<Boolean> = remember { mutableStateOf(false) },
    state: LoginViewModel.State,
    login: (String, String) -> Unit,
    relogin: (String) -> Unit,
    onLoginCancelled: () -> Unit,
    navigateToReset: (ResetTab) -> Unit,
    closeDialog: () -> Unit,
    postLoginBiometricsComplete: (UserResult, Boolean, Boolean, String) -> Unit,
    liveChat: () -> Unit,
    customerCareNumber: String,
    callSupport: () -> Unit
) {
    // The outer Box stacks its children in order. The close button and the state overlays come
    // after the Column, so they draw on top of the form.
    Box {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 60.dp),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription keeps this decorative logo out of accessibility
                // output.
                Icon(
                    painter = painterResource(R.drawable.taa_ic_tote),
                    contentDescription = null,
                    modifier = Modifier.width(140.dp),
                    tint = MaterialTheme.colors.onBackground
                )
            }
            // Account-level messages appear above the username field. Every other state draws no
            // banner here.
            when (state) {
                is LoginViewModel.State.AccountBlockedTooManyAttempts -> {
                    ErrorAccountTemporarilyBlocked(liveChat, customerCareNumber, callSupport)
                }
                is LoginViewModel.State.AccountBlocked -> {
                    ErrorAccountBlocked(navigateToReset)
                }
                is LoginViewModel.State.CheckEmail -> {
                    CheckEmail()
                }
                else -> {
                    // no-op
                }
            }
            // This requester is attached to the password field below. Pressing Next on the
            // username keyboard calls requestFocus to move there.
            val next = FocusRequester()
            UsernameTextField(username, updateUsername, next::requestFocus)
            SaveUsernameCheckbox(saveUsername)
            // Pressing Done on the keyboard calls the same login lambda as the button, with the
            // currently observed username and password values.
            PasswordTextField(
                Modifier.focusRequester(next),
                password,
                updatePassword,
                passwordVisibility
            ) { login(username.value, password.value) }
            Spacer(modifier = Modifier.height(24.dp))
            LoginButton { login(username.value, password.value) }
            // Credential and empty-field errors appear under the login button, and at most one of
            // them shows at a time.
            if (state is LoginViewModel.State.IncorrectCredentials) {
                ErrorCredentials()
            } else if (state is LoginViewModel.State.Invalid) {
                NotFilledInError()
            }
            Spacer(Modifier.weight(1f))
            ForgottenDetailsFooter(navigateToReset)
            Spacer(modifier = Modifier.height(16.dp))
        }
        CloseButton(onLoginCancelled)

        // This when block only adds overlays. The form stays composed beneath a loading overlay,
        // an error dialog or a biometric prompt.
        when (state) {
            is LoginViewModel.State.Loading -> {
                LoadingOverlay()
            }
            is LoginViewModel.State.Error -> {
                ErrorDialog(message = state.message, closeDialog = closeDialog)
            }
            is LoginViewModel.State.InvalidRefresh -> {
                ErrorDialog(
                    title = stringResource(R.string.taa_login_screen_biometric_expired_title),
                    message = stringResource(R.string.taa_login_screen_biometric_expired_message),
                    closeDialog = closeDialog
                )
            }
            is LoginViewModel.State.ReAuthenticateBiometrics -> {
                // Re-authentication logs in again with the refresh token carried by the state. Any
                // biometric error resets the state through closeDialog.
                BiometricsAuthentication(
                    title = stringResource(R.string.taa_login_screen_biometric_sign_in_title),
                    description = stringResource(R.string.taa_login_screen_biometric_sign_in_message),
                    negativeButtonText = stringResource(R.string.taa_login_screen_biometric_sign_in_button),
                    onError = closeDialog,
                    onSuccess = { relogin(state.refreshToken) },
                )
            }
            is LoginViewModel.State.PostAuthenticateBiometrics -> {
                // Both outcomes call postLoginBiometricsComplete with the same user result, the
                // checkbox value and the current username. For example, success with the box
                // ticked passes (userResult, true, true, username), while an error passes false as
                // the second argument.
                BiometricsAuthentication(
                    title = stringResource(R.string.taa_login_screen_biometric_enable_title),
                    description = stringResource(R.string.taa_login_screen_biometric_enable_message),
                    negativeButtonText = stringResource(R.string.taa_login_screen_biometric_enable_button),
                    onError = {
                        postLoginBiometricsComplete(
                            state.userResult,
                            false,
                            saveUsername.value,
                            username.value
                        )
                    },
                    onSuccess = {
                        postLoginBiometricsComplete(
                            state.userResult,
                            true,
                            saveUsername.value,
                            username.value
                        )
                    },
                )
            }
            else -> {
                // no-op
            }
        }
    }
}

/**
 * Box aligns children to the top start by default, so this 56dp button sits in the top-left corner
 * over the form.
 */
@Composable
private fun CloseButton(
    onClick: () -> Unit
) = IconButton(onClick = onClick, modifier = Modifier.size(56.dp)) {
    CloseButtonIcon()
}

/**
 * The Next action calls progress, which LoginContent sets to focus the password field.
 * AutofillType.Username lets autofill services offer stored usernames.
 */
@Composable
private fun UsernameTextField(
    username: State<String>,
    updateUsername: (String) -> Unit,
    progress: () -> Unit
) = StyledTextField(
    modifier = Modifier
        .testTag("Username")
        .fillMaxWidth(),
    keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    ),
    value = username.value,
    onValueChange = updateUsername,
    keyboardActions = KeyboardActions(onNext = { progress() }),
    label = stringResource(R.string.taa_login_screen_username_prompt),
    autofillType = AutofillType.Username
)

/**
 * The parent owns this checkbox state, and it is read only when postLoginBiometricsComplete is
 * called.
 */
@Composable
private fun SaveUsernameCheckbox(saveUsername: MutableState<Boolean>) {
    Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        val saveUsernamePrompt = stringResource(R.string.taa_login_screen_save_username_prompt)
        // The checkbox carries the prompt as its content description, so it is announced with its
        // label.
        Checkbox(checked = saveUsername.value, onCheckedChange = { saveUsername.value = it }, modifier = Modifier.semantics { contentDescription = saveUsernamePrompt}, colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colors.primary))
        Spacer(modifier = Modifier.width(16.dp))
        // Clearing the semantics keeps screen readers from reading the prompt a second time after
        // the checkbox.
        Text(
            text = saveUsernamePrompt,
            modifier = Modifier.clearAndSetSemantics { },
            color = MaterialTheme.colors.onBackground, style = MaterialTheme.typography.body2)
    }
}

/**
 * The modifier comes from the caller so the focus requester set up in LoginContent attaches to
 * this field.
 */
@Composable
private fun PasswordTextField(
    modifier: Modifier,
    password: State<String>,
    updatePassword: (String) -> Unit,
    passwordVisibility: MutableState<Boolean>,
    submit: () -> Unit
) {
    val keyboard = LocalFocusManager.current
    val label = stringResource(R.string.taa_login_screen_password_prompt)
    StyledTextField(
        modifier = modifier
            .testTag("Password")
            .fillMaxWidth()
            .semantics { contentDescription = label },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        value = password.value,
        onValueChange = updatePassword,
        keyboardActions = KeyboardActions(onDone = {
            keyboard.clearFocus()
            submit()
        }),
        label = label,
        visualTransformation = if (passwordVisibility.value) VisualTransformation.None else PasswordVisualTransformation(),
        autofillType = AutofillType.Password,
        content = {
            IconButton(onClick = { passwordVisibility.value = !passwordVisibility.value }) {
                // The icon is chosen from the same flag the toggle flips, so it always matches the
                // current masking.
                passwordVisibilityIcon(passwordVisibility.value)
            }
        }
    )
}

/**
 * Clears focus before calling login, matching the keyboard Done action, so both submit paths
 * behave the same way.
 */
@Composable
private fun LoginButton(login: () -> Unit) {
    val keyboard = LocalFocusManager.current
    Button(
        onClick = {
            keyboard.clearFocus()
            login()
        },
        modifier = Modifier.fillMaxWidth()
    ) {
        LoginButtonLabel()
    }
}

@Preview(group = "Login")
@Composable
private fun PreviewLoginContent(data: Pair<String, LoginPreviewData>) {
    // Delegates to LoginStorybookComponent, which receives the named preview data pair.
    LoginStorybookComponent().Preview(data)
}
