/*
 * Publishes the self-excluded content to the storybook under the Compliance group, so it can be
 * viewed on its own.
 */
package com.veltara.authentication.login.selfexclusion.preivew

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.veltara.authentication.login.selfexclusion.SelfExcludedContent
import com.veltara.storybook.StorybookComponent

class SelfExcludedStorybookComponent : StorybookComponent() {
  override val group = "Compliance"
  override val name = "SelfExcluded"

  @Composable
  override fun Preview() {
    // Empty lambdas make call and dismiss do nothing, so the preview has no side effects.
    Box(modifier = Modifier.padding(32.dp)) { SelfExcludedContent(call = {}, dismiss = {}) }
  }
}
