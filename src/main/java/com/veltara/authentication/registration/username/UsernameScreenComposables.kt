package com.veltara.authentication.registration.username

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R

@Composable
private fun H4Question() {
    Text(
        text = stringResource(R.string.taa_username_screen_create_your_username),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h4,
    )
}

@Composable
private fun H5Explanation() {
    // Body text uses the default typography, unlike the h4 heading above; both use onBackground
    // for contrast.
    Text(
        text = stringResource(R.string.taa_username_screen_youll_need_username),
        color = MaterialTheme.colors.onBackground,
    )
}
