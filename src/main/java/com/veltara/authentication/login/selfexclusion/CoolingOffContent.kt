/*
 * Shows a dialog saying a cooling-off period is active, with its end time as hours and minutes in
 * the message. The dialog's close action and its single full-width button both call the same
 * dismiss callback. A separate preview function renders the dialog through a storybook component.
 */
package com.veltara.authentication.login.selfexclusion

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R
import com.veltara.authentication.login.selfexclusion.preivew.CoolOffStorybookComponent
import com.veltara.authentication.uicompose.DialogScaffold
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// coolOffEnd is given in epoch seconds
@Composable
internal fun CoolingOffContent(coolOffEnd: Long, dismiss: () -> Unit) {
    // The 24-hour pattern shows no date, so an end on a later day looks the same as one today. The
    // time zone is the device default.
    val formatBannerExpires = SimpleDateFormat("HH:mm", Locale.getDefault())
    // Date takes milliseconds, so seconds are scaled by 1000, for example 1,700,000,000 becomes
    // 1,700,000,000,000.
    val date = Date(coolOffEnd * 1000)
    DialogScaffold(
        modifier = Modifier.testTag("Cool Off Dialog"),
        title = stringResource(id = R.string.taa_cooling_off_title),
        close = dismiss,
        subtitle = stringResource(id = R.string.taa_cooling_off_subtitle),
        message = stringResource(id = R.string.taa_cooling_off_message, formatBannerExpires.format(date)),
        button = {
            Button(
                onClick = dismiss,
                modifier = Modifier.fillMaxWidth()
            ) { Text(text = stringResource(id = R.string.taa_shared_error_dialog_button)) }
        }
    )
}

@Composable
fun PreviewCoolingOffContent() {
    // The preview content comes entirely from the storybook component.
    CoolOffStorybookComponent().Preview()
}
