/*
 * Groups menu items under an optional section type for display.
 */
package com.veltara.accounts.menu.uicompose

data class MenuSection(
    val sectionType: SectionType?,
    val menuItems: List<MenuSectionItem>
)
