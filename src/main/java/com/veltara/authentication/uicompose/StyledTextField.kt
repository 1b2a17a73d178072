/*
 * Renders a single-line text field on a transparent background with a half-alpha label, and can
 * link it to Compose autofill and focus it once on entry. When an autofill type is given, the
 * front of the modifier chain keeps an AutofillNode in the shared AutofillTree at the field's
 * window bounds. As focus comes and goes, that modifier asks the Autofill service to show or
 * cancel suggestions. Filled values reach the caller through the same onValueChange that typing
 * uses. Autofocus needs both the caller's flag and the LocalAutoFocusTextField setting.
 */
package com.veltara.authentication.uicompose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillTree
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.text.input.VisualTransformation

import com.veltara.authentication.tools.LocalAutoFocusTextField

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun StyledTextField(
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    value: String,
    onValueChange: (String) -> Unit,
    keyboardActions: KeyboardActions = KeyboardActions(),
    label: String,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isErrorValue: Boolean = false,
    autoFocus: Boolean = false,
    autofillType: AutofillType? = null,
    content: (@Composable () -> Unit)? = null
) {
    // With no autofill type, no node is registered and a plain Modifier is used. The modifier is
    // kept across recompositions, so the node it registers is the one it replaces on relayout.
    val autofillTree = LocalAutofillTree.current
    val autofill = LocalAutofill.current
    // The remember keys include onValueChange, so a caller passing a new lambda on each
    // recomposition gets a rebuilt modifier whose captured node starts out null.
    val autoFillModifier = if (autofillType != null) remember(autofillTree, autofill, autofillType, onValueChange) {
        Modifier.autoFill(autofillTree, autofill, autofillType, onValueChange)
    } else Modifier


    // The theme's onBackground color is applied to the inherited text style, so typed text shares
    // the label's hue while the label shows it at half alpha.
    ProvideTextStyle(
        LocalTextStyle.current.copy(
            color = MaterialTheme.colors.onBackground
        )
    ) {
        val focusRequester = FocusRequester()
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = autoFillModifier.then(modifier).focusRequester(focusRequester),
            label = {
                Text(label, color = MaterialTheme.colors.onBackground.copy(alpha = 0.5f))
            },
            singleLine = true,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            trailingIcon = content,
            isError = isErrorValue,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
            )
        )

        if (LocalAutoFocusTextField.current.supportsAutoFocus && autoFocus) {
            // With a constant key the effect starts once when this branch enters composition and
            // does not restart on recomposition.
            LaunchedEffect(key1 = "StyledTextFieldKey") {
                focusRequester.requestFocus()
            }
        }
    }

}

@OptIn(ExperimentalComposeUiApi::class)
private fun Modifier.autoFill(
    autofillTree: AutofillTree,
    autofill: Autofill?,
    autofillType: AutofillType,
    onValueChange: (String) -> Unit
): Modifier {

    // This captured variable is shared by the focus callback and the positioning hook, and stays
    // null until the first layout, so focus changes before then do nothing.
    var autoFillNode: AutofillNode? = null
    return Modifier.onFocusChanged { focus ->
        autoFillNode?.also {
            // A null autofill skips both the request on gaining focus and the cancel on losing it.
            if (focus.isFocused) autofill?.requestAutofillForNode(it) else autofill?.cancelAutofillForNode(
                it
            )
        }
    }.then(object : OnGloballyPositionedModifier {
        override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
            // Removing by id before adding leaves only one node from this modifier in the tree, so
            // after three layouts only the third is present.
            autoFillNode?.let { autofillTree.children.remove(it.id) }
            autoFillNode = AutofillNode(
                autofillTypes = listOf(autofillType),
                boundingBox = coordinates.boundsInWindow(),
                onFill = onValueChange
            )
            // Every layout pass replaces the field's node with one at its current window bounds,
            // so the autofill popup lines up with where the field now sits.
            autofillTree += autoFillNode!!
        }
    })
}
