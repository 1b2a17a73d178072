/*
 * Shows a centered full-page message: a fixed logo icon, a caller-supplied image, a title, a body
 * text, an optional caller slot and an optional full-width button, stacked top to bottom.
 * Maintenance lays out the column and delegates the button to MaintenanceButton, which only
 * forwards the label and click handler. The fillMaxHeight flag switches between a full-height
 * scrollable page and a column that wraps its content.
 */
package com.veltara.design

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit.Companion.Unspecified
import androidx.compose.ui.unit.dp

@Composable
fun Maintenance(
    fillMaxHeight: Boolean = true,
    image: Painter,
    title: String,
    body: String,
    paddingBottom: Dp = 80.dp,
    button: String? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable (() -> Unit)? = null
) {
    // Padding comes before the height and scroll modifiers, so the 16-step inset stays fixed
    // around the scrolling area rather than scrolling with it.
    Column(
        modifier = Modifier
            .padding(adaptive16)
            .then(
                when {
                    // When true, the column takes the full available height and becomes vertically
                    // scrollable; when false, no modifier is added and the column only wraps its
                    // children.
                    fillMaxHeight -> Modifier
                        .fillMaxHeight()
                        .verticalScroll(
                            rememberScrollState()
                        )

                    else -> Modifier
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(adaptive16))

        Icon(
            painter = painterResource(id = R.drawable.des_ic_placepot_logo),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(adaptive16))

        Image(
            painter = image,
            modifier = Modifier.size(60.dp, 90.dp),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(30.dp))

        // Unspecified color, size, line height and spacing let the values from the h4 style apply.
        Text(
            text = title,
            color = Color.Unspecified,
            style = MaterialTheme.typography.h4,
            fontSize = Unspecified,
            lineHeight = Unspecified,
            letterSpacing = Unspecified,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(30.dp))

        Text(
            text = body,
            color = Color.Unspecified,
            style = MaterialTheme.typography.h6,
            fontSize = Unspecified,
            lineHeight = Unspecified,
            letterSpacing = Unspecified,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(40.dp))

        // Caller content goes between the body text and the button; when null, nothing is drawn
        // here.
        content?.invoke()

        // The weighted spacer is added only in the full-height case.
        if (fillMaxHeight) {
            Spacer(modifier = Modifier.weight(1f))
        }

        // The button shows only when both label and handler are given; if either is null, the
        // button and the paddingBottom gap are both omitted.
        if (button != null && onClick != null) {
            Spacer(modifier = Modifier.height(8.dp))

            MaintenanceButton(button, onClick)

            Spacer(modifier = Modifier.height(paddingBottom))
        }
    }
}

@Composable
private fun MaintenanceButton(title: String, onClick: () -> Unit) {
    // The button stretches to the column's width, inside the outer padding.
    Button(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
    ) {
        Text(
            text = title,
            color = Color.Unspecified,
            style = MaterialTheme.typography.subtitle1,
            fontSize = Unspecified,
            lineHeight = Unspecified,
            letterSpacing = Unspecified
        )
    }
}
