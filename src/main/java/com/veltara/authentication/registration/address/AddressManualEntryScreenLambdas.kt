/*
 * Supplies the text content for the continue button on the manual address entry screen, read from
 * a string resource.
 */
package com.veltara.authentication.registration.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R

val addressManualEntryContinueButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.taa_address_continue))
}
