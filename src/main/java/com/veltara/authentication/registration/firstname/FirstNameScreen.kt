package com.veltara.authentication.registration.firstname

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R

// Title content of the first name screen
internal val firstNameTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.taa_first_name_screen_whats_your_name),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h4,
    )
}
