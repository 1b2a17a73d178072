/*
 * Shows a help dialog with two phone lines and a live chat entry, plus a button row for live chat
 * and the UK number. GamStopScreen takes a view model from Hilt and a URI handler from the
 * composition, then passes GamStopContent three callbacks. GamStopContent only renders and
 * forwards taps. Dialing opens a tel: URI, and live chat goes to the view model's startLiveChat.
 */
package com.veltara.authentication.gamstop

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.veltara.authentication.R
import com.veltara.authentication.gamstop.preview.GamStopStorybookComponent
import com.veltara.authentication.uicompose.DialogScaffold
import com.veltara.authentication.uicompose.LineItem

@Composable
fun GamStopScreen(
    dismiss: () -> Unit
) {
    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
    // reuse the same view model.
    val viewModel = hiltViewModel<GamStopViewModel>()
    val uriHandler = LocalUriHandler.current

    // Only spaces are stripped before building the URI, so "0800 123 456" becomes
    // "tel:0800123456"; other separators pass through unchanged.
    GamStopContent(
        dismiss = dismiss,
        liveChat = viewModel::startLiveChat,
        call = { phone ->
            uriHandler.openUri("tel:${phone.replace(" ", "")}")
        }
    )
}

/**
 * Every action arrives as a lambda parameter, so this function holds no view model or handler of
 * its own.
 */
@Composable
fun GamStopContent(
    dismiss: () -> Unit,
    liveChat: () -> Unit,
    call: (String) -> Unit
) {
    // Items are composable lambdas in display order: UK number, outside-UK number, live chat. In
    // the button slot both buttons use weight(1f), so they split the width left after the 16dp
    // spacer equally.
    DialogScaffold(
        close = dismiss,
        title = stringResource(id = R.string.taa_gamstop_title),
        subtitle = stringResource(R.string.taa_gamstop_subtitle),
        message = stringResource(R.string.taa_gamstop_message),
        items = listOf(
            {
                // The number is read once and used for both the shown text and the click, so what
                // the user sees is what gets dialed.
                val phone = stringResource(id = R.string.taa_shared_uk_number)
                LineItem(
                    prefix = stringResource(id = R.string.taa_shared_uk_prefix),
                    content = phone,
                    modifier = Modifier
                        .clickable { call(phone) }
                )
            },
            {
                val phone = stringResource(id = R.string.taa_shared_outside_uk_number)
                LineItem(
                    prefix = stringResource(id = R.string.taa_shared_outside_uk_prefix),
                    content = phone,
                    modifier = Modifier
                        .clickable { call(phone) }
                )
            },
            {
                // Tapping this row fires the same liveChat callback as the button below.
                LineItem(
                    prefix = stringResource(id = R.string.taa_shared_live_chat_prefix),
                    content = stringResource(id = R.string.taa_shared_live_chat_title),
                    modifier = Modifier
                        .clickable { liveChat() }
                )
            },
        ),
        opening = stringResource(id = R.string.taa_shared_opening_hours),
        button = {
            Button(
                onClick = liveChat,
                modifier = Modifier
                    .weight(1f)
            ) {
                LiveChatIcon(Modifier.size(22.dp))

                Spacer(modifier = Modifier.width(16.dp))

                Text(
                    text = stringResource(id = R.string.taa_shared_live_chat_title),
                    style = MaterialTheme.typography.caption
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            val ukPhone = stringResource(id = R.string.taa_shared_uk_number)
            TextButton(
                onClick = { call(ukPhone) },
                modifier = Modifier
                    .weight(1f),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = MaterialTheme.colors.primary
                ),
                border = BorderStroke(
                    width = 2.dp,
                    color = MaterialTheme.colors.primary
                ),
            ) {
                // The label is the same ukPhone string passed to call; the transparent background
                // and 2dp primary border make this an outlined counterpart to the filled live chat
                // button.
                Text(
                    text = ukPhone,
                    style = MaterialTheme.typography.caption.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    )
}

@Preview(
    name = "Normal",
    showSystemUi = true
)
@Composable
private fun PreviewGamStopContent() {
    // The preview renders through GamStopStorybookComponent rather than calling GamStopContent
    // directly.
    GamStopStorybookComponent().Preview()
}
