/*
 * Shows a modal dialog for each LoginViewModel state that needs a step from the user after
 * sign-in, and shows nothing for any other state. Each dialog hands its content the caller's
 * callbacks, so the result comes back through onLoginSuccess, reopenAccount, liveChat or dismiss.
 * Phone numbers are opened through the composition's URI handler.
 */
package com.veltara.authentication.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.window.Dialog
import com.veltara.authentication.login.depositlimit.DepositLimitScreen
import com.veltara.authentication.login.selfexclusion.CoolingOffContent
import com.veltara.authentication.login.selfexclusion.ReopenAccountCancelledContent
import com.veltara.authentication.login.selfexclusion.ReopenAccountScreen
import com.veltara.authentication.login.selfexclusion.SelfExcludedContent
import com.veltara.authentication.login.viewmodels.LoginViewModel

@Composable
fun LoginDialogs(
    state: LoginViewModel.State,
    onLoginSuccess: () -> Unit,
    reopenAccount: (request: Boolean) -> Unit,
    liveChat: () -> Unit,
    dismiss: () -> Unit
) {
    val uriHandler = LocalUriHandler.current
    // Phone numbers become a tel: URI, and this one handler is shared by the self-exclusion and
    // cancelled-reopen content.
    val call: (String) -> Unit = { phone -> uriHandler.openUri("tel:$phone") }

    when (state) {
        is LoginViewModel.State.DepositLimitConfirmation -> {
            // Every dialog's dismiss handler is empty, so back presses and outside taps are
            // ignored and it stays until the state changes.
            Dialog(
                onDismissRequest = { }
            ) {
                DepositLimitScreen(
                    limitAmount = state.limitAmount,
                    limitFrequency = state.limitFrequency,
                    complete = onLoginSuccess
                )
            }
        }
        is LoginViewModel.State.SelfExcluded -> {
            Dialog(
                onDismissRequest = { }
            ) {
                SelfExcludedContent(call, dismiss)
            }
        }
        is LoginViewModel.State.ReopenAccount -> {
            Dialog(
                onDismissRequest = { }
            ) {
                // The Boolean that the reopen screen reports is passed to reopenAccount unchanged.
                ReopenAccountScreen(complete = reopenAccount)
            }
        }
        is LoginViewModel.State.ReopenAccountCancelled -> {
            Dialog(
                onDismissRequest = { }
            ) {
                ReopenAccountCancelledContent(call, liveChat, dismiss)
            }
        }
        is LoginViewModel.State.CoolingOff -> {
            Dialog(
                onDismissRequest = { }
            ) {
                // A null end date is replaced by 0L before it reaches the content.
                CoolingOffContent(state.endDate ?: 0L, dismiss)
            }
        }
        else -> { }
    }
}
