/*
 * Drives the UserManager held by the startup session monitor, reading UserMonitor's private
 * userManager field so the tests use the same instance the app observes. AuthApp wraps the compose
 * rule and supplies the tote and Pusher replacements; app.start runs before the monitor is
 * initialized. Each test logs in, then waits on observeUser for the state change caused by a
 * reload, a 401 or a Pusher event, with a ten-second limit on each wait.
 */
package com.veltara.authentication

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.veltara.authentication.domain.UserManager
import com.veltara.authentication.domain.UserResult
import com.veltara.core.user.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session the graph's UserManager keeps, against the Tote's and Pusher's replacements. */
@RunWith(RobolectricTestRunner::class)
class UserManagerTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Built with the compose rule; there is one per test instance.
     */
    private val app = AuthApp(compose)
    /**
     * add returns the account, which is kept so tests can change its balance and expire its
     * sessions on the server side.
     */
    private val account = app.tote.add(ToteServer.Account(7, "jo", "secret1", "jo@example.com"))
    private lateinit var users: UserManager

    @Before
    fun start() {
        app.start()
        // The one the startup provider's session monitor holds.
        val monitor = AppInitializer.getInstance(ApplicationProvider.getApplicationContext())
            .initializeComponent(UserMonitorInitializer::class.java)
        // Read by reflection because the field is private; the cast fails at once if its type
        // changes.
        users = UserMonitor::class.java.getDeclaredField("userManager").apply { isAccessible = true }.get(monitor) as UserManager
    }

    @After
    fun stop() = app.stop()

    /**
     * Returns the first emitted user that passes check; withTimeout turns a state that never
     * arrives into a failure after ten seconds.
     */
    private fun awaitUser(check: (User) -> Boolean) = runBlocking { withTimeout(10_000) { users.observeUser().first(check) } }

    @Test
    fun loginKeepsTheUserReloadsItAndLogsOutOn401() {
        // login suspends, and runBlocking waits for its result.
        assertTrue(runBlocking { users.login("jo", "secret1") } is UserResult.Success)
        val user = awaitUser { it is User.LoggedInUser } as User.LoggedInUser
        assertEquals(7, user.userId)
        assertEquals(25f, user.balance)
        // The expected web token is built from the user id and the last three characters of the
        // user token, which ties it to this session.
        assertEquals("web-7-" + user.userToken.takeLast(3), runBlocking { user.webToken() })

        // A reload picks up the server's new balance.
        account.balance = 40f
        // invalidate starts a reload, so the new balance is awaited rather than read at once.
        user.invalidate()
        awaitUser { (it as? User.LoggedInUser)?.balance == 40f }

        // An expired session answers 401, which logs out but keeps the refresh token.
        app.tote.expireSessions(account)
        user.invalidate()
        awaitUser { it == User.LoggedOutUser }
        assertTrue(users.secureStore.getRefreshToken()!!.startsWith("refresh-7-"))
    }

    @Test
    fun accountEventsReloadOrEndTheSession() {
        runBlocking { users.login("jo", "secret1") }
        awaitUser { it is User.LoggedInUser }
        // Waits for the subscription before triggering, so the event has a subscriber.
        app.await { app.pusher.subscribed("user-7") }

        account.balance = 60f
        // The server balance is set first, so the reload the deposit event causes reads 60, which
        // is the starting 25 plus the 35 in the payload.
        app.pusher.trigger("user-7", "onDeposit", """{"amount":35.0,"firstTime":true,"userId":7}""")
        awaitUser { (it as? User.LoggedInUser)?.balance == 60f }

        app.pusher.trigger("user-7", "onLogout", "{}")
        awaitUser { it == User.LoggedOutUser }
        // Unlike the 401 case, an onLogout event also clears the refresh token.
        assertNull(users.secureStore.getRefreshToken())
    }
}
