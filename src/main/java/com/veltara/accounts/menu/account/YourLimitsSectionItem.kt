/*
 * One limits row: its section type, display value and optional warning flag.
 */
package com.veltara.accounts.menu.account

import com.veltara.accounts.menu.uicompose.SectionType

data class YourLimitsSectionItem(
    val sectionType: SectionType,
    val value: String,
    val showWarning: Boolean? = null,
)
