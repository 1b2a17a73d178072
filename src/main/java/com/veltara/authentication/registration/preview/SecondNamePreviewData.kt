/*
 * Bundles one second-name preview case: the shown first name, the entered second name and the
 * state.
 */
package com.veltara.authentication.registration.preview

import com.veltara.authentication.registration.secondname.SecondNameViewModel

internal data class SecondNamePreviewData(
    val firstName: String,
    val secondName: String,
    val state: SecondNameViewModel.State,
)
