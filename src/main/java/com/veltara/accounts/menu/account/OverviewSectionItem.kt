/*
 * One overview row: a section type and value text, unhighlighted and underlined by default.
 */
package com.veltara.accounts.menu.account

import com.veltara.accounts.menu.uicompose.SectionType

data class OverviewSectionItem(
    val sectionType: SectionType,
    val value: String,
    val highlightedValue: Boolean = false,
    val underlined: Boolean = true
)
