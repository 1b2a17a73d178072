/*
 * Renders the account and main menus as lazy-list content: each section contributes an optional
 * heading row, then one button row per item, with dividers between rows. Each row's label,
 * subtitle, icons and accessibility text come from the `SectionType` extension functions at the
 * end of the file. Selection flows back through `onSelect` carrying the item's `SectionType`,
 * whether from a row click or a switch toggle. A row that has a `switchValue` is not clickable
 * itself and passes its action to `MenuSwitch` instead. `displayString` throws for any type it
 * does not list, so every type placed in a menu needs a branch there.
 */
package com.veltara.accounts.menu.uicompose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.veltara.accounts.R
import com.veltara.accounts.menu.account.compose_resources.standardPadding
import com.veltara.design.divider
import com.veltara.design.fadedSurface
import com.veltara.design.surfaceElevation

/**
 * Adds items to the caller's `LazyColumn` scope rather than drawing a layout of its own. The order
 * of `menuSections` and of each section's `menuItems` is kept exactly as given.
 */
fun LazyListScope.menuSections(menuSections: List<MenuSection>, onSelect: (SectionType) -> Unit) {
    menuSections.forEach {
        // A section with a null `sectionType` shows its items with no heading row above them.
        if (it.sectionType != null) {
            item {
                MenuHeading(it.sectionType.displayString())
            }
        }
        // Each menu item resolves its text, icons and descriptions from its own `sectionType`.
        // Only `highlighted`, `switchActive` and `switchValue` come from the item itself.
        itemsIndexed(it.menuItems) { index, s ->
            MenuButton(
                label = s.sectionType.displayString(),
                subtitle = s.sectionType.subtitle(),
                highlighted = s.highlighted,
                leadingIconId = s.sectionType.leadingIconId(),
                endingIconId = s.sectionType.endingIconId(),
                switchActive = s.switchActive,
                switchValue = s.switchValue,
                actionDescription = s.sectionType.actionDescription(),
            ) {
                // The same callback serves both a row click and a switch toggle, so `onSelect`
                // cannot tell which of the two happened.
                onSelect(s.sectionType)
            }

            // Dividers go only between items. With three items, dividers follow index 0 and index
            // 1 but not index 2. An empty list has `lastIndex` of -1 and gets no dividers.
            if (index < it.menuItems.lastIndex)
                Divider()
        }
    }

}

@Composable
private fun MenuHeading(heading: String) {
    // Merging descendants lets a screen reader announce the heading row as one node.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(MaterialTheme.colors.fadedSurface)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(standardPadding))
        Text(
            text = heading,
            style = MaterialTheme.typography.subtitle2,
        )
    }
}

@Composable
private fun MenuButton(
    label: String,
    subtitle: String?,
    highlighted: Boolean,
    switchValue: Boolean?,
    switchActive: Boolean,
    leadingIconId: Int?,
    endingIconId: Int?,
    actionDescription: String?,
    onClick: () -> Unit
) {
    // Highlighting recolours both the label and the subtitle, not the row background.
    val textColour = if (highlighted) {
        MaterialTheme.colors.primary
    } else {
        MaterialTheme.colors.onBackground
    }
    // Rows grow from 50dp to 60dp only when a second line of text is present.
    val height = if (subtitle != null) 60.dp else 50.dp
    // Missing parts become empty strings rather than "null". For example, label "Wallet" with no
    // subtitle or action description gives "Wallet . ", and the spaces and dot are kept.
    val switchA11yDescription = "$label ${subtitle ?: ""}. ${actionDescription ?: ""}"
    // Rows with a switch are not clickable themselves; the switch triggers the action instead.
    val modifier = if (switchValue == null) {
        // The row carries the combined description, and the label's own semantics are cleared
        // further down, so the label text is not announced twice.
        Modifier
            .clickable(onClick = onClick)
            .semantics(mergeDescendants = false) {
                contentDescription = switchA11yDescription
            }
    } else {
        // Switch rows get a bare modifier. Tapping elsewhere on such a row does nothing; only the
        // switch reacts.
        Modifier
    }
    Surface(
        elevation = MaterialTheme.colors.surfaceElevation
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(height),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(Modifier.width(standardPadding))
            // The optional leading icon sits inside a 40dp primary-coloured circle, with its tint
            // set to contrast against that circle.
            if (leadingIconId != null) {
                Box(
                    modifier = Modifier
                        .background(MaterialTheme.colors.primary, CircleShape)
                        .size(40.dp)
                        .padding(horizontal = 4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        painter = painterResource(id = leadingIconId),
                        modifier = Modifier.size(38.dp),
                        contentDescription = null,
                        tint = MaterialTheme.colors.onPrimary
                    )
                }
                // This gap sits inside the icon branch, so a row without a leading icon starts its
                // text right after the first padding.
                Spacer(Modifier.width(standardPadding))
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Clearing semantics hides the label from accessibility services. Rows without a
                // switch rely on the row description, and switch rows rely on the switch's
                // description.
                Text(
                    text = label,
                    modifier = Modifier.clearAndSetSemantics {},
                    style = MaterialTheme.typography.subtitle1,
                    color = textColour,
                    textAlign = TextAlign.Left,
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.body1,
                        color = textColour,
                        textAlign = TextAlign.Left,
                    )
                }
            }

            // The weighted spacer takes up the remaining width and pushes the ending icon and the
            // switch to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            if (endingIconId != null) {
                Icon(
                    painterResource(id = endingIconId),
                    modifier = Modifier.padding(horizontal = standardPadding, vertical = 0.dp),
                    tint = MaterialTheme.colors.primary,
                    contentDescription = null
                )
            }
            // The switch shows whatever `switchValue` the caller passed in. Toggling it only runs
            // `onClick`, so the visible state changes only if the caller supplies a new value.
            if (switchValue != null) {
                MenuSwitch(
                    contentDescription = switchA11yDescription,
                    value = switchValue,
                    switchFunction = onClick,
                    enabled = switchActive
                )
            }
        }
    }
}

