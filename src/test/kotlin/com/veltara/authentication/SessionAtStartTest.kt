/*
 * Starts the app the way Android would at process start, by running the androidx.startup content
 * provider against a local tote server and Pusher socket, then logs users in on real activities
 * and polls with until for what follows. The alvetor.url.* properties are set before the provider
 * is created; stop clears them and closes both servers. One test follows a normal account:
 * Intercom identifies the user, the Pusher channel for their id is subscribed, and the web page
 * carries a token cookie. The other test logs in an account with gamstopChecked off and expects
 * the blocked state and the GamStop dialog.
 */
package com.veltara.authentication

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.alvetor.arsenal.until
import com.veltara.authenticatedwebview.AuthenticatedWebViewFragment
import com.veltara.authentication.gamstop.GamStopDialogFragment
import com.veltara.authentication.login.viewmodels.LoginViewModel
import com.veltara.authentication.registration.ageverification.AgeVerificationActivity
import io.intercom.android.sdk.Intercom
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The session monitor the startup provider starts, Intercom following the session, the
 * authenticated web page and the GamStop dialog, through the app's graph.
 */
@RunWith(RobolectricTestRunner::class)
class SessionAtStartTest {
    /**
     * JUnit builds a new instance for each test, so accounts added in start never carry over
     * between tests.
     */
    private val tote = ToteServer()
    /**
     * begin runs at construction, so the socket is listening before start passes its port to the
     * app.
     */
    private val pusher = PusherServer().begin()

    @Before
    fun start() {
        // Installed ahead of the startup provider, so every component it starts sees it.
        FakeAndroidKeyStore.install()
        // stop clears these same three keys.
        System.setProperty("alvetor.url.tote", tote.url)
        System.setProperty("alvetor.url.myaccount", tote.accountUrl)
        System.setProperty("alvetor.url.pusher", "ws://127.0.0.1:${pusher.port}")
        // Account 7 is the one the first test expects as Intercom user id "7" and as Pusher
        // channel "user-7".
        tote.add(ToteServer.Account(7, "alice", "secret1", "alice@example.com"))
        // gamstopChecked = false is what makes bob's login end in AccountBlocked in the second
        // test.
        tote.add(ToteServer.Account(8, "bob", "secret2", "bob@example.com", gamstopChecked = false))
        // Robolectric starts no content providers; Android would start androidx.startup's here,
        // in a fresh process: the sandbox keeps the last test's AppInitializer, so drop it.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Creating the provider runs its onCreate, which is where androidx.startup finds and
        // starts the initializers.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.alvetor.arsenal.androidx-startup")
    }

    @After
    fun stop() {
        // Clearing the keys stops later tests in the same JVM from inheriting this test's ports.
        listOf("tote", "myaccount", "pusher").forEach { System.clearProperty("alvetor.url.$it") }
        tote.close()
        pusher.stop()
    }

    /**
     * Runs the activity through its whole lifecycle with setup, then starts a login on its
     * activity-scoped LoginViewModel; callers poll with until for the outcome.
     */
    private fun <T : FragmentActivity> login(type: Class<T>, username: String, password: String): T {
        val activity = Robolectric.buildActivity(type).setup().get()
        ViewModelProvider(activity)[LoginViewModel::class.java].login(username, password, supportTouchId = false)
        return activity
    }

    @Test
    fun intercomFollowsTheSessionAndTheAccountPageCarriesTheToken() {
        // Frames wait for the clock: the web page's loading view animates without end.
        ShadowChoreographer.setPaused(true)
        // Read before any login, so identified must start out false.
        val intercom = Intercom.client()
        assertFalse(intercom.identified)

        val activity = login(AgeVerificationActivity::class.java, "alice", "secret1")
        // Waits for the login to reach Intercom; the id is then account 7's id as a string.
        until { intercom.identified }
        assertEquals("7", intercom.userId)
        until { pusher.subscribed("user-7") }
        assertTrue(pusher.subscribed("user-7"))

        // The page the activity shows loads with the logged-in user's token as a cookie.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AuthenticatedWebViewFragment>().single()
        // The id comes from the authenticated web view module's R, not this module's.
        val webView = fragment.requireView().findViewById<WebView>(com.veltara.authenticatedwebview.R.id.webView)
        // Loading happens asynchronously, so this waits until the shadow has recorded a URL before
        // parsing it.
        until { shadowOf(webView).lastLoadedUrl != null }
        val url = android.net.Uri.parse(shadowOf(webView).lastLoadedUrl)
        // The cookie is looked up by scheme and host only, so it matches whatever path the page
        // loaded.
        assertTrue(CookieManager.getInstance().getCookie("${url.scheme}://${url.host}").startsWith("token="))
    }

    @Test
    fun aGamStoppedLoginIsBlockedAndTheMonitorShowsTheDialog() {
        // bob is logged in on LoginActivity, not AgeVerificationActivity.
        val activity = login(LoginActivity::class.java, "bob", "secret2")
        // The activity-scoped provider returns the same instance login used, so this state
        // reflects that login.
        val state = ViewModelProvider(activity)[LoginViewModel::class.java].state
        until { state.value is LoginViewModel.State.AccountBlocked }
        assertTrue(state.value is LoginViewModel.State.AccountBlocked)

        val fragments = activity.supportFragmentManager
        // The dialog is looked up by a tag equal to its class name.
        val tag = GamStopDialogFragment::class.java.name
        until { fragments.findFragmentByTag(tag) != null }
        assertTrue(fragments.findFragmentByTag(tag) is GamStopDialogFragment)
    }
}
