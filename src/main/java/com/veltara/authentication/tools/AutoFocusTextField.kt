package com.veltara.authentication.tools

/**
 * Whether text fields may request focus automatically.
 */
data class AutoFocusTextField(val supportsAutoFocus: Boolean)
