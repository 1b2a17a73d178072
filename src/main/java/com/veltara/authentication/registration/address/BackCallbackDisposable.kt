package com.veltara.authentication.registration.address

import androidx.compose.runtime.DisposableEffectResult

/**
 * Disables the [AddressLookUpBackCallback] when the effect leaves the composition
 */
internal class BackCallbackDisposable(
    private val backCallback: AddressLookUpBackCallback
) : DisposableEffectResult {
    override fun dispose() {
        // Disabling keeps the callback registered but lets back presses reach the other handlers.
        backCallback.isEnabled = false
    }
}
