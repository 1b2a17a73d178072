/*
 * Groups overview items under an optional section type with a totePlus flag.
 */
package com.veltara.accounts.menu.account

import com.veltara.accounts.menu.uicompose.SectionType

data class OverviewSection(
    val sectionType: SectionType?,
    val totePlus: Boolean,
    val items: List<OverviewSectionItem>
)
