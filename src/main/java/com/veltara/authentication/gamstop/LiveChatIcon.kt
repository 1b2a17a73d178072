/*
 * Draws the live chat drawable at the caller's size and placement. A null contentDescription
 * leaves it unannounced by accessibility services.
 */
package com.veltara.authentication.gamstop

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.veltara.authentication.R

@Composable
internal fun LiveChatIcon(modifier: Modifier) {
    Icon(painter = painterResource(R.drawable.taa_ic_live_chat), contentDescription = null, modifier = modifier)
}
