package com.veltara.authentication

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.veltara.authentication.domain.UserEvent
import com.veltara.authentication.login.depositlimit.DepositLimitViewModel
import com.veltara.authentication.login.depositlimit.usecases.CancelDepositLimitUseCase
import com.veltara.authentication.login.depositlimit.usecases.ConfirmDepositLimitUseCase
import com.veltara.authentication.login.selfexclusion.ReopenAccountViewModel
import com.veltara.authentication.login.selfexclusion.usecases.CancelEndingSelfExclusionUseCase
import com.veltara.authentication.login.selfexclusion.usecases.EndSelfExclusionUseCase
import com.veltara.authentication.login.viewmodels.LoginViewModel
import com.veltara.authentication.login.viewmodels.LoginViewModel.State
import com.veltara.core.user.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.material.composethemeadapter.MdcTheme
import com.veltara.authentication.login.LoginScreen
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val compose = createComposeRule()
    private val server = ToteServer()
    private val graph = AuthTestGraph(ApplicationProvider.getApplicationContext(), server)

    @After
    fun stop() = server.close()

    private fun <T> LiveData<T>.await(check: (T?) -> Boolean): T? {
        val end = System.currentTimeMillis() + 10_000
        while (!check(value)) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("still $value")
            Thread.sleep(5)
        }
        return value
    }

    // The answer comes back on an OkHttp thread and is posted to the main looper, which
    // compose's own waitUntil doesn't run here.
    private fun awaitUi(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            compose.waitForIdle()
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(5)
        }
    }

    private fun login(username: String, password: String): Pair<LoginViewModel, State?> {
        val viewModel = graph.loginViewModel()
        viewModel.state.await { it == State.NotLoading }
        viewModel.login(username, password)
        return viewModel to viewModel.state.await { it != State.NotLoading && it != State.Loading }
    }

    private fun loggedIn() = runBlocking { withTimeout(5_000) { graph.userManager.observeUser(false).first() } is User.LoggedInUser }

    @Test
    fun loginScreenLogsInWithTypedCredentials() {
        server.add(ToteServer.Account(9, "kim", "pw123", "kim@example.com"))
        // Until Hilt runs, the view model LoginScreen asks for waits in its owner's store.
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        ViewModelProvider(owner, viewModelFactory { initializer { graph.loginViewModel() } })[LoginViewModel::class.java]
        var done = false
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                MdcTheme { LoginScreen(supportTouchId = false, onLoginSuccess = { done = true }, onLoginCancelled = {}, navigateToReset = {}) }
            }
        }
        compose.onNodeWithTag("Username").performTextInput("kim")
        compose.onNodeWithTag("Password").performTextInput("wrong")
        compose.onNodeWithText("Log in").performClick()
        awaitUi { compose.onAllNodesWithText("Your username or password is incorrect.").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("Password").performTextClearance()
        compose.onNodeWithTag("Password").performTextInput("pw123")
        compose.onNodeWithText("Log in").performClick()
        awaitUi { done }
        assertTrue(loggedIn())
    }

    @Test
    fun passwordLoginThenBiometricReLogin() {
        server.add(ToteServer.Account(3, "sam", "pass99", "sam@example.com"))
        val (viewModel, state) = login("sam", "pass99")
        // The user accepts biometrics and keeps the username.
        viewModel.postLoginBiometricsCompleted((state as State.PostAuthenticateBiometrics).userResult, true, true, "sam")
        viewModel.state.await { it == State.Success }
        assertEquals("sam", graph.secureStore.username)
        assertTrue(graph.secureStore.touchIdEnabled)

        runBlocking { graph.userManager.logout(clearCredentials = false) }
        val next = graph.loginViewModel()
        val prompt = next.state.await { it is State.ReAuthenticateBiometrics } as State.ReAuthenticateBiometrics
        assertEquals("sam", next.username.value)
        next.login(prompt.refreshToken)
        next.state.await { it == State.Success }
        assertTrue(loggedIn())
    }

    @Test
    fun loginErrors() {
        server.add(ToteServer.Account(1, "ann", "right", "ann@example.com"))
        server.add(ToteServer.Account(2, "ben", "pw", "ben@example.com", errorCode = "ERR3000"))
        server.add(ToteServer.Account(4, "cat", "pw", "cat@example.com", errorCode = "ERR2400"))
        server.add(ToteServer.Account(5, "dan", "pw", "dan@example.com", errorCode = "ERR3055", expiresAt = 1_700_000_000))
        server.add(ToteServer.Account(6, "eve", "pw", "eve@example.com", errorCode = "ERR3054"))
        server.add(ToteServer.Account(8, "gus", "pw", "gus@example.com", gamstopChecked = false))

        val empty = graph.loginViewModel()
        assertFalse(empty.loginFilledIn("ann", ""))
        assertEquals(State.Invalid, empty.state.value)

        assertEquals(State.IncorrectCredentials, login("ann", "wrong").second)
        assertEquals(State.AccountBlocked, login("ben", "pw").second)
        assertEquals(State.AccountBlockedTooManyAttempts, login("cat", "pw").second)
        assertEquals(State.CoolingOff(1_700_000_000), login("dan", "pw").second)
        assertEquals(State.SelfExcluded, login("eve", "pw").second)

        // A GamStop-registered account is refused, logged out and reported to UserMonitor.
        assertEquals(State.AccountBlocked, login("gus", "pw").second)
        assertFalse(loggedIn())
        assertEquals(UserEvent.GamStopped, runBlocking { withTimeout(5_000) { graph.userManager.observeUserEvents().first() } })

        // A refresh token the server no longer knows clears the stored one.
        graph.loginViewModel().apply {
            login("refresh-1-99")
            state.await { it == State.InvalidRefresh }
        }
        assertNull(graph.secureStore.getRefreshToken())
    }

    @Test
    fun depositLimitAndReopenFollowUps() {
        val limited = server.add(ToteServer.Account(11, "lim", "pw", "lim@example.com",
            newLimitDueAt = ZonedDateTime.now().minusDays(1).toString(), newLimitAmountPence = 500, newLimitUnit = "month"))
        val (limitLogin, limitState) = login("lim", "pw")
        limitLogin.postLoginBiometricsCompleted((limitState as State.PostAuthenticateBiometrics).userResult, false, false, "lim")
        val confirmation = limitLogin.state.await { it is State.DepositLimitConfirmation } as State.DepositLimitConfirmation
        assertEquals("month", confirmation.limitFrequency)
        assertTrue(confirmation.limitAmount.contains("5.00"))
        DepositLimitViewModel(ConfirmDepositLimitUseCase(graph.userManager), CancelDepositLimitUseCase(graph.userManager)).apply {
            confirm()
            state.await { it == DepositLimitViewModel.State.Success }
        }
        assertNull(limited.newLimitDueAt)

        val excluded = server.add(ToteServer.Account(12, "rex", "pw", "rex@example.com", hasCompletedSuspension = false))
        val (reopenLogin, reopenState) = login("rex", "pw")
        reopenLogin.postLoginBiometricsCompleted((reopenState as State.PostAuthenticateBiometrics).userResult, false, false, "rex")
        reopenLogin.state.await { it == State.ReopenAccount }
        ReopenAccountViewModel(CancelEndingSelfExclusionUseCase(graph.userManager), EndSelfExclusionUseCase(graph.userManager)).apply {
            cancel()
            state.await { it == ReopenAccountViewModel.State.Success(false) }
        }
        reopenLogin.accountReopenComplete(false)
        assertEquals(State.ReopenAccountCancelled, reopenLogin.state.value)
        assertFalse(loggedIn())
        assertFalse(excluded.hasCompletedSuspension)
    }
}
