/*
 * Two full-screen Compose states, each on a Surface that fills the screen: a centred spinner, and
 * an error message with a retry button.
 */
package com.veltara.authenticatedwebview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Covers the page while the token or the page loads.
 */
@Composable
internal fun ProgressView() {
    Surface(modifier = Modifier.fillMaxSize()) {
        // The centring Box keeps the spinner in the middle of the full-size surface on any screen
        // size.
        Box(contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Shown when the page failed to load; retry loads the token and page again.
 */
@Composable
internal fun ErrorView(retry: () -> Unit) {
    Surface(modifier = Modifier.fillMaxSize()) {
        // The 16 dp padding and spacing keep the message and the button apart. The column sits at
        // the top-start of the surface, not in the centre.
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.awv_error_message), style = MaterialTheme.typography.h6)
            // The caller's lambda runs directly on click; this view holds no retry state of its
            // own.
            Button(onClick = retry) {
                Text(stringResource(R.string.awv_retry))
            }
        }
    }
}
