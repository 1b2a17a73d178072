/*
 * Renders a dropdown selector: a text button showing the caller's content plus an arrow icon sets
 * the shared showMenu state to true, which expands a Material DropdownMenu listing each option's
 * text. Choosing an item or dismissing sets showMenu back to false, and choosing also passes that
 * option to optionSelected. For accessibility services the row's semantics stand in for the
 * button, and an accessibility click opens an AlertDialog with the same options, reporting through
 * the same callback.
 */
package com.veltara.authentication.uicompose

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.veltara.authentication.R

@Composable
fun <T> StyledDropDownMenu(
    accessibilityText: String,
    accessibilityTitle: String,
    modifier: Modifier = Modifier,
    fillMaxWidth: Boolean = false,
    optionsData: List<OptionsData<T>>,
    optionSelected: (selected: OptionsData<T>) -> Unit,
    showMenu: MutableState<Boolean>,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current

    // In TalkBack, clicking on the menu opens an accessible picker instead
    Row(
        modifier.semantics {
            contentDescription = accessibilityText
            onClick {
                accessiblePicker(context, accessibilityTitle, optionsData, optionSelected)
                // Returning true reports the accessibility click as handled.
                true
            }
        },
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // Its semantics are cleared so the row above is the only node accessibility services see
        // for this control.
        TextButton(
            onClick = { showMenu.value = true },
            modifier = Modifier.clearAndSetSemantics {},
        ) {
            content()
            // With fillMaxWidth, the weighted spacer pushes the arrow to the far end of the
            // button; otherwise there is a fixed 8dp gap.
            if (fillMaxWidth) Spacer(Modifier.weight(1f)) else Spacer(
                Modifier.width(
                    8.dp
                )
            )
            Icon(
                painterResource(id = R.drawable.taa_ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }
    }

    // The caller owns showMenu, so the caller can also open or close the menu.
    DropdownMenu(
        expanded = showMenu.value,
        onDismissRequest = { showMenu.value = false },
        offset = DpOffset.Zero
    ) {
        optionsData.forEach { option ->
            DropdownMenuItem(
                onClick = {
                    showMenu.value = false
                    optionSelected(option)
                }
            ) {
                Text(text = option.text)
            }
        }
    }
}

private fun <T> accessiblePicker(
    context: Context,
    title: String,
    optionsData: List<OptionsData<T>>,
    optionSelected: (selected: OptionsData<T>) -> Unit,
) {
    // Dialog rows keep list order, so tapping the third row gives which = 2 and selects
    // optionsData[2].
    val options = optionsData.map { it.text }.toTypedArray()
    // The negative button cancels the dialog without calling optionSelected.
    AlertDialog.Builder(context)
        .setTitle(title)
        .setItems(options) { dialog, which ->
            optionSelected(optionsData[which])
            dialog.dismiss()
        }
        .setNegativeButton(
            R.string.taa_accessibility_drop_down_cancel
        ) { dialog, _ -> dialog.cancel() }
        .show()
}
