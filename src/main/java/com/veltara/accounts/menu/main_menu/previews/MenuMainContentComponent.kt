/*
 * Registers a storybook preview named Options in the Menu/Main group that renders MenuMainContent
 * with the sample view data and a select handler that does nothing.
 */
package com.veltara.accounts.menu.main_menu.previews

import androidx.compose.runtime.Composable
import com.veltara.storybook.StorybookComponent

internal class MenuMainContentComponent : StorybookComponent() {
    override val group: String = "Menu/Main"
    override val name: String = "Options"

    @Composable
    override fun Preview() {
        com.veltara.accounts.menu.main_menu.uicompose.MenuMainContent(
            menuMainViewData = baseMenuMainViewData,
            onSelect = {})
    }

}
