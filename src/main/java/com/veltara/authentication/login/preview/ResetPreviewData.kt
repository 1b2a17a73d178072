/*
 * Holds the username, email, selected ResetTab and ResetViewModel.State for one reset preview
 * scenario.
 */
package com.veltara.authentication.login.preview

import com.veltara.authentication.login.ResetTab
import com.veltara.authentication.login.viewmodels.ResetViewModel

data class ResetPreviewData(
    val username: String,
    val email: String,
    val tab: ResetTab,
    val state: ResetViewModel.State,
)
