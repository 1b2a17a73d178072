/*
 * Draws a registration toolbar in Jetpack Compose, with a back button, a progress track, its
 * percentage label and a close button, laid out left to right. The caller passes progress as a
 * whole-number percentage along with two callbacks. The toolbar keeps no state of its own and
 * redraws from progress each time. The close button clears keyboard focus before it signals
 * cancellation. Two shared icon lambdas provide the buttons' contents.
 */
package com.veltara.authentication.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.veltara.authentication.R
import com.veltara.design.divider

/**
 * Reusable IconButton content, tinted with the theme's primary colour and labelled for screen
 * readers from a string resource.
 */
internal val backButtonIcon: (@Composable () -> Unit) = {
    Icon(
        painter = painterResource(id = R.drawable.taa_ic_arrow_left),
        contentDescription = stringResource(R.string.taa_accessibility_back_button),
        tint = MaterialTheme.colors.primary
    )
}

/**
 * Same pattern as the back icon, with the close drawable and its own accessibility label.
 */
internal val closeButtonIcon: (@Composable () -> Unit) = {
    Icon(
        painter = painterResource(id = R.drawable.taa_ic_close),
        contentDescription = stringResource(R.string.taa_accessibility_close_button),
        tint = MaterialTheme.colors.primary
    )
}

/**
 * Treats progress as a percentage: 40 fills 40% of the track and shows the label "40%".
 */
@Composable
@Suppress("LongMethod")
fun RegistrationToolBar(
    progress: Int,
    onRegistrationCancelled: () -> Unit,
    previous: () -> Unit
) {
    // The 4.dp elevation gives the bar a shadow over the content beneath it.
    Surface(elevation = 4.dp) {
        // Fixed 56.dp height with centred children; weight(1f) on the track makes it take all
        // width left over after the buttons and label.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back hands the click straight to previous, so it leaves focus alone, unlike close.
            IconButton(
                onClick = previous,
                content = backButtonIcon
            )

            // Progress track; the inner box fills it by the given percentage.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .weight(1f)
                    .background(MaterialTheme.colors.divider)
            ) {
                // Fill fraction uses float division, so 40 becomes 0.4f, where integer division
                // would give 0; the outer clip rounds the fill's ends too.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(progress / 100f)
                        .background(MaterialTheme.colors.primary)
                )
            }

            // Shows the raw integer followed by a percent sign.
            Text(
                text = "$progress%",
                modifier = Modifier.padding(horizontal = 8.dp),
                style = MaterialTheme.typography.subtitle2
            )

            // Read during composition, because the click lambda runs outside composition, where
            // CompositionLocals can't be read.
            val focusManager = LocalFocusManager.current
            // Clearing focus first drops focus from any focused field before
            // onRegistrationCancelled runs.
            IconButton(
                onClick = {
                    focusManager.clearFocus()
                    onRegistrationCancelled()
                },
                content = closeButtonIcon
            )
        }
    }
}

/**
 * Preview at 40 percent with no-op callbacks.
 */
@Composable
@Preview
private fun PreviewToolBar() {
    RegistrationToolBar(
        40, {}, {}
    )
}
