/*
 * Shows the dialog for a self-excluded account: a DialogScaffold with title, subtitle, message,
 * two tappable phone lines, opening hours and a full-width button. Tapping a phone line hands that
 * line's number string to call, while the button and the scaffold's dismiss argument both invoke
 * dismiss. The preview renders the screen through SelfExcludedStorybookComponent.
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
import com.veltara.authentication.login.selfexclusion.preivew.SelfExcludedStorybookComponent
import com.veltara.authentication.uicompose.DialogScaffold
import com.veltara.authentication.uicompose.LineItem

@Composable
fun SelfExcludedContent(
  call: (String) -> Unit,
  dismiss: () -> Unit,
) {
  // The arguments are positional, so their order must match DialogScaffold's parameter list; the
  // test tag lets UI tests locate the dialog.
  DialogScaffold(
    Modifier.testTag("Account Blocked Dialog"),
    stringResource(id = R.string.taa_self_excluded_title),
    dismiss,
    stringResource(id = R.string.taa_self_excluded_subtitle),
    stringResource(id = R.string.taa_self_excluded_message),
    listOf<@Composable () -> Unit>(
      {
        // Read into a local so the same string is both displayed and passed to call.
        val phoneNumber = stringResource(R.string.taa_shared_uk_number)
        LineItem(
          modifier = Modifier.clickable { call(phoneNumber) },
          prefix = stringResource(R.string.taa_shared_uk_prefix),
          content = phoneNumber,
        )
      },
      {
        val phoneNumber = stringResource(R.string.taa_shared_outside_uk_number)
        LineItem(
          modifier = Modifier.clickable { call(phoneNumber) },
          prefix = stringResource(R.string.taa_shared_outside_uk_prefix),
          content = phoneNumber,
        )
      },
    ),
    stringResource(R.string.taa_shared_opening_hours),
    {
      // The confirmation button only dismisses the dialog and starts no other action.
      Button(
        onClick = dismiss,
        modifier = Modifier.fillMaxWidth(),
      ) {
        Text(text = stringResource(R.string.taa_shared_confirmation_button))
      }
    },
  )
}

@Preview
@Composable
fun PreviewSelfExcludedContent() {
  SelfExcludedStorybookComponent().Preview()
}
