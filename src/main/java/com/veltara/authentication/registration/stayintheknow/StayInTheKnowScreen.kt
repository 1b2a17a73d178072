package com.veltara.authentication.registration.stayintheknow

import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun StayInTheKnowScreenKt() {
    Button(
        onClick = {},
    ) {
        Text(
            text = stringResource(id = R.string.taa_stay_continue),
            style = MaterialTheme.typography.body1,
        )
    }
}
