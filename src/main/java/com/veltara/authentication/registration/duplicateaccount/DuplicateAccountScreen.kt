/*
 * Shows the screen for someone whose registration matches an existing account. It offers four
 * actions: log in, reset, start a live chat, or phone customer care. DuplicateAccountScreen
 * obtains the view model and the care number, then passes plain callbacks to
 * DuplicateAccountContent. DuplicateAccountContent only lays out the UI, so it can be rendered
 * without a view model.
 */
package com.veltara.authentication.registration.duplicateaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.veltara.authentication.R
import com.veltara.authentication.registration.preview.DuplicateAccountStorybookComponent

/**
 * The login and reset callbacks are passed straight through, so the caller decides where each one
 * navigates.
 */
@Composable
public fun DuplicateAccountScreen(
    login: () -> Unit,
    reset: () -> Unit,
) {
    // Scope the view model to the navigation back stack entry when hosted in a nav graph
    val owner = LocalViewModelStoreOwner.current
    // For a back stack entry, the model comes from that entry's store through a Hilt factory built
    // from the current context. Otherwise viewModel() uses the default factory of whatever owner
    // is current. In both cases the same instance is returned across recompositions.
    val model: DuplicateAccountViewModel = if (owner is NavBackStackEntry) {
        val factory = HiltViewModelFactory(LocalContext.current, owner)
        ViewModelProvider(owner, factory).get(DuplicateAccountViewModel::class.java)
    } else {
        viewModel()
    }
    val uriHandler = LocalUriHandler.current
    // The number is read once and reused for both the dial URI and the button label, so the number
    // shown and the number dialled always match.
    val customerCareNumber = stringResource(R.string.taa_shared_uk_number)
    // Live chat goes through the view model, while calling goes through the URI handler with a
    // "tel:" URI. The handler decides which app receives the number.
    DuplicateAccountContent(
        login = login,
        reset = reset,
        startLiveChat = { model.startLiveChat() },
        callCustomerCare = { uriHandler.openUri("tel:$customerCareNumber") },
        customerCareNumber = customerCareNumber,
    )
}

/**
 * This is stateless: every action is a callback, and the only data is the number to display, so it
 * can be previewed or tested with plain lambdas.
 */
@Composable
public fun DuplicateAccountContent(
    login: () -> Unit,
    reset: () -> Unit,
    startLiveChat: () -> Unit,
    callCustomerCare: () -> Unit,
    customerCareNumber: String,
) {
    // The padding comes after verticalScroll, so it sits inside the scrolled content and scrolls
    // with it. The test tag lets UI tests find this screen.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
            .testTag("Duplicate Account Screen"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.taa_duplicate_account_screen_already_have_account),
            modifier = Modifier.padding(vertical = 8.dp),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h5
        )
        Text(
            text = stringResource(R.string.taa_duplicate_account_screen_already_exists),
            modifier = Modifier.padding(vertical = 8.dp),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1
        )
        // The log-in button is the primary action of the first group. Its label content comes from
        // ComposableSingletonsDuplicateAccountScreen rather than an inline lambda.
        Button(
            onClick = login,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 4.dp),
            content = ComposableSingletonsDuplicateAccountScreen.logInLabel
        )
        // It is styled as secondary: the background is onBackground at 10% alpha instead of the
        // theme's primary colour.
        Button(
            onClick = reset,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, bottom = 16.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.onBackground.copy(alpha = 0.1f)
            ),
            content = ComposableSingletonsDuplicateAccountScreen.forgottenLabel
        )
        Text(
            text = stringResource(R.string.taa_duplicate_account_screen_talk_customer_care),
            modifier = Modifier.padding(vertical = 8.dp),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h5
        )
        Text(
            text = stringResource(R.string.taa_duplicate_account_screen_believe_error),
            modifier = Modifier.padding(vertical = 8.dp),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1
        )
        // The second group repeats the first group's pattern: a primary button here, then a tinted
        // secondary button below.
        Button(
            onClick = startLiveChat,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 4.dp),
            content = ComposableSingletonsDuplicateAccountScreen.liveChatLabel
        )
        Button(
            onClick = callCustomerCare,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, bottom = 16.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.onBackground.copy(alpha = 0.1f)
            )
        ) {
            // The number is passed as a format argument, so the resource string decides where it
            // appears in the label.
            Text(
                text = stringResource(R.string.taa_duplicate_account_screen_call, customerCareNumber),
                modifier = Modifier.padding(vertical = 8.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1
            )
        }
        Text(
            text = stringResource(R.string.taa_duplicate_account_screen_call_disclaimer),
            modifier = Modifier.padding(vertical = 8.dp),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.caption
        )
    }
}

@Preview
@Composable
private fun PreviewDuplicateAccountContent() {
    // The preview renders the storybook component, so the IDE preview and the storybook show the
    // same content.
    DuplicateAccountStorybookComponent().Preview()
}
