/*
 * Renders GamStopContent alone inside MdcTheme and records each callback as a string in actions,
 * so the test can check which callbacks a tap fired and in what order.
 */
package com.veltara.authentication

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.veltara.authentication.gamstop.GamStopContent
import com.google.android.material.composethemeadapter.MdcTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Uses createComposeRule because the content is set directly, not through an activity.
 */
@RunWith(RobolectricTestRunner::class)
class GamStopTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun gamStopDialogOffersLiveChatAndCalls() {
        val actions = mutableListOf<String>()
        compose.setContent {
            MdcTheme { GamStopContent(dismiss = { actions += "dismiss" }, liveChat = { actions += "chat" }, call = { actions += "call $it" }) }
        }
        compose.onNodeWithText("Account blocked").assertExists()
        // The number's tap calls call with that number, recorded with a call prefix.
        compose.onNodeWithText("+44 1632 960001").performClick()
        // The row and the button below it both start the chat.
        compose.onAllNodesWithText("Live chat")[1].performClick()
        // The order shows the call ran before the chat.
        assertEquals(listOf("call +44 1632 960001", "chat"), actions)
        // Neither tap dismissed the dialog.
        assertTrue(actions.none { it == "dismiss" })
    }
}