/**
 * Draws a full-width line filled with the theme's divider colour, 1dp high by default. Horizontal
 * padding insets it from both sides.
 */
@Composable
fun Divider(
    height: Dp = 1.dp,
    horizontalPadding: Dp = 0.dp,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = 0.dp)
            .height(height)
            .background(MaterialTheme.colors.divider)
    )
}

/**
 * A controlled switch inside a box padded by half the standard padding. `onCheckedChange` ignores
 * the new boolean and just calls `switchFunction`, so the `value` passed in decides what is drawn.
 */
@Composable
fun MenuSwitch(
    contentDescription: String,
    value: Boolean,
    enabled: Boolean,
    switchFunction: () -> Unit
) {
    Box(
        modifier = Modifier.padding(standardPadding / 2), contentAlignment = Alignment.TopStart,
    ) {
        // When `enabled` is false, the switch is drawn disabled and does not respond to taps.
        Switch(
            checked = value,
            modifier = Modifier.semantics(mergeDescendants = false) {
                this.contentDescription = contentDescription
            },
            enabled = enabled,
            colors = SwitchDefaults.colors(checkedThumbColor = MaterialTheme.colors.primary),
            onCheckedChange = { switchFunction() })
    }
}

/**
 * Maps each menu type to its localised label. Types carrying data, such as a name or a month, have
 * that data formatted into the string. `MenuAccountResponsibleGambling` and
 * `MenuMainResponsibleGambling` share one string. Any unlisted type reaches the `else` branch and
 * throws `IllegalStateException` during composition.
 */
