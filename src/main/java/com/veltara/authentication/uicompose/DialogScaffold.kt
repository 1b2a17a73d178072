/*
 * Lays out a card-style dialog in Compose. A header row holds an optional close icon and the
 * title, followed by a thin divider and a padded body. The body stacks an optional subtitle, the
 * message, caller-supplied item composables separated by dividers, an optional caption, the
 * caller's button row, an optional error and an optional footer. Each optional section is left out
 * entirely when its argument is null. LineItem gives a label/value row suited to the items list,
 * and the preview fills every slot.
 */
package com.veltara.authentication.uicompose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Sections always appear in the fixed order of the body column, whatever order the arguments are
 * passed in.
 */
@Composable
fun DialogScaffold(
    modifier: Modifier = Modifier,
    title: String,
    close: (() -> Unit)? = null,
    subtitle: String? = null,
    message: String,
    items: List<@Composable () -> Unit>? = null,
    opening: String? = null,
    button: @Composable RowScope.() -> Unit,
    error: String? = null,
    footer: @Composable (ColumnScope.() -> Unit)? = null
) {
    Card(
        modifier = modifier
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // When no close callback is given, a 16dp spacer keeps the title inset from the
                // card's left edge instead of the icon button.
                if (close != null) {
                    IconButton(onClick = close) { Icon(Icons.Filled.Close, "") }
                } else {
                    Spacer(Modifier.width(16.dp))
                }
                // There is no start padding because the icon button or the spacer before it
                // already supplies the left gap.
                Text(
                    modifier = Modifier.padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
                    text = title,
                    style = MaterialTheme.typography.h5,
                )
            }
            Divider()
            Column(Modifier.padding(16.dp)) {
                subtitle?.let {
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.h5,
                    )
                    Spacer(Modifier.height(8.dp))
                }
                Text(
                    text = message,
                    style = MaterialTheme.typography.subtitle2,
                )
                Spacer(Modifier.height(16.dp))
                // A divider goes above every item, and the let below adds one closing divider, so
                // three items draw four dividers.
                items?.forEach {
                    Divider()
                    it()
                }
                // This runs for any non-null list, so an empty list still draws a single divider
                // with nothing above it.
                items?.let {
                    Divider()
                }
                opening?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.caption,
                    )
                }
                Spacer(Modifier.height(24.dp))
                // The button lambda is invoked with this Row as its receiver, so callers can use
                // RowScope modifiers such as weight. Top alignment lines up buttons of different
                // heights at their tops.
                Row(verticalAlignment = Alignment.Top) {
                    button.invoke(this)
                }
                // The error text sits below the buttons in the theme's error color.
                error?.let {
                    Text(
                        text = it,
                        color = MaterialTheme.colors.error
                    )
                }
                // The 16dp gap is added only together with a footer, so a dialog without one ends
                // directly after the buttons or the error.
                footer?.let {
                    Spacer(Modifier.height(16.dp))
                    it.invoke(this)
                }
            }
        }
    }
}

/**
 * Draws a full-width 1dp line in onBackground at 20% alpha, used between header, body and items.
 */
@Composable
private fun Divider() {
    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.onBackground.copy(alpha = .2F))
            .height(1.dp)
            .fillMaxWidth()
    )
}

/**
 * Shows a prefix in onBackground and its value in the primary color, separated by 8dp and
 * vertically centered.
 */
@Composable
fun LineItem(
    modifier: Modifier = Modifier,
    prefix: String,
    content: String,
) {
    Row(
        modifier
            .padding(vertical = 4.dp, horizontal = 0.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = prefix,
            style = MaterialTheme.typography.subtitle2,
            color = MaterialTheme.colors.onBackground,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = content,
            style = MaterialTheme.typography.subtitle2,
            color = MaterialTheme.colors.primary,
        )
    }
}

/**
 * Renders the scaffold with every optional slot filled, including three line items, so all the
 * sections and dividers are visible together.
 */
@Preview
@Composable
private fun PreviewDialogScaffold() {
    DialogScaffold(
        title = "Self exclusion period",
        close = {},
        subtitle = "We have cancelled your request to reopen your account.",
        message = "You will need to contact customer care if you wish to reopen in further.",
        items = listOf(
            { LineItem(prefix = "Date:", content = "DD/MM/YYYY") },
            { LineItem(prefix = "End time:", content = "DD/MM/YYYY") },
            { LineItem(prefix = "Reference:", content = "4005XYZ") },
        ),
        opening = "Opening hours 8am to 10pm",
        button = { Button(onClick = {}) { Text(text = "Close") } },
        footer = {
            Text(
                text = "By clicking Lift Exclusion you agree to our Terms and conditions and self exclusion period information disclaimer.",
                style = MaterialTheme.typography.caption,
                color = MaterialTheme.colors.onBackground.copy(alpha = .7F),
            )
        }
    )
}
