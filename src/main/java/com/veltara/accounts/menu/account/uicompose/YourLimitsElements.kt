/*
 * Compose pieces for an account-limits screen: a heading, a row per limit with optional imposed or
 * warning styling, a help link and a customer-care dialog. Callers pass in plain strings, flags
 * and callbacks, so these functions keep no state of their own. The help link only fires the
 * showDialog callback it is given. The dialog reads the view model State and draws only while it
 * is ShowDialog. Each contact row hands the chosen action, number or address back through the
 * callbacks passed in.
 */
package com.veltara.accounts.menu.account.uicompose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.veltara.accounts.R
import com.veltara.accounts.menu.account.MenuAccountViewModel
import com.veltara.accounts.menu.account.compose_resources.standardPadding
import com.veltara.design.DialogLineItem
import com.veltara.design.DialogScaffold
import com.veltara.design.fadedSurface
import com.veltara.design.surfaceElevation
import com.veltara.design.warningSurface

/**
 * Composable lambda value for a heading. It uses a half-padding spacer above the text and
 * horizontal padding only, so it sits tighter than YourLimitsHeading, which pads the text on every
 * side.
 */
val yourLimitsHeadingContent = @Composable {
		Column(
			modifier = Modifier.fillMaxWidth().padding(horizontal = standardPadding, vertical = 0.dp), 
			verticalArrangement = Arrangement.Top, 
			horizontalAlignment = Alignment.Start) {
			Spacer(modifier = Modifier.size(standardPadding / 2))
			Text(
				text = stringResource(R.string.tac_account_limits_heading), 
				modifier = androidx.compose.ui.Modifier.then(Modifier), 
				textAlign = TextAlign.Left, 
				style = MaterialTheme.typography.subtitle1, 
				softWrap = true)
		}
	}

/**
 * Draws the customer-care text in the theme's primary colour, but no click handler is attached
 * here, so any tap behaviour must come from where the lambda is placed.
 */
val customerCareLinkContent = @Composable {
			Row(
				modifier = androidx.compose.ui.Modifier.then(Modifier), 
				verticalAlignment = Alignment.CenterVertically, 
				horizontalArrangement = Arrangement.Start) {
				Text(
					text = stringResource(R.string.tac_account_limits_customer_care_link), 
					modifier = androidx.compose.ui.Modifier.then(Modifier).padding(horizontal = standardPadding, vertical = standardPadding / 2), 
					color = MaterialTheme.colors.primary, 
					style = MaterialTheme.typography.body2)
			}
		}


/**
 * Heading on an elevated surface, with body1 text padded by standardPadding on all sides and
 * stretched to full width.
 */
@Composable
internal fun YourLimitsHeading()
{
    Surface(
        elevation = MaterialTheme.colors.surfaceElevation
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
        ) {

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(standardPadding),
                style = MaterialTheme.typography.body1,
                text = stringResource(R.string.tac_account_limits_heading)
            )
        }
    }
}

/**
 * One limit row with the label on the left and the value on the right. isImposedLimit and
 * showWarning change the background, content colour and padding, and warningLabel is used only
 * when showWarning is true.
 */
