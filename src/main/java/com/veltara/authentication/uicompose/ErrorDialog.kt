/*
 * Shows a Material alert dialog that reports an error, with a title, a message and one
 * right-aligned button. A missing title or message falls back to shared string resources.
 * closeDialog is the only way out, because both the button and any dismiss request call it.
 */
package com.veltara.authentication.uicompose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltara.authentication.R

@Composable
fun ErrorDialog(
    title: String = stringResource(R.string.taa_shared_error_dialog_title),
    message: String? = null,
    closeDialog: () -> Unit
) {
    AlertDialog(
        title = {
            Text(text = title)
        },
        text = {
            Text(text = message ?: stringResource(R.string.taa_shared_error_dialog_message))
        },
        confirmButton = {
            Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.CenterEnd) {
                // Uses the same callback as onDismissRequest, so pressing the button and
                // dismissing the dialog close it the same way.
                TextButton(onClick = closeDialog) { Text(stringResource(R.string.taa_shared_error_dialog_button)) }
            }
        },
        onDismissRequest = closeDialog
    )
}
