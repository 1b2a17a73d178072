/*
 * Holds one password preview case, where state defaults to Default, so a case need only give
 * password, visibility and passwordState.
 */
package com.veltara.authentication.registration.preview

import com.veltara.authentication.registration.password.PasswordViewModel

internal data class PasswordPreviewData(
    val password: String,
    val visible: Boolean,
    val state: PasswordViewModel.State = PasswordViewModel.State.Default,
    val passwordState: PasswordViewModel.PasswordState,
)
