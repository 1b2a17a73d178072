/*
 * Registers the password screen with the storybook under a group, rendering each sample from
 * PasswordPreviewProvider through PasswordContent.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import com.veltara.authentication.registration.password.PasswordContent
import com.veltara.authentication.tools.AutoFocusTextField
import com.veltara.authentication.tools.LocalAutoFocusTextField
import com.veltara.storybook.StorybookParameterComponent

internal class PasswordStorybookComponent : StorybookParameterComponent<PasswordPreviewData>() {
  override val group: String = "Registration/Password"
  override val previewProvider: PasswordPreviewProvider = PasswordPreviewProvider()

  @Composable
  override fun Preview(data: Pair<String, PasswordPreviewData>) {
    // Providing AutoFocusTextField(false) here replaces whatever LocalAutoFocusTextField would
    // otherwise supply, for this subtree only.
    CompositionLocalProvider(LocalAutoFocusTextField provides AutoFocusTextField(false)) {
      // Arguments are positional, so their order must match PasswordContent's parameters; each
      // value is wrapped in a new mutable state and every lambda is empty, so the preview shows a
      // fixed snapshot.
      PasswordContent(
        mutableStateOf(data.second.state),
        mutableStateOf(data.second.passwordState),
        mutableStateOf(data.second.password),
        {}, mutableStateOf(data.second.visible), {}, {}
      )
    }
  }
}
