/*
 * Holds the sections MenuAccountScreen passes to MenuAccountContent once loaded.
 */
package com.veltara.accounts.menu.account

import com.veltara.accounts.menu.uicompose.MenuSection

/**
 * Items in yourLimitsSection may be null.
 */
data class MenuAccountViewData(
    val userDetailsSection: UserDetailsSection,
    val overviewSections: List<OverviewSection>,
    val yourLimitsSection: List<YourLimitsSectionItem?>,
    val menuSections: List<MenuSection>,
)
