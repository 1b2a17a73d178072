package com.veltara.authentication.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Being an object, it is one shared instance, so every use gets the same lambda.
 */
internal object SaveUsernameCheckboxSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Sets no semantics, so the cleared node stays empty
    }
}
