/*
 * Holds one email preview sample: the typed input and the screen state to show with it.
 */
package com.veltara.authentication.registration.preview

import com.veltara.authentication.registration.email.EmailViewModel

data class EmailPreviewData(
    val emailInput: String,
    val state: EmailViewModel.State
)
