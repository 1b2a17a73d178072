/*
 * Renders a stateless toggle row. The caller owns checked and must pass the value from
 * onCheckedChange back in, or the icon and label never switch.
 */
package com.veltara.authentication.uicompose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * Toggle button with icon and label which switches from the checked to the unchecked resources
 */
@Composable
fun LabelledIconToggle(
    checkedIcon: Painter,
    uncheckedIcon: Painter,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checkedLabel: String,
    uncheckedLabel: String
) {
    // Toggleable comes before padding, so the 16dp padding is part of the tap target. Tapping
    // anywhere in the row calls onCheckedChange with the opposite of checked.
    Row(
        modifier = Modifier.toggleable(
            value = checked,
            onValueChange = onCheckedChange
        ).padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility services rely on the label text
        // inside the toggleable row.
        Icon(
            painter = if (checked) checkedIcon else uncheckedIcon,
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = if (checked) checkedLabel else uncheckedLabel,
            color = MaterialTheme.colors.primary
        )
    }
}
