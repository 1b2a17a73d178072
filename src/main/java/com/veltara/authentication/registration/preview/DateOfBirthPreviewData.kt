/*
 * Holds one date-of-birth preview sample: the raw day, month and year text plus the State to
 * display.
 */
package com.veltara.authentication.registration.preview

import com.veltara.authentication.registration.dateofbirth.DateOfBirthViewModel

internal data class DateOfBirthPreviewData(
    val dobDay: String,
    val dobMonth: String,
    val dobYear: String,
    val state: DateOfBirthViewModel.State
)
