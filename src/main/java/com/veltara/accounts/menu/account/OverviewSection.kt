package com.veltara.accounts.menu.account

import com.veltara.accounts.menu.uicompose.SectionType

internal data class OverviewSection(
    val sectionType: SectionType?,
    val totePlus: Boolean,
    val items: List<OverviewSectionItem>
)
