package com.veltara.authentication.registration

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R

/**
 * Kept as a lambda, not a value: painter, description and tint resolve only when it runs inside
 * composition, so they follow the current theme and locale.
 */
internal val backButtonIcon: (@Composable () -> Unit) = {
    Icon(
        painter = painterResource(id = R.drawable.taa_ic_arrow_left),
        contentDescription = stringResource(R.string.taa_accessibility_back_button),
        tint = MaterialTheme.colors.primary
    )
}

internal val closeButtonIcon: (@Composable () -> Unit) = {
    Icon(
        painter = painterResource(id = R.drawable.taa_ic_close),
        contentDescription = stringResource(R.string.taa_accessibility_close_button),
        tint = MaterialTheme.colors.primary
    )
}
