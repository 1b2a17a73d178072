/*
 * Shared top-level helpers for the account mapper: the limit warning threshold, plus month and
 * timestamp formatting.
 */
@file:JvmName("MenuAccountViewDataMapperKt")

package com.veltara.accounts.menu.account.mappers

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

internal const val LIMIT_WARNING_THRESHOLD = 10_000

internal fun formatDateToMonth(
    zonedDateTime: ZonedDateTime,
): String {
    // The pattern "MMMM" yields the full month name in the default locale.
    val formatter = DateTimeFormatter.ofPattern("MMMM")
    return formatter.format(zonedDateTime)
}

internal fun formatCompleteDate(date: String): String {
    val dateFormatterInput = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    // Swap the fractional seconds for a zero offset so the input pattern can parse it
    val formattedDate = date.replace(".0000000", "+0000")
    // The input pattern allows no fractional seconds, so a fraction other than ".0000000" makes
    // this throw DateTimeParseException. The output keeps the parsed zero offset.
    val zonedDateTime = ZonedDateTime.parse(formattedDate, dateFormatterInput)

    val dateFormatterOutput = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
    return dateFormatterOutput.format(zonedDateTime)
}