@Composable
fun SectionType.displayString(): String {
    return when (this) {
        is SectionType.OverviewFirstName -> stringResource(R.string.tac_account_overview_first_name, name)
        is SectionType.OverviewMonth -> stringResource(R.string.tac_account_overview_month, month)
        SectionType.OverviewReturns -> stringResource(R.string.tac_account_overview_returns)
        SectionType.OverviewStakes -> stringResource(R.string.tac_account_overview_stakes)
        SectionType.OverviewStandard -> stringResource(R.string.tac_account_overview_standard_div)
        SectionType.OverviewSP -> stringResource(R.string.tac_account_overview_sp)
        SectionType.MenuAccount -> stringResource(R.string.tac_menu_account)
        SectionType.MenuAccountHistory -> stringResource(R.string.tac_menu_account_history)
        is SectionType.MenuAccountSummary -> stringResource(id = R.string.tac_menu_account_summary)
        is SectionType.MenuAccountAddFunds -> stringResource(id = R.string.tac_menu_add_funds)
        is SectionType.MenuAccountResponsibleGambling -> stringResource(R.string.tac_menu_responsible_gambling)
        is SectionType.MenuAccountWithdrawFunds -> stringResource(R.string.tac_menu_withdraw_funds)
        is SectionType.MenuAccountYourDetails -> stringResource(R.string.tac_menu_your_details)
        SectionType.MenuAccountSignOut -> stringResource(R.string.tac_menu_sign_out)
        is SectionType.MenuAccountTransactions -> stringResource(R.string.tac_menu_transactions)
        SectionType.MenuAccountWallet -> stringResource(R.string.tac_menu_wallet)
        is SectionType.MenuAccountToteBets -> stringResource(R.string.tac_menu_tote_bets)

        SectionType.MenuMainMyAccount -> stringResource(R.string.tac_menu_my_account)
        SectionType.MenuMainSettings -> stringResource(R.string.tac_menu_settings)
        SectionType.MenuMainLoginTouchID -> stringResource(R.string.tac_menu_login_using_face_id)

        SectionType.MenuMainToteProducts -> stringResource(R.string.tac_menu_tote_products)
        is SectionType.MenuMainToteLink -> stringResource(R.string.tac_menu_tote_co_uk)
        is SectionType.MenuMainToteVirtuals -> stringResource(R.string.tac_menu_tote_virtuals)
        is SectionType.MenuMainTenToFollow -> stringResource(R.string.tac_menu_tote_ten_to_follow)
        is SectionType.MenuMainToteGames -> stringResource(R.string.tac_menu_tote_games)

        SectionType.MenuMainHelp -> stringResource(R.string.tac_menu_help)
        SectionType.MenuMainLiveChat -> stringResource(R.string.tac_live_chat)
        is SectionType.MenuMainResponsibleGambling -> stringResource(R.string.tac_menu_responsible_gambling)
        is SectionType.MenuMainFAQS -> stringResource(R.string.tac_menu_faqs)
        is SectionType.MenuMainContactUs -> stringResource(R.string.tac_menu_contact_us)

        is SectionType.MenuMainLegal -> stringResource(R.string.tac_menu_legal)
        is SectionType.MenuMainTermsAndConditions -> stringResource(R.string.tac_menu_terms_amp_conditions)
        is SectionType.MenuMainPrivacyAndCookiesPolicy -> stringResource(R.string.tac_menu_privacy_amp_cookies_policy)
        is SectionType.MenuMainBettingTermsAndRules -> stringResource(R.string.tac_menu_betting_terms_amp_rules)
        is SectionType.MenuMainComplaintsAndDisputes -> stringResource(R.string.tac_menu_complaints_amp_disputes)
        is SectionType.MenuMainSegregationOfFunds -> stringResource(R.string.tac_menu_segregation_of_funds)
        is SectionType.MenuMainGamesFairness -> stringResource(R.string.tac_menu_games_fairness)
        else -> throw IllegalStateException("Unsupported type: $this")
    }
}

/**
 * The first matching branch wins. External-site items get their own arrow drawable,
 * `MenuMainLoginTouchID` gets no ending icon, and every other type gets the default arrow.
 */
@Composable
fun SectionType.endingIconId(): Int? {
    return when (this) {
        is SectionType.MenuExternalSiteItem -> R.drawable.tac_menu_ic_arrow_right_red
        is SectionType.MenuMainLoginTouchID -> null
        else -> R.drawable.tac_ic_menu_arrow_right_red
    }
}

/**
 * Only `MenuMainToteLink` has a subtitle, so among rows built by `menuSections` it is the only one
 * drawn at 60dp.
 */
@Composable
fun SectionType.subtitle(): String? {
    return when (this) {
        is SectionType.MenuMainToteLink -> stringResource(R.string.tac_menu_tote_hint)
        else -> null
    }
}

/**
 * Only `MenuMainToteLink` gets a leading icon; for every other type the row skips both the icon
 * circle and the gap after it.
 */
@Composable
fun SectionType.leadingIconId(): Int? {
    return when (this) {
        is SectionType.MenuMainToteLink -> R.drawable.tac_ic_menu_tote_logo
        else -> null
    }
}

/**
 * This text is appended after the label and subtitle in the row's accessibility description. It is
 * null, and so contributes an empty string, for every type except external-site items and
 * `OverviewStandard`.
 */
@Composable
fun SectionType.actionDescription(): String? {
    return when (this) {
        is SectionType.MenuExternalSiteItem -> stringResource(R.string.accessibility_external_link)
        is SectionType.OverviewStandard -> stringResource(R.string.accessibility_account_overview_standard_div)
        else -> null
    }
}
