/*
 * Two progress indicators. One is a full-screen overlay that dims what lies beneath and absorbs
 * input; the other is a small fixed-size spinner whose colour the caller may set.
 */
package com.veltara.authentication.uicompose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * Covers the screen with a spinner and swallows taps while a request runs.
 */
@Composable
fun LoadingOverlay() {
    // The clickable has no indication and an empty handler, so it takes taps without a ripple and
    // controls beneath cannot be pressed. The remembered interaction source survives
    // recomposition, and the test tag lets UI tests find the overlay.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background.copy(alpha = 0.6f))
            .clickable(remember { MutableInteractionSource() }, null) {}
            .testTag("LoadingOverlay"),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * The spinner shown inside a button while its request runs.
 */
@Composable
fun SmallProgressIndicator(color: Color = MaterialTheme.colors.primary) {
    // Fixed at 20 dp with a 2 dp stroke; NextButton passes onPrimary in place of the primary
    // default.
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = color, strokeWidth = 2.dp)
}
