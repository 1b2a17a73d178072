/*
 * Text content for the address look-up screen's buttons and messages, each read from a string
 * resource. The RowScope receiver lets a value be used as a Compose button's content.
 */
package com.veltara.authentication.registration.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R

val addressLookUpEnterManuallyButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.taa_address_enter_manually))
}

val addressLookUpLocationNotEnabledButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.taa_address_lookup_location_not_enabled_button))
}

/**
 * Takes no RowScope, so it can be placed outside a row.
 */
val addressLookUpLocationNotEnabledMessageLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.taa_address_lookup_location_not_enabled_message))
}

val addressLookUpErrorDialogMessageLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.taa_shared_error_dialog_message))
}

/**
 * Shows the same shared error message string as the lambda above.
 */
val addressLookUpErrorDialogMessageCopyLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.taa_shared_error_dialog_message))
}
