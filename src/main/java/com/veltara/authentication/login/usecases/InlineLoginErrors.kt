/*
 * Renders the inline notices shown on the login screen. The boxed notices (temporarily blocked,
 * blocked, check email) all pass through the private ErrorContainer, which draws a tinted,
 * outlined, padded Box and puts their content at its top-start corner. The two field-level errors
 * are single lines of error-coloured text with no box. No state is kept here: taps reach the
 * caller only through the lambdas passed in.
 */
package com.veltara.authentication.login.usecases

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.veltara.authentication.R
import com.veltara.authentication.login.ResetTab

/**
 * Shows the temporary-block message, then one line of prefix, chat link, divider, phone link and
 * suffix. Both links use TextButton so they are tappable. liveChat or callSupport runs only when
 * its link is tapped. customerCareNumber is displayed exactly as given.
 */
@Composable
fun ErrorAccountTemporarilyBlocked(
    liveChat: () -> Unit,
    customerCareNumber: String,
    callSupport: () -> Unit
) {
    ErrorContainer {
        Icon(
            painter = painterResource(id = R.drawable.taa_ic_exception),
            contentDescription = null,
            tint = MaterialTheme.colors.onBackground
        )
        // Children of ErrorContainer sit in a Box and overlap, so this 40.dp horizontal padding
        // keeps the text from drawing over the icon.
        Column(
            modifier = Modifier.padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Text inside this block without its own style, including the prefix, divider and
            // suffix, picks up the caption style.
            ProvideTextStyle(value = MaterialTheme.typography.caption) {
                Text(
                    text = stringResource(id = R.string.taa_login_screen_error_account_temporarily_blocked)
                )
                // Overrides the column's Start alignment for this row only, so the link line is
                // centred under the message.
                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.taa_login_screen_forgotten_details_prefix),
                        color = MaterialTheme.colors.onBackground
                    )
                    // Captured outside the buttons so the links keep the surrounding caption style
                    val ambientFont = LocalTextStyle.current
                    TextButton(onClick = liveChat) {
                        Text(
                            text = stringResource(id = R.string.taa_login_screen_support_chat),
                            color = MaterialTheme.colors.onBackground,
                            textDecoration = TextDecoration.Underline,
                            style = ambientFont
                        )
                    }
                    Text(
                        text = stringResource(id = R.string.taa_login_screen_support_divider),
                        color = MaterialTheme.colors.onBackground
                    )
                    // The number is only the label; calling out is left entirely to callSupport.
                    TextButton(onClick = callSupport) {
                        Text(
                            text = customerCareNumber,
                            color = MaterialTheme.colors.onBackground,
                            textDecoration = TextDecoration.Underline,
                            style = ambientFont
                        )
                    }
                    Text(
                        text = stringResource(id = R.string.taa_login_screen_forgotten_details_suffix),
                        color = MaterialTheme.colors.onBackground
                    )
                }
            }
        }
    }
}

/**
 * Boxed notice holding one string, with no icon and no actions.
 */
@Composable
fun CheckEmail() {
    ErrorContainer {
        Text(stringResource(id = R.string.taa_login_screen_message_check_email))
    }
}

/**
 * Same icon and layout as the temporary-block notice. The contact line is replaced by
 * ForgottenDetailsFooter, which receives navigateToReset.
 */
@Composable
fun ErrorAccountBlocked(navigateToReset: (ResetTab) -> Unit) {
    ErrorContainer {
        Icon(
            painter = painterResource(id = R.drawable.taa_ic_exception),
            contentDescription = null,
            tint = MaterialTheme.colors.onBackground
        )
        Column(
            modifier = Modifier.padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProvideTextStyle(value = MaterialTheme.typography.caption) {
                Text(
                    text = stringResource(id = R.string.taa_login_screen_error_account_blocked)
                )
                // Placed inside ProvideTextStyle, so footer text that reads LocalTextStyle gets
                // the caption style.
                ForgottenDetailsFooter(navigateToReset)
            }
        }
    }
}

/**
 * Unboxed field-level error that fills the width, with 8.dp above and below, in the theme's error
 * colour.
 */
@Composable
fun ErrorCredentials() {
    Text(
        text = stringResource(id = R.string.taa_login_screen_error_wrong_credentials),
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        color = MaterialTheme.colors.error
    )

}

/**
 * Same layout as ErrorCredentials; only the message string differs.
 */
@Composable
fun NotFilledInError() {
    Text(
        text = stringResource(id = R.string.taa_login_screen_error_not_filled_in),
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        color = MaterialTheme.colors.error
    )

}

@Composable
private fun ErrorContainer(content: @Composable BoxScope.() -> Unit) {
    // Fill and outline use the same medium shape, so their corners match. The fill is onBackground
    // at 10% alpha and the outline is onBackground at 20%. Padding comes last in the chain, so the
    // 16.dp sits inside the border.
    val modifier = Modifier
        .background(
            color = MaterialTheme.colors.onBackground.copy(alpha = 0.1f),
            shape = MaterialTheme.shapes.medium
        )
        .border(
            width = 1.dp,
            color = MaterialTheme.colors.onBackground.copy(alpha = 0.2f),
            shape = MaterialTheme.shapes.medium
        )
        .padding(16.dp)
    // Content runs with BoxScope as its receiver, so callers can use Box alignment, and children
    // stack rather than flow.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
