/*
 * Small Compose pieces that the registration screens combine. Text helpers take their styles and
 * colours from the Material theme. The forward button swaps its arrow for the spinner from
 * LoadingOverlay.kt while loading. The Branding colours and the outline modifier use fixed values
 * that do not follow the theme.
 */
package com.veltara.authentication.uicompose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltara.authentication.R

/** The registration steps' forward button; it ignores taps while the step's request runs. */
@Composable
fun NextButton(next: () -> Unit, loading: Boolean = false) {
    // The check sits in the click handler, so the button stays enabled and looks the same while
    // loading, yet a repeated tap does not call next() again.
    Button(onClick = { if (!loading) next() }) {
        // onPrimary keeps the spinner visible against the button's primary fill.
        if (loading) SmallProgressIndicator(MaterialTheme.colors.onPrimary)
        else Icon(Icons.Default.ArrowForward, contentDescription = stringResource(R.string.taa_continue))
    }
}

@Composable
fun Title(text: String) {
    Text(text = text, style = MaterialTheme.typography.h4)
}

/**
 * Delegates to Title, so a change to Title's style changes this too.
 */
@Composable
fun AuthenticationTitle(title: String) = Title(title)

@Composable
fun AuthenticationDescription(description: String) {
    Text(text = description, style = MaterialTheme.typography.body1)
}

@Composable
fun Spacer16() {
    Spacer(modifier = Modifier.height(16.dp))
}

/** The retry notice shown after a request failed. */
@Composable
fun TryAgain() {
    Text(text = stringResource(R.string.taa_shared_error_dialog_message), color = MaterialTheme.colors.error)
}

@Composable
fun icon(@DrawableRes id: Int) {
    // The unspecified tint keeps the drawable's own colours, and the null description makes screen
    // readers skip the icon.
    Icon(painterResource(id), contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Unspecified)
}

@Composable
fun Banner(text: String, icon: @Composable () -> Unit, color: Color, modifier: Modifier = Modifier) {
    // icon is a slot, so callers may pass icon(id) or any other composable; the row centres it
    // vertically with the text.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        icon()
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = text, color = color)
    }
}

object Branding {
    val Shade0 = Color(0xFFFFFFFF)
    val Error = Color(0xFFC62828)
}

fun Modifier.roundedBorderOutline() = border(1.dp, Color(0x33000000), RoundedCornerShape(4.dp))
