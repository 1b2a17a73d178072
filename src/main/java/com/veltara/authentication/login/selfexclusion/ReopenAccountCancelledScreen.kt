/*
 * Builds the dialog shown when reopening an account has been cancelled, as one call to
 * DialogScaffold with text, three contact rows, opening hours and a confirm button. The caller
 * supplies the actions: call gets the tapped row's number, liveChat fires from the chat row, and
 * dismiss serves both the close action and the button.
 */
package com.veltara.authentication.login.selfexclusion

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.veltara.authentication.R
import com.veltara.authentication.login.selfexclusion.preivew.ReopenAccountCancelledStorybookComponent
import com.veltara.authentication.uicompose.DialogScaffold
import com.veltara.authentication.uicompose.LineItem

/**
 * The items list is typed as composable lambdas so each row can read string resources, which only
 * works inside composition, at the point DialogScaffold runs it.
 */
@Composable
fun ReopenAccountCancelledContent(
    call: (String) -> Unit,
    liveChat: () -> Unit,
    dismiss: () -> Unit,
) = DialogScaffold(
    modifier = Modifier.testTag("Reopen Account Cancelled Dialog"),
    title = stringResource(R.string.taa_reopen_account_cancelled_title),
    close = dismiss,
    subtitle = stringResource(R.string.taa_reopen_account_cancelled_subtitle),
    message = stringResource(R.string.taa_reopen_account_cancelled_message),
    items = listOf<@Composable () -> Unit>(
        {
            // The number is resolved once and used for both the shown text and the call callback,
            // so the dialled string always matches what is displayed.
            val number = stringResource(R.string.taa_shared_uk_number)
            LineItem(
                modifier = Modifier.clickable(
                    onClick = { call(number) }),
                prefix = stringResource(R.string.taa_shared_uk_prefix),
                content = number
            )
        },
        {
            // Same pattern as the first row; only the string resources differ.
            val number = stringResource(R.string.taa_shared_outside_uk_number)
            LineItem(
                modifier = Modifier.clickable(
                    onClick = { call(number) }),
                prefix = stringResource(R.string.taa_shared_outside_uk_prefix),
                content = number
            )
        },
        { LineItem(
            modifier = Modifier.clickable(onClick = liveChat),
            prefix = stringResource(R.string.taa_shared_live_chat_prefix),
            content = stringResource(R.string.taa_shared_live_chat_title)
        ) },
    ),
    opening = stringResource(R.string.taa_shared_opening_hours),
    button = {
        Button(
            onClick = dismiss,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The button and the close action both invoke dismiss, so either one ends the dialog
            // the same way.
            Text(text = stringResource(R.string.taa_shared_got_it_button))
        }
    },
)

/**
 * The preview renders through the storybook component rather than calling
 * ReopenAccountCancelledContent directly.
 */
@Composable
@Preview(showBackground = true)
fun PreviewReopenAccountCancelledContent() =
    ReopenAccountCancelledStorybookComponent().Preview()
