/*
 * Shows a dialog asking the user to confirm a deposit limit, built from a stateful entry point and
 * a stateless content composable. DepositLimitScreen gets a DepositLimitViewModel, observes its
 * LiveData state and passes that state down with the limit strings. The confirm and cancel buttons
 * call back into the view model. A Success state invokes the caller's complete callback, Loading
 * locks the buttons and Error adds a generic error message.
 */
package com.veltara.authentication.login.depositlimit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry

import com.veltara.authentication.R
import com.veltara.authentication.login.depositlimit.preview.DepositLimitPreviewProvider
import com.veltara.authentication.login.depositlimit.preview.DepositLimitStorybookComponent
import com.veltara.authentication.uicompose.DialogScaffold
import com.veltara.authentication.uicompose.SmallProgressIndicator

@Composable
fun DepositLimitScreen(
    limitAmount: String,
    limitFrequency: String,
    complete: () -> Unit
) {
    // Scope the view model to the back stack entry when hosted in a navigation graph
    val owner = LocalViewModelStoreOwner.current
    // Building the view model with a Hilt factory on the back stack entry ties its lifetime to
    // that destination; outside navigation, viewModel() uses whatever owner is current.
    val depositLimitViewModel: DepositLimitViewModel = if (owner is NavBackStackEntry) {
        val factory = HiltViewModelFactory(LocalContext.current, owner)
        ViewModelProvider(owner, factory).get(DepositLimitViewModel::class.java)
    } else {
        viewModel()
    }
    // Until the LiveData emits, the state reads as NotLoading, so the first frame shows enabled
    // buttons and no error.
    val state = depositLimitViewModel.state.observeAsState(DepositLimitViewModel.State.NotLoading)

    DepositLimitContent(
        state = state,
        limitAmount = limitAmount,
        limitFrequency = limitFrequency,
        confirm = { depositLimitViewModel.confirm() },
        cancel = { depositLimitViewModel.cancel() }

    )

    // This check runs during composition, so complete() is called again on every recomposition
    // while the state stays Success.
    if (state.value is DepositLimitViewModel.State.Success) {
        complete()
    }
}

@Composable
fun DepositLimitContent(
    state: State<DepositLimitViewModel.State>,
    limitAmount: String,
    limitFrequency: String,
    confirm: () -> Unit,
    cancel: () -> Unit
) {
    // Only Loading counts as busy; NotLoading, Error and Success all leave both buttons enabled.
    val loading = state.value is DepositLimitViewModel.State.Loading

    val title = stringResource(R.string.taa_deposit_limit_title)

    // The amount and the frequency fill the message's format arguments in that order, so swapping
    // them swaps their places in the text.
    val message = stringResource(
        R.string.taa_deposit_limit_message,
        limitAmount,
        limitFrequency
    )

    // Any Error state maps to the same shared message whatever its cause, and null tells the
    // scaffold there is no error to show.
    val errorMessage = if (state.value is DepositLimitViewModel.State.Error) {
        stringResource(R.string.taa_shared_error_dialog_message)
    } else {
        null
    }

    DialogScaffold(
        modifier = Modifier.testTag("Confirm Deposit Limit Dialog"),
        title = title,
        message = message,
        button = {
            Button(
                onClick = confirm,
                modifier = Modifier.fillMaxWidth(),
                enabled = !loading
            ) {
                // While loading, the spinner replaces the label, and the button's enabled flag
                // blocks a second confirm.
                if (loading) {
                    SmallProgressIndicator()
                } else {
                    Text(
                        text = stringResource(id = R.string.taa_deposit_limit_confirm_button)
                    )
                }
            }
        },
        error = errorMessage,
        footer = {
            TextButton(
                onClick = cancel,
                enabled = !loading
            ) {
                // The -6dp offset moves both lines of text left inside the text button.
                Column(
                    modifier = Modifier.offset(x = (-6).dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This line overrides the button's content color with the theme's onBackground
                    // color, unlike the second line.
                    Text(
                        text = stringResource(id = R.string.taa_deposit_limit_cancel_message),
                        color = MaterialTheme.colors.onBackground,
                    )
                    Text(
                        text = stringResource(id = R.string.taa_deposit_limit_cancel_button),
                    )

                }

            }
        }
    )
}


@ToteDialogPreview
@Composable
private fun PreviewDepositLimitContent(
    @PreviewParameter(DepositLimitPreviewProvider::class) data: Pair<String, DepositLimitViewModel.State>
) {
    // Each preview parameter is a pair of a String and a state, handed unchanged to the storybook
    // component.
    DepositLimitStorybookComponent().Preview(data)
}
