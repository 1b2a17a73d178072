/*
 * Pairs an entered username with the view-model state shown for it in previews.
 */
package com.veltara.authentication.registration.preview

import com.veltara.authentication.registration.username.UsernameViewModel

data class UsernamePreviewData(val username: String, val state: UsernameViewModel.State)
