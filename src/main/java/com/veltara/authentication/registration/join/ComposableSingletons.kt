/*
 * Keeps a composable lambda inside nested singleton objects, so the close-icon content is created
 * once and can be passed around without being rebuilt.
 */
package com.veltara.authentication.registration.join

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veltara.authentication.R

object ComposableSingletons {
  object TermsAndConditionsScreenKt {
    /**
     * The description string gives screen readers a label for the icon, and the tint follows the
     * theme's primary color.
     */
    internal val lambda1: @Composable () -> Unit = {
      val description =
          stringResource(id = R.string.taa_accessibility_close_button)
      val colors = MaterialTheme.colors
      Icon(painterResource(id = R.drawable.taa_ic_close), description,
          tint = colors.primary,)
    }
  }
}
