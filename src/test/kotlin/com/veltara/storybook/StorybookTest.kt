/*
 * Builds storybook components through their `_ProvidesFactory` classes and checks that each one
 * renders under Robolectric's Compose rule. Four components must cover exactly three groups. The
 * reset module's component is a parameter component: each value from its preview provider is
 * rendered as its own preview. All previews go into one composition, and the text lookups then
 * find content from every module and from two distinct reset samples.
 */
package com.veltara.storybook

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.veltara.accounts.menu.account.previews.MenuAccountContentComponentModule
import com.veltara.accounts.menu.account.previews.MenuAccountContentComponentModule_ProvidesFactory
import com.veltara.accounts.menu.account.previews.MenuAccountSectionsComponentModule
import com.veltara.accounts.menu.account.previews.MenuAccountSectionsComponentModule_ProvidesFactory
import com.veltara.accounts.menu.main_menu.previews.MenuMainContentComponentModule
import com.veltara.accounts.menu.main_menu.previews.MenuMainContentComponentModule_ProvidesFactory
import com.veltara.authentication.gamstop.preview.GamStopStorybookComponentModule
import com.veltara.authentication.gamstop.preview.GamStopStorybookComponentModule_ProvidesFactory
import com.veltara.authentication.login.preview.ResetStorybookComponentModule
import com.veltara.authentication.login.preview.ResetStorybookComponentModule_ProvidesFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The storybook sets the modules provide (through their given factories, as the graph
 * builds them) render their previews, a parameter component once for each sample.
 */
@RunWith(RobolectricTestRunner::class)
class StorybookTest {
    /**
     * This rule hosts the composition that setContent and the node lookups use. setContent can be
     * called only once per test, which is why every preview is put in a single call.
     */
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theModulesSetsRenderTheirPreviews() {
        val components: Set<StorybookComponent> = setOf(
            MenuMainContentComponentModule_ProvidesFactory.provides(MenuMainContentComponentModule()),
            MenuAccountContentComponentModule_ProvidesFactory.provides(MenuAccountContentComponentModule()),
            MenuAccountSectionsComponentModule_ProvidesFactory.provides(MenuAccountSectionsComponentModule()),
            GamStopStorybookComponentModule_ProvidesFactory.provides(GamStopStorybookComponentModule())
        )
        // The groups are collected into a set, so the four components giving exactly three groups
        // means two of them share a group.
        assertEquals(setOf("Menu/Main", "Menu/MyAccount", "Compliance/GamStop"), components.map { it.group }.toSet())
        val reset = ResetStorybookComponentModule_ProvidesFactory.provides(ResetStorybookComponentModule())
        val samples = reset.previewProvider.values.toList()
        // The list must not be empty, because an empty provider would render no reset previews and
        // only the later text lookups would fail.
        assertTrue(samples.isNotEmpty())

        compose.setContent {
            // Column stacks every preview in one composition, so one set of node lookups can find
            // them all.
            Column {
                components.forEach { it.Preview() }
                samples.forEach { reset.UnsafePreview(it) }
            }
        }
        // onNodeWithText matches the whole text by default, so each string must equal the shown
        // text exactly. assertExists also fails when more than one node matches.
        compose.onNodeWithText("Tote products").assertExists()
        compose.onNodeWithText("@Jordan123").assertExists()
        compose.onNodeWithText("You are registered with GAMSTOP").assertExists()
        // Each sample shows its own state.
        compose.onNodeWithText("We couldn't reset your password.").assertExists()
        compose.onNodeWithText("Please enter your username.").assertExists()
    }
}
