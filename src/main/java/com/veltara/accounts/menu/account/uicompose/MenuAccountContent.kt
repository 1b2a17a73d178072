/*
 * Builds the account menu screen in Compose as a lazy list filled from MenuAccountViewData, with
 * the customer care dialog composed beside it. MenuAccountContent wraps the list and passes the
 * callbacks down. menuAccountContentItems emits rows in a fixed order: user details, the overview
 * sections, the limits with their help link, then the menu sections. Private row composables draw
 * single entries, and each overview row merges its label and value into one spoken description.
 * User actions leave only through the passed lambdas: onSelect for section choices, showDialog
 * from the limits help link, and the callbacks handed to the dialog.
 */
package com.veltara.accounts.menu.account.uicompose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.veltara.accounts.R
import com.veltara.accounts.menu.account.MenuAccountViewData
import com.veltara.accounts.menu.account.MenuAccountViewModel
import com.veltara.accounts.menu.account.UserDetailsSection
import com.veltara.accounts.menu.account.compose_resources.standardPadding
import com.veltara.accounts.menu.account.previews.MenuAccountContentComponent
import com.veltara.accounts.menu.account.previews.MenuAccountSectionsComponent
import com.veltara.accounts.menu.uicompose.Divider
import com.veltara.accounts.menu.uicompose.SectionType
import com.veltara.accounts.menu.uicompose.actionDescription
import com.veltara.accounts.menu.uicompose.displayString
import com.veltara.accounts.menu.uicompose.menuSections
import com.veltara.design.fadedSurface
import com.veltara.design.green
import com.veltara.design.surfaceElevation

import java.util.Locale

/**
 * Screen entry point: the list reports selections and dialog requests upward, while the dialog
 * gets the hide, chat, call and email callbacks plus the view model state.
 */
@Composable
fun MenuAccountContent(
    menuAccountViewData: MenuAccountViewData,
    state: State<MenuAccountViewModel.State>,
    hideDialog: () -> Unit,
    showDialog: () -> Unit,
    openLiveChat: () -> Unit,
    callNumber: (String) -> Unit,
    openEmail: (String) -> Unit,
    onSelect: (SectionType) -> Unit
) {
    Surface {
        LazyColumn(
            modifier = Modifier.background(color = MaterialTheme.colors.fadedSurface)
        ) {
            menuAccountContentItems(menuAccountViewData, onSelect, showDialog)
        }
    }
    // Called outside the LazyColumn, so the dialog is composed on every recomposition of this
    // screen rather than only when a list item is on screen.
    CustomerCareDialog(hideDialog, openLiveChat, callNumber, openEmail, state)
}

/**
 * The account list: user details, the overview sections, the limits (null slots skipped) with the
 * customer care link, then the menu sections.
 */
internal fun LazyListScope.menuAccountContentItems(
    viewData: MenuAccountViewData,
    onSelect: (SectionType) -> Unit,
    showDialog: () -> Unit
) {
    item { UserDetailsSection(viewData.userDetailsSection) }
    viewData.overviewSections.forEach { section ->
        item { OverviewHeading(section.sectionType?.displayString(), section.totePlus) }
        items(section.items) {
            val label = it.sectionType.displayString()
            // When a type has no action description, the label is passed twice;
            // overviewItemSemantics removes that duplicate before speaking.
            OverviewItem(label, it.sectionType.actionDescription() ?: label, it.value, it.highlightedValue, it.underlined)
        }
    }
    // Null limit slots are dropped first, so if every slot is null, neither the limits heading nor
    // the help link appears.
    val limits = viewData.yourLimitsSection.filterNotNull()
    if (limits.isNotEmpty()) {
        item { YourLimitsHeading() }
        items(limits) { limit ->
            when (val type = limit.sectionType) {
                is SectionType.YourLimitsSelfSetDetails -> YourLimitsItem(
                    label = stringResource(
                        R.string.tac_account_limits_self_set,
                        stringResource(type.limitNameId),
                        type.depositLimitAmountFormatted,
                        formatFrequency(type.currentLimitFrequency) ?: type.currentLimitFrequency,
                        type.depositLimitResetDateTimeFormatted
                    ),
                    value = limit.value
                )
                else -> YourLimitsItem(
                    label = stringResource(R.string.tac_account_limits_imposed_label),
                    value = limit.value,
                    isImposedLimit = true,
                    showWarning = limit.showWarning == true,
                    warningLabel = stringResource(R.string.tac_account_limits_warning_label)
                )
            }
        }
        // The help link is the last limits row and is only emitted when at least one limit exists;
        // tapping it calls showDialog.
        item { YourLimitsHelpLink(showDialog) }
    }
    // Menu sections are appended whether or not any limits were shown.
    menuSections(viewData.menuSections, onSelect)
}

// One spoken line per overview row: its description, then its value.
private fun SemanticsPropertyReceiver.overviewItemSemantics(labelContentDescription: String, label: String, value: String) {
    // distinct() drops repeats, so label "Balance", description "Balance" and value "10.00" are
    // read as "Balance, 10.00".
    contentDescription = listOf(label, labelContentDescription, value).distinct().joinToString(", ")
}

