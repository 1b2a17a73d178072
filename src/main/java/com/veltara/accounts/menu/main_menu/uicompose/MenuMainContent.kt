/*
 * Draws the main menu as a vertical lazy list inside a Surface: the menu sections come first, then
 * one footer row showing version text. The first three components of MenuMainViewData are taken as
 * sections, version info and server version, and version info is split again into name and code
 * for formatting. Taps on sections are passed up through onSelect.
 */
package com.veltara.accounts.menu.main_menu.uicompose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.veltara.accounts.R
import com.veltara.accounts.menu.account.compose_resources.standardPadding
import com.veltara.accounts.menu.main_menu.MenuMainViewData
import com.veltara.accounts.menu.main_menu.previews.MenuMainContentComponent
import com.veltara.accounts.menu.uicompose.SectionType
import com.veltara.accounts.menu.uicompose.menuSections
import com.veltara.design.fadedSurface

@Composable
fun MenuMainContent(
    menuMainViewData: MenuMainViewData,
    onSelect: (SectionType) -> Unit,
) {

    Surface {

        LazyColumn(
            verticalArrangement = Arrangement.Top
        ) {

            // Destructuring is by position, so reordering the data class properties silently swaps
            // which values land here.
            val (sections, versionInfo, versionServer) = menuMainViewData
            val (versionName, versionCode) = versionInfo

            // Section items are added to the list scope before the footer item, which keeps the
            // version row last.
            menuSections(sections, onSelect)

            item {

                // Arguments are passed in the order server, name, code, and that order must match
                // the placeholders in the format string.
                val versionMessage = stringResource(
                    R.string.tac_version_message,
                    versionServer,
                    versionName,
                    versionCode
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.fadedSurface)
                        .padding(top = standardPadding / 2),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The fixed 30dp height can clip the message if it wraps to more lines.
                    Text(
                        text = versionMessage,
                        modifier = Modifier.height(30.dp)
                    )
                }
            }
        }
    }
}

@Preview(
    name = "light",
    showSystemUi = true,
    showBackground = true,
    backgroundColor = 0xFFA0A0A0
)
/**
 * Renders a sample menu for the IDE preview using MenuMainContentComponent.
 */
@Composable
fun PreviewMenuMainContent() {
    MenuMainContentComponent().Preview()
}
