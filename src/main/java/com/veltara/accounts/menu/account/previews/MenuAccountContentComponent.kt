/*
 * Shows the account screen heading in the storybook by passing the shared baseAccountViewData
 * fixture and a Default state to MenuAccountContent. Every callback is an empty lambda, so taps
 * and dialogs in the preview do nothing.
 */
package com.veltara.accounts.menu.account.previews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

import com.veltara.accounts.menu.account.MenuAccountViewModel
import com.veltara.accounts.menu.account.uicompose.MenuAccountContent
import com.veltara.storybook.StorybookComponent

internal class MenuAccountContentComponent : StorybookComponent() {

    override val group = "Menu/MyAccount"
    override val name = "Heading"

    @Composable
    override fun Preview() {
        // callNumber is the only callback that takes an argument, and the lambda ignores it.
        MenuAccountContent(
            menuAccountViewData = baseAccountViewData,
            state = mutableStateOf(MenuAccountViewModel.State.Default),
            hideDialog = { },
            showDialog = { },
            openLiveChat = { },
            callNumber = { _ -> },
            openEmail = { },
            onSelect = { })
    }
}
