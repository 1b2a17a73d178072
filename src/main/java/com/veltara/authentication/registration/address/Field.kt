/*
 * Describes one editable address text field: its observed value, its update callback, its label
 * and input settings.
 */
package com.veltara.authentication.registration.address

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.KeyboardCapitalization

/**
 * By default, any non-empty value is valid, and each instance gets its own new FocusRequester.
 */
data class Field(
    val value: State<String>,
    val updateValue: (String) -> Unit,
    val label: String,
    val isValid: (String) -> Boolean = { it.isNotEmpty() },
    val capitalization: KeyboardCapitalization = KeyboardCapitalization.Words,
    val focusRequester: FocusRequester = FocusRequester(),
)
