package com.alvetor.betting.utils

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat

private const val DEFAULT_PATTERN = "EEE dd MMM, HH:mm"

// Server times are ISO-8601 in UTC; shown in the device's zone.
private fun parseServerTime(serverTime: String): DateTime =
    DateTime.parse(serverTime).withZone(DateTimeZone.getDefault())

/** Server time as local time in pattern; the input unchanged when it can't be read. */
fun convertServerTimeToLocalEstimated(serverTime: String, pattern: String = DEFAULT_PATTERN): String {
    return try {
        parseServerTime(serverTime).toString(DateTimeFormat.forPattern(pattern))
    } catch (e: Exception) {
        serverTime
    }
}

@JvmName("convertServerTimeToLocalEstimatedExt")
fun String.convertServerTimeToLocalEstimated(pattern: String = DEFAULT_PATTERN): String =
    convertServerTimeToLocalEstimated(this, pattern)

fun convertBannerServerTimeToLocalEstimated(serverTime: String): String =
    convertServerTimeToLocalEstimated(serverTime, "EEEE dd MMMM, HH:mm")

fun convertHeadToHeadMatchSeverDateToLocal(serverDate: String): String =
    convertServerTimeToLocalEstimated(serverDate, "dd/MM/yy")

fun simplyFormatDate(serverTime: String, pattern: String): String =
    convertServerTimeToLocalEstimated(serverTime, pattern)

/** Whole days from now until the given server time; null when it can't be read. */
fun getDifferenceInDays(serverTime: String): Int? {
    return try {
        Days.daysBetween(DateTime.now(), parseServerTime(serverTime)).days
    } catch (e: Exception) {
        null
    }
}

@JvmName("getDifferenceInDaysExt")
fun String.getDifferenceInDays(): Int? = getDifferenceInDays(this)
