/*
 * Supplies the current zoned date-time in the system default zone, as an injectable dependency.
 */
package com.veltara.accounts.menu.account.helpers

import javax.inject.Inject

import org.threeten.bp.ZonedDateTime

internal class DateProvider @Inject constructor() {
    fun provideDate(): ZonedDateTime = ZonedDateTime.now()
}
