/*
 * Holds the menu sections and version details that the main menu screen draws.
 */
package com.veltara.accounts.menu.main_menu

import com.veltara.accounts.menu.account.VersionInfo
import com.veltara.accounts.menu.uicompose.MenuSection

data class MenuMainViewData(
    val menuSections: List<MenuSection>,
    val versionInfo: VersionInfo,
    val versionServer: String
)
