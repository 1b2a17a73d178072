/*
 * Holds one shared composable lambda that fills a row with the localized live-chat button label.
 */
package com.veltara.authentication.gamstop

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R

public object ComposableSingletonsGamStopScreenKt {
  /**
   * Kept as a single stored value, so every caller reuses one instance.
   */
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.taa_gamstop_live_chat_button))
  }
}