@Composable
internal fun YourLimitsItem(
    label: String,
    value: String,
    isImposedLimit: Boolean = false,
    showWarning: Boolean = false,
    warningLabel: String? = null
)
{
    Surface(
        elevation = MaterialTheme.colors.surfaceElevation
    ) {
        // The padding comes before the background in the chain, so any outer padding would lie
        // outside the coloured area. Highlighted rows therefore drop it here and pad the texts
        // inside instead (see padding below), so the colour fills the full row height.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = if (showWarning || isImposedLimit) 0.dp else standardPadding / 2
                )
                .background(
                    color = when {
                        // showWarning is checked first, so a row with both flags set gets the
                        // warning surface, not the faded one.
                        showWarning -> MaterialTheme.colors.warningSurface
                        isImposedLimit -> MaterialTheme.colors.fadedSurface
                        else -> Color.Unspecified
                    }
                )
        ) {

            // Only warning rows switch the content colour to onSecondary; imposed-limit rows keep
            // onSurface on their faded background.
            CompositionLocalProvider(LocalContentColor provides when {
                showWarning -> MaterialTheme.colors.onSecondary
                else -> MaterialTheme.colors.onSurface
            }) {

                // This mirrors the outer padding. A plain row gets standardPadding / 2 outside and
                // 0 on the texts, while a warning or imposed row gets 0 outside and
                // standardPadding / 2 on the texts, so the total height matches.
                val padding = if (!isImposedLimit && !showWarning) 0.dp else standardPadding / 2
                val text = buildAnnotatedString {
                    append(label)
                    // The warning label is added after a space, in bold primary. If it is null, or
                    // showWarning is false, only the label text shows.
                    if (showWarning && warningLabel != null) {
                        withStyle(SpanStyle(color = MaterialTheme.colors.primary, fontWeight = FontWeight.Bold)) {
                            append(" $warningLabel")
                        }
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {

                    // The warning icon goes before the reversed row and takes the start padding.
                    // Its null contentDescription leaves it out of accessibility announcements.
                    if (showWarning) {
                        Icon(
                            modifier = Modifier.padding(start = standardPadding),
                            painter = painterResource(id = R.drawable.ic_warning_logo),
                            contentDescription = null
                        )
                    }

                    // Value is placed first so that it ends up on the right-hand side
                    ReverseRow(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                        modifier = Modifier.fillMaxWidth()
                    ) {

                        // The value is kept to one line with no end padding, so it lies flush
                        // against the row's right edge.
                        Text(
                            modifier = Modifier.padding(
                                start = standardPadding,
                                top = padding,
                                end = 0.dp,
                                bottom = padding
                            ),
                            textAlign = TextAlign.Right,
                            style = MaterialTheme.typography.subtitle1,
                            maxLines = 1,
                            text = value
                        )

                        // Padding on both sides keeps the label apart from the icon on its left
                        // and the value on its right.
                        Text(
                            modifier = Modifier.padding(horizontal = standardPadding, vertical = padding),
                            textAlign = TextAlign.Left,
                            style = MaterialTheme.typography.body2,
                            text = text
                        )
                    }
                }
            }
        }
    }
}

/**
 * The clickable modifier is on the whole full-width surface, so a tap anywhere on the strip calls
 * showDialog, not just a tap on the text.
 */
@Composable
internal fun YourLimitsHelpLink(
    showDialog: () -> Unit
)
{
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = showDialog),
        elevation = MaterialTheme.colors.surfaceElevation
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = standardPadding, vertical = standardPadding / 2),
            style = MaterialTheme.typography.subtitle2.copy(
                color = MaterialTheme.colors.secondary,
                textAlign = TextAlign.Center
            ),
            text = stringResource(R.string.tac_account_limits_help)
        )
    }
}

@Composable
internal fun CustomerCareDialog(
    hideDialog: () -> Unit,
    openLiveChat: () -> Unit,
    callNumber: (String) -> Unit,
    openEmail: (String) -> Unit,
    state: State<MenuAccountViewModel.State>
)
{
    // Reading state.value during composition makes this recompose when the State changes. Any
    // state other than ShowDialog draws nothing.
    if (state.value is MenuAccountViewModel.State.ShowDialog)
    {
        // Each number is read once so the text shown and the string passed to callNumber are the
        // same value.
        val ukPhoneNumber = stringResource(id = R.string.tac_account_limits_dialog_phone_uk_number)
        val intlPhoneNumber = stringResource(id = R.string.tac_account_limits_dialog_phone_intl_number)
        val emailAddress = stringResource(id = R.string.tac_account_limits_dialog_email_address)

        // Outside taps and back presses are ignored; the scaffold's dismiss action closes the dialog
        Dialog(onDismissRequest = { }) {

            DialogScaffold(
                close = hideDialog,
                title = stringResource(R.string.tac_account_limits_dialog_title),
                message = stringResource(R.string.tac_account_limits_dialog_message),
                items = listOf {
                    // Live chat passes no argument; the phone and email rows pass the contact
                    // string they show.
                    DialogLineItem(
                        prefix = stringResource(R.string.tac_account_limits_dialog_chat_label),
                        content = stringResource(R.string.tac_account_limits_dialog_chat_cta),
                        modifier = Modifier.clickable(onClick = openLiveChat)
                    )
                    DialogLineItem(
                        prefix = stringResource(R.string.tac_account_limits_dialog_phone_uk_label),
                        content = ukPhoneNumber,
                        modifier = Modifier.clickable(onClick = { callNumber(ukPhoneNumber) })
                    )
                    DialogLineItem(
                        prefix = stringResource(R.string.tac_account_limits_dialog_phone_intl_label),
                        content = intlPhoneNumber,
                        modifier = Modifier.clickable(onClick = { callNumber(intlPhoneNumber) })
                    )
                    DialogLineItem(
                        prefix = stringResource(R.string.tac_account_limits_dialog_email_label),
                        content = stringResource(R.string.tac_account_limits_dialog_email_address),
                        modifier = Modifier.clickable(onClick = { openEmail(emailAddress) })
                    )
                },
                opening = stringResource(R.string.tac_account_limits_dialog_opening_hours)
            )
        }
    }
}
