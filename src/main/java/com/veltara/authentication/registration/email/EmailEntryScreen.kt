/*
 * Renders the email step of registration and moves on once the entered address is accepted.
 * EmailEntryScreen gets an EmailViewModel and observes its state and email LiveData. It passes
 * them to EmailEntryContent, whose Next button and keyboard Next action both call validate. When
 * the state becomes Success, the email is copied into the shared RegistrationViewModel before
 * calling next; NotAvailable leads to the duplicate-account route instead. The previews render the
 * same screen through EmailStorybookComponent.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.veltara.authentication.registration.email

import androidx.compose.ui.ExperimentalComposeUiApi
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import com.veltara.authentication.registration.preview.EmailPreviewData
import com.veltara.authentication.registration.preview.EmailPreviewProvider
import com.veltara.authentication.registration.preview.EmailStorybookComponent
import com.veltara.authentication.uicompose.Banner
import com.veltara.authentication.uicompose.Branding
import com.veltara.authentication.uicompose.NextButton
import com.veltara.authentication.uicompose.Scaffold
import com.veltara.authentication.uicompose.Spacer16
import com.veltara.authentication.uicompose.StyledTextField
import com.veltara.authentication.uicompose.Title
import com.veltara.authentication.uicompose.TryAgain
import com.veltara.authentication.uicompose.icon
import com.veltara.authentication.uicompose.roundedBorderOutline

@Composable
internal fun EmailEntryScreen(
    sharedViewModel: RegistrationViewModel,
    next: () -> Unit,
    goToDuplicateAccount: () -> Unit
) {
    // Scope the view model to the nav back stack entry when hosted in a nav graph
    val owner = LocalViewModelStoreOwner.current
    // Inside a nav graph the view model is built with HiltViewModelFactory against the back stack
    // entry, so it lives as long as that entry; otherwise viewModel() uses whichever owner is
    // current.
    val emailViewModel = if (owner is NavBackStackEntry) {
        ViewModelProvider(owner, HiltViewModelFactory(LocalContext.current, owner))
            .get(EmailViewModel::class.java)
    } else {
        viewModel<EmailViewModel>()
    }
    // NotLoading is the initial value, so state.value is never null before the LiveData first
    // emits.
    val state = emailViewModel.state.observeAsState(
        EmailViewModel.State.NotLoading
    )
    // The next passed down only starts validation; navigation happens below, once the observed
    // state changes.
    EmailEntryContent(
        state = state,
        emailInput = emailViewModel.email.observeAsState(""),
        updateEmailInput = emailViewModel::setEmail,
        next = { emailViewModel.validate() }
    )
    // The constant key null makes this effect run once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(null) {
        sharedViewModel.pathForAnalytics("/register/email-address")
    }
    // This check runs during composition, so it repeats on each recomposition while the state
    // holds; both branches call reset before navigating so a state left at Success or NotAvailable
    // would not trigger navigation again.
    when (state.value) {
        is EmailViewModel.State.Success -> {
            // If the email LiveData is null, a Success state does nothing: no copy, no reset and
            // no navigation.
            emailViewModel.email.value?.also {
                sharedViewModel.email = it
                emailViewModel.reset()
                next()
            }
        }
        is EmailViewModel.State.NotAvailable -> {
            emailViewModel.reset()
            goToDuplicateAccount()
        }
        else -> {}
    }
}

@Composable
internal fun EmailEntryContent(
    state: State<EmailViewModel.State>,
    emailInput: State<String>,
    updateEmailInput: (String) -> Unit,
    next: () -> Unit,
) {
    // The footer shows TryAgain only in the Error state and is null in every other state.
    val error: (@Composable () -> Unit)? =
        if (state.value is EmailViewModel.State.Error) {
            @Composable { TryAgain() }
        } else null

    // Only the Invalid state sets showError, which reveals the invalid-email banner in the error
    // slot.
    val invalid = state.value is EmailViewModel.State.Invalid

    // The error slot holds the invalid-email banner shown through showError, while footer carries
    // the TryAgain content built above.
    Scaffold(
        title = {
            Title(stringResource(id = R.string.taa_registration))
        },
        inputElement = {
            EmailTextField(
                emailInput = emailInput.value,
                updateEmailInput = updateEmailInput,
                next = next
            )
        },
        content = {
            Spacer16()
        },
        button = {
            NextButton(next = next, loading = state.value is EmailViewModel.State.Loading)
        },
        error = {
            Spacer16()
            Banner(
                text = stringResource(R.string.taa_invalid_email),
                icon = { icon(R.drawable.taa_error) },
                color = Branding.Shade0,
                modifier = Modifier
                    .background(Branding.Error)
                    .roundedBorderOutline()
                    .fillMaxWidth()
                    .padding(20.dp)
            )
            Spacer16()
        },
        footer = error,
        showError = invalid
    )
}

@Composable
internal fun EmailTextField(
    emailInput: String,
    updateEmailInput: (String) -> Unit,
    next: () -> Unit
) {
    // Typing reports each change through updateEmailInput, and the shown text always comes from
    // the emailInput passed in.
    StyledTextField(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("Email"),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        ),
        value = emailInput,
        onValueChange = updateEmailInput,
        keyboardActions = KeyboardActions(onNext = remember(next) { {
            // remember(next) keeps one action lambda across recompositions until next changes;
            // pressing the keyboard's Next key runs the same validation as the button.
            next()
        } }),
        label = stringResource(R.string.taa_email_screen_email_address)
    )
}

/**
 * Two previews, light and dark, render at API level 31.
 */
@Preview("Email - light", showBackground = true, apiLevel = 31)
@Preview(
    "Email - dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, apiLevel = 31
)
@Composable
private fun PreviewEmailEntryContent(
    @PreviewParameter(
        provider = EmailPreviewProvider::class
    )
    data: Pair<String, EmailPreviewData>
) {
    // Each Pair from EmailPreviewProvider becomes one preview rendered by EmailStorybookComponent.
    EmailStorybookComponent().Preview(data = data)
}
