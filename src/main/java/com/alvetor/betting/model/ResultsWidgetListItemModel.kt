/*
 * Row values for a results list; all but timestamp default to empty or zero.
 */
package com.alvetor.betting.model

data class ResultsWidgetListItemModel(
    val dateTimeFormatted: String = "",
    val scoreData: String = "",
    val unitsData: String = "",
    val barScaleRatio: Float = 0f,
    val timestamp: Long
)
