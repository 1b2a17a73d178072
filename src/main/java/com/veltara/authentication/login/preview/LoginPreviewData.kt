/*
 * Holds the field values, toggles and LoginViewModel.State that one login preview scenario
 * renders.
 */
package com.veltara.authentication.login.preview

import com.veltara.authentication.login.viewmodels.LoginViewModel

data class LoginPreviewData(
    val username: String,
    val password: String,
    val saveUsername: Boolean,
    val passwordVisibility: Boolean,
    val state: LoginViewModel.State,
)
