package com.veltara.authentication

import androidx.test.core.app.ApplicationProvider
import com.veltara.authentication.domain.UserResult
import com.veltara.core.user.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {
    private val server = ToteServer()
    private val account = server.add(ToteServer.Account(7, "jo", "secret1", "jo@example.com"))
    private val graph = AuthTestGraph(ApplicationProvider.getApplicationContext(), server)

    @After
    fun stop() = server.close()

    private suspend fun awaitUser(check: (User) -> Boolean) =
        withTimeout(10_000) { graph.userManager.observeUser().first(check) }

    @Test
    fun loginKeepsTheUserReloadsItAndLogsOutOn401() = runBlocking {
        val result = graph.userManager.login("jo", "secret1")
        assertTrue(result is UserResult.Success)
        val user = awaitUser { it is User.LoggedInUser } as User.LoggedInUser
        assertEquals(7, user.userId)
        assertEquals(25f, user.balance)
        assertEquals("web-7-" + user.userToken.takeLast(3), user.webToken())

        // A reload picks up the server's new balance.
        account.balance = 40f
        user.invalidate()
        assertEquals(40f, (awaitUser { (it as? User.LoggedInUser)?.balance == 40f } as User.LoggedInUser).balance)

        // An expired session answers 401, which logs out but keeps the refresh token.
        server.expireSessions(account)
        user.invalidate()
        awaitUser { it == User.LoggedOutUser }
        assertTrue(graph.secureStore.getRefreshToken()!!.startsWith("refresh-7-"))
        assertTrue("logout" in graph.events)
    }

    @Test
    fun accountEventsReloadOrEndTheSession() = runBlocking {
        val pusher = PusherServer().begin()
        try {
            val events = AuthTestGraph(ApplicationProvider.getApplicationContext(), server, pusher.port)
            events.userManager.login("jo", "secret1")
            withTimeout(10_000) { events.userManager.observeUser().first { it is User.LoggedInUser } }
            withTimeout(10_000) { while (!pusher.subscribed("user-7")) delay(10) }

            account.balance = 60f
            pusher.trigger("user-7", "onDeposit", """{"amount":35.0,"firstTime":true,"userId":7}""")
            withTimeout(10_000) { events.userManager.observeUser().first { (it as? User.LoggedInUser)?.balance == 60f } }
            assertTrue("Deposit" in events.events)

            pusher.trigger("user-7", "onLogout", "{}")
            withTimeout(10_000) { events.userManager.observeUser().first { it == User.LoggedOutUser } }
            assertEquals(null, events.secureStore.getRefreshToken())
        } finally {
            pusher.stop()
        }
    }

    @Test
    fun savedUserIsLoadedOnStart() = runBlocking {
        graph.userManager.login("jo", "secret1")
        val restarted = AuthTestGraph(ApplicationProvider.getApplicationContext(), server)
        val user = withTimeout(10_000) { restarted.userManager.observeUser(true).first { it is User.LoggedInUser } }
        assertEquals(7, (user as User.LoggedInUser).userId)
    }
}
