package com.veltara.authentication.registration.phonenumber

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltara.authentication.R

/**
 * Each screen piece is a zero-argument composable lambda, so it can be handed directly to a slot
 * parameter or invoked inside another composable.
 */
private val Question = @Composable {
    Text(
        text = stringResource(R.string.taa_phone_number_screen_question),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h4
    )
}

/**
 * Tinted with the theme's error colour and inset 10dp from the start edge.
 */
private val InvalidPhoneNumberWarning = @Composable {
    Text(
        text = stringResource(R.string.taa_phone_number_screen_error),
        modifier = Modifier.padding(start = 10.dp),
        color = MaterialTheme.colors.error,
        style = MaterialTheme.typography.body2,
    )
}

private val Message = @Composable {
    Text(
        text = stringResource(R.string.taa_phone_number_screen_message),
        color = MaterialTheme.colors.onBackground
    )
}
