/*
 * Previews the account options list by passing baseAccountMenuSections to menuSections inside a
 * LazyColumn.
 */
package com.veltara.accounts.menu.account.previews

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

import com.veltara.accounts.menu.uicompose.menuSections
import com.veltara.storybook.StorybookComponent

internal class MenuAccountSectionsComponent : StorybookComponent() {

    override val group: String = "Menu/MyAccount"
    override val name: String = "Options"

    @Composable
    override fun Preview() {
        LazyColumn {
            // The trailing lambda is empty, so selecting an option does nothing.
            menuSections(menuSections = baseAccountMenuSections) { }
        }
    }
}
