/*
 * Pairs a first-name input string with the screen state that one preview case should render.
 */
package com.veltara.authentication.registration.preview

import com.veltara.authentication.registration.firstname.FirstNameViewModel

internal data class FirstNamePreviewData(val firstName: String, val state: FirstNameViewModel.State)
