/*
 * Shows a dialog asking the user to confirm reopening their account, driven by a view model that
 * exposes its state as LiveData. The stateful screen gets the view model, observes its state and
 * hands it, with confirm and cancel callbacks, to a stateless content composable that renders the
 * idle, loading and error variants. When the state turns to Success, the screen passes the
 * exclusionEnded flag to its caller and then calls reset on the view model. A tablet preview
 * renders the content through a storybook component.
 */
package com.veltara.authentication.login.selfexclusion

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.veltara.authentication.R
import com.veltara.authentication.login.selfexclusion.ReopenAccountViewModel.State
import com.veltara.authentication.login.selfexclusion.preivew.ReopenAccountStorybookComponent
import com.veltara.authentication.uicompose.DialogScaffold
import com.veltara.authentication.uicompose.SmallProgressIndicator

/**
 * `ReopenAccountScreen` represents the UI within the flow of reopening a user's account
 *
 * @param complete Handler for the completion of the reopen flow, passing in whether the self exclusion has ended
 */
@Composable
fun ReopenAccountScreen(complete: (Boolean) -> Unit) {

    // Scope the view model to the navigation back stack entry when there is one
    val owner = LocalViewModelStoreOwner.current
    // Inside a navigation graph, the view model is built by a Hilt factory made from the context
    // and the back stack entry, so it is tied to that destination; any other owner falls back to
    // the default viewModel() lookup.
    val reopenAccountViewModel: ReopenAccountViewModel = if (owner is NavBackStackEntry) {
        val factory = HiltViewModelFactory(LocalContext.current, owner)
        ViewModelProvider(owner, factory).get(ReopenAccountViewModel::class.java)
    } else {
        viewModel()
    }

    // NotLoading is the starting value, so the first composition, before the LiveData emits, shows
    // the idle dialog with both buttons enabled.
    val reopenAccountState = reopenAccountViewModel.state.observeAsState(initial = State.NotLoading)

    ReopenAccountContent(
        state = reopenAccountState.value,
        confirm = { reopenAccountViewModel.confirm() },
        cancel = { reopenAccountViewModel.cancel() }
    )

    // This runs during composition rather than in an effect, so complete is called on every
    // recomposition that still reads Success. The flag is read and passed on before reset is
    // called. The explicit cast is needed because a State value read does not smart cast.
    if (reopenAccountState.value is State.Success) {
        complete((reopenAccountState.value as State.Success).exclusionEnded)

        reopenAccountViewModel.reset()
    }
}

@Composable
fun ReopenAccountContent(
    state: State,
    confirm: () -> Unit,
    cancel: () -> Unit
) {
    // Loading disables both buttons and swaps the confirm label for a spinner, so neither action
    // can be tapped again while a request runs.
    val isLoading = state is State.Loading

    val title = stringResource(id = R.string.taa_reopen_account_title)
    val subtitle = stringResource(id = R.string.taa_reopen_account_subtitle)
    val message = stringResource(id = R.string.taa_reopen_account_message)

    // Only the Error state yields text, and it is the shared generic error string rather than
    // anything carried by the state. Every other state, such as Loading or Success, passes null.
    val errorMessage = when (state) {
        is State.Error ->
            stringResource(id = R.string.taa_shared_error_dialog_message)
        else -> null
    }

    DialogScaffold(
        modifier = Modifier
            .testTag("Reopen Account Dialog"),
        title = title,
        subtitle = subtitle,
        message = message,
        button = {
            Button(
                onClick = confirm,
                modifier = Modifier.fillMaxWidth(),
                enabled = isLoading.not()
            ) {
                if (isLoading) {
                    SmallProgressIndicator()
                } else {
                    Text(
                        text = stringResource(id = R.string.taa_reopen_account_confirm_button)
                    )
                }
            }
        },
        error = errorMessage,
        footer = {
            TextButton(
                onClick = cancel,
                enabled = isLoading.not()
            ) {
                Text(text = stringResource(R.string.taa_cancel))
            }
        }
    )

}

/**
 * Each Pair supplied by PairProvider produces one preview, and the whole pair is passed unchanged
 * to the storybook component.
 */
@Preview(device = Devices.TABLET)
@Composable
private fun PreviewReopenAccountContent(
    @PreviewParameter(PairProvider::class) data: Pair<String, ReopenAccountViewModel.State>,
) {
    ReopenAccountStorybookComponent().Preview(data = data)
}
