package com.veltara.authentication

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.veltara.authentication.gamstop.GamStopContent
import com.veltara.authentication.login.ResetTab
import com.veltara.authentication.login.usecases.ResetPasswordUseCase
import com.veltara.authentication.login.usecases.UsernameReminderUseCase
import com.veltara.authentication.login.viewmodels.ResetViewModel
import com.veltara.authentication.login.viewmodels.ResetViewModel.State
import com.google.android.material.composethemeadapter.MdcTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResetAndGamStopTest {
    @get:Rule
    val compose = createComposeRule()
    private val server = ToteServer()

    @After
    fun stop() = server.close()

    private fun ResetViewModel.awaitResult(): State? {
        val end = System.currentTimeMillis() + 10_000
        while ((state.value == State.NotLoading || state.value == State.Loading) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return state.value.also { resetState() }
    }

    @Test
    fun usernameReminderAndPasswordReset() {
        server.add(ToteServer.Account(1, "ann", "pw", "ann@example.com"))
        val tote = AuthTestGraph(ApplicationProvider.getApplicationContext(), server).toteApi
        val viewModel = ResetViewModel(UsernameReminderUseCase(tote), ResetPasswordUseCase(tote))

        // Each tab checks its input before anything is sent.
        assertFalse(ResetTab.Username.validator("not-an-email"))
        assertFalse(ResetTab.Password.validator(""))

        viewModel.resetUsername("ann@example.com")
        assertEquals(State.Success, viewModel.awaitResult())
        viewModel.resetUsername("nobody@example.com")
        assertEquals(State.InputException, viewModel.awaitResult())
        viewModel.resetPassword("ann")
        assertEquals(State.Success, viewModel.awaitResult())
        viewModel.resetPassword("nobody")
        assertEquals(State.InputException, viewModel.awaitResult())
        assertEquals(listOf("ann@example.com: your username is ann", "ann@example.com: reset your password"), server.mails)
    }

    @Test
    fun gamStopDialogOffersLiveChatAndCalls() {
        val actions = mutableListOf<String>()
        compose.setContent {
            MdcTheme { GamStopContent(dismiss = { actions += "dismiss" }, liveChat = { actions += "chat" }, call = { actions += "call $it" }) }
        }
        compose.onNodeWithText("Account blocked").assertExists()
        compose.onNodeWithText("+44 1632 960001").performClick()
        // The row and the button below it both start the chat.
        compose.onAllNodesWithText("Live chat")[1].performClick()
        assertEquals(listOf("call +44 1632 960001", "chat"), actions)
        assertTrue(actions.none { it == "dismiss" })
    }
}
