/*
 * Builds a card-shaped dialog layout in Jetpack Compose: a header row with an optional close
 * button and a title, a full-width divider, then a padded body in which each optional section
 * appears only when its argument is non-null. DialogLineItem gives a prefix-and-value row that
 * fits the items list, and the private Divider draws the thin rule between sections. The preview
 * fills every slot at once. Size and placement come only from the modifier the caller passes to
 * the outer Card.
 */
package com.veltara.design

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
 * Body sections always stack in the same order: subtitle, message, items, opening text, button
 * row, error, footer. A null argument removes its section and the spacing tied to it.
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
    button: (@Composable RowScope.() -> Unit)? = null,
    error: String? = null,
    footer: (@Composable ColumnScope.() -> Unit)? = null,
) {
    Card(
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The title has no start padding, so its left inset comes from either the close
                // button or the 16dp spacer.
                if (close != null) {
                    IconButton(onClick = close) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                } else {
                    Spacer(Modifier.width(16.dp))
                }
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                    style = MaterialTheme.typography.h5,
                )
            }

            // This divider sits outside the padded body column, so it spans the full card width,
            // edge to edge.
            Divider()

            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (subtitle != null) {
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
                // This 16dp gap follows the message even when no other section comes after it.
                Spacer(Modifier.height(16.dp))

                // One divider goes above the first item and one after each item, so three items
                // draw four dividers. An empty but non-null list still draws a single divider.
                if (items != null) {
                    Divider()

                    items.forEach { item ->
                        item()
                        Divider()
                    }
                }

                if (opening != null) {
                    Text(
                        text = opening,
                        style = MaterialTheme.typography.caption,
                    )
                }

                // The 24dp gap is added only with the button row. The lambda runs in RowScope, so
                // several buttons passed in it sit side by side.
                if (button != null) {
                    Spacer(Modifier.height(24.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        button()
                    }
                }

                // The error text shows below the button row with no spacer, in the theme's error
                // colour.
                if (error != null) {
                    Text(
                        text = error,
                        color = MaterialTheme.colors.error,
                    )
                }

                // The footer runs in the body ColumnScope, so its children stack vertically after
                // a 16dp gap.
                if (footer != null) {
                    Spacer(Modifier.height(16.dp))
                    footer()
                }
            }
        }
    }
}

@Composable
fun DialogLineItem(modifier: Modifier = Modifier, prefix: String, content: String) {
    // The padding is applied before fillMaxWidth, so the 4dp vertical padding lies inside the
    // full-width row.
    Row(
        modifier = modifier
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = prefix,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.subtitle2,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Only the value uses the primary colour, which sets it apart from the onBackground
        // prefix.
        Text(
            text = content,
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.subtitle2,
        )
    }
}

@Composable
private fun Divider() {
    // The Box has no content, so the 1dp height and full width set its size. Its colour is
    // onBackground at 20% alpha, so it follows light and dark themes.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.onBackground.copy(alpha = 0.2f))
            .height(1.dp)
            .fillMaxWidth(),
    )
}

/**
 * Fills every optional slot so the whole layout can be checked in the IDE preview.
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
            { DialogLineItem(prefix = "Item", content = "One") },
            { DialogLineItem(prefix = "Item", content = "Two") },
            { DialogLineItem(prefix = "Item", content = "Three") },
        ),
        opening = "Opening hours 8am to 10pm",
        button = {
            Button(onClick = {}) {
                Text(text = "Button")
            }
        },
        footer = {
            Text(text = "Footer")
        },
    )
}
