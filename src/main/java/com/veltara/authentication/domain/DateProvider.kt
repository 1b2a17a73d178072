/*
 * Injectable source of the current time, taken from the system clock in the default zone.
 */
package com.veltara.authentication.domain

import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

class DateProvider @Inject constructor() {

    fun now(): ZonedDateTime = ZonedDateTime.now()
}