/**
 * A Row whose children are laid out from the end: the row runs in the opposite layout direction,
 * the children in the current one.
 */
@Composable
internal fun ReverseRow(
    verticalAlignment: Alignment.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // The caller's direction is captured before it is overridden, so the children can be given it
    // back.
    val direction = LocalLayoutDirection.current
    val reversed = if (direction == LayoutDirection.Ltr) LayoutDirection.Rtl else LayoutDirection.Ltr
    // On a left-to-right screen the Row itself runs right to left, so Arrangement.Start places the
    // first child at the right edge.
    CompositionLocalProvider(LocalLayoutDirection provides reversed) {
        Row(modifier, horizontalArrangement, verticalAlignment) {
            // Restoring the original direction inside keeps text and nested layouts in each child
            // reading the normal way.
            CompositionLocalProvider(LocalLayoutDirection provides direction) { content() }
        }
    }
}

/**
 * Header card with a round initials badge followed by the first-name greeting and the username.
 */
@Composable
private fun UserDetailsSection(section: UserDetailsSection) {
    Surface(
        elevation = MaterialTheme.colors.surfaceElevation
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(standardPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clearAndSetSemantics with an empty block hides the initials from accessibility
            // services, so only the name and username are read.
            Box(
                modifier = Modifier
                    .size(50.dp)
                    .background(
                        color = MaterialTheme.colors.primary,
                        shape = CircleShape
                    ).clearAndSetSemantics { },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = section.initials,
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.h5
                )
            }
            Column(
                modifier = Modifier.padding(
                    start = standardPadding,
                    end = standardPadding
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.tac_account_overview_first_name, section.firstName),
                    style = MaterialTheme.typography.subtitle1
                )
                // stringResource is composable and cannot run inside the non-composable semantics
                // block, so the description is resolved here first.
                val usernameDescription = stringResource(R.string.accessibility_account_overview_username, section.username)
                // The visible "@username" text is replaced for screen readers by the
                // resource-based description.
                Text(
                    text = "@${section.username}",
                    modifier = Modifier.semantics { contentDescription = usernameDescription },
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Section heading row; the text and the badge are each optional.
 */
@Composable
private fun OverviewHeading(
    heading: String?,
    totePlus: Boolean
) {
    Surface(
        elevation = MaterialTheme.colors.surfaceElevation
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed spacer gives the start inset instead of row padding, so the badge follows
            // the text directly.
            Spacer(modifier = Modifier.width(standardPadding))
            heading?.let {
                Text(
                    text = it,
                    textAlign = TextAlign.Left,
                    style = MaterialTheme.typography.subtitle1
                )
            }
            if (totePlus) {
                // A null contentDescription marks the badge as decorative, so screen readers skip
                // it.
                Image(
                    painter = painterResource(id = R.drawable.tac_toteplus),
                    contentDescription = null,
                    modifier = Modifier.height(20.dp)
                )
            }
        }
    }
}

/**
 * One label and value row, optionally underlined; the value can be tinted to stand out.
 */
@Composable
private fun OverviewItem(
    label: String,
    labelContentDescription: String,
    value: String,
    highlightedValue: Boolean,
    underlined: Boolean = true
) {
    // Highlighted values use the theme's green; all others use the normal onBackground colour.
    val valueTextColour = if (highlightedValue) MaterialTheme.colors.green else MaterialTheme.colors.onBackground
    Surface(
        elevation = MaterialTheme.colors.surfaceElevation
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 5.dp)
                .semantics(mergeDescendants = true) {
                    overviewItemSemantics(
                        labelContentDescription, label, value
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Spacer(modifier = Modifier.width(standardPadding))
                Text(
                    text = label,
                    textAlign = TextAlign.Left,
                    style = MaterialTheme.typography.body1
                )
                // The value fills the remaining width and is right-aligned, so it sits against the
                // far edge. TextAlign.Right is absolute, so this does not flip for right-to-left
                // layouts.
                Text(
                    text = value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = standardPadding,
                            vertical = 0.dp
                        ),
                    color = valueTextColour,
                    textAlign = TextAlign.Right,
                    style = MaterialTheme.typography.subtitle1
                )
            }
            // The divider is drawn inside the same surface and column, below the row, and uses the
            // same horizontal inset as the text.
            if (underlined) Divider(height = 1.dp, horizontalPadding = standardPadding)
        }
    }
}

// Maps a frequency label to the unit of time it repeats over, or null if it is not recognised.
private fun formatFrequency(frequency: String) = when (frequency.lowercase(Locale.UK)) {
    "daily", "1 day", "1 days" -> "day"
    "weekly", "1 week", "1 weeks" -> "week"
    "monthly", "1 month", "1 months" -> "month"
    else -> null
}

/**
 * Preview of the full account screen, rendered by MenuAccountContentComponent.
 */
@Preview
@Composable
fun PreviewMenuAccountContent() {
    MenuAccountContentComponent().Preview()
}

/**
 * Preview of only the menu sections, rendered by MenuAccountSectionsComponent.
 */
@Preview
@Composable
fun PreviewMenuSections() {
    MenuAccountSectionsComponent().Preview()
}
