package com.veltara.authentication.registration.address

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.focus.FocusManager

/**
 * Helper class to clear the current focus from the address input when back is clicked
 */
internal class AddressLookUpBackCallback(
    private val focusManager: FocusManager
) : OnBackPressedCallback(false) {
    /**
     * This starts disabled. While enabled, a back press only clears focus and is consumed instead
     * of navigating back.
     */
    override fun handleOnBackPressed() {
        focusManager.clearFocus()
    }
}
