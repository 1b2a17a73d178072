/*
 * Supplies named sample inputs for previewing the password registration screen: each entry pairs a
 * label with a PasswordPreviewData holding the text, visibility flag and strength result to
 * render, so previews show fixed states without running any validation.
 */
package com.veltara.authentication.registration.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.veltara.authentication.registration.password.PasswordViewModel

internal class PasswordPreviewProvider : PreviewParameterProvider<Pair<String, PasswordPreviewData>> {
  /**
   * Entries are built eagerly into a list and exposed as a sequence in this order. In the three
   * single-rule cases exactly one Weak flag is false, in a different position each time. Only
   * NextWithInvalid sets state; the rest take PasswordPreviewData's default.
   */
  override val values: Sequence<Pair<String, PasswordPreviewData>> = listOf(
    "Default" to PasswordPreviewData(
      password = "",
      visible = false,
      passwordState = PasswordViewModel.PasswordState.Weak()
    ),
    "NoNumber" to PasswordPreviewData(
      password = "PodjdjdjD",
      visible = true,
      passwordState = PasswordViewModel.PasswordState.Weak(true, false, true)
    ),
    "TooShort" to PasswordPreviewData(
      password = "Pd5",
      visible = true,
      passwordState = PasswordViewModel.PasswordState.Weak(false, true, true)
    ),
    "NoUpperCase" to PasswordPreviewData(
      password = "adsklfjh73",
      visible = true,
      passwordState = PasswordViewModel.PasswordState.Weak(true, true, false)
    ),
    "ValidAndVisible" to PasswordPreviewData(
      password = "AsfG54KGll",
      visible = true,
      passwordState = PasswordViewModel.PasswordState.Strong
    ),
    "ValidAndInvisible" to PasswordPreviewData(
      password = "AsfG54KGll",
      visible = false,
      passwordState = PasswordViewModel.PasswordState.Strong
    ),
    "NextWithInvalid" to PasswordPreviewData(
      password = "AsfG54KGll",
      visible = false,
      state = PasswordViewModel.State.Invalid,
      passwordState = PasswordViewModel.PasswordState.Weak(true, false, false)
    )
  ).asSequence()
}
