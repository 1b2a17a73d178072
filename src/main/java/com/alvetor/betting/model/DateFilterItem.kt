/*
 * Holds a named date range from startDate to endDate as a Serializable value.
 */
package com.alvetor.betting.model

import org.joda.time.DateTime
import java.io.Serializable

data class DateFilterItem(val startDate: DateTime, val endDate: DateTime, val periodName: String) : Serializable
