/*
 * Drives the betting menu activity through AuthApp: a ToteServer account is signed in on the login
 * screen, the menu is opened, and Compose semantics matchers find, scroll to and tap its rows. The
 * first test points the app's content settings at a local ContentfulServer through alvetor.*
 * system properties, clearing them in finally. The second follows My Account's figures, the limits
 * help dialog, the deposit web page, the biometric toggle and sign-out. Screens opened through
 * app.open are closed by AuthApp.stop, and app.await advances Compose and the main looper while it
 * polls.
 */
package com.veltara.accounts

import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.text.TextLayoutResult
import com.alvetor.betting.activity.BettingMenuActivity
import com.veltara.accounts.menu.account.webview.AccountWebviewActivity
import com.veltara.accounts.menu.uicompose.WebviewPage
import com.veltara.authenticatedwebview.AuthenticatedWebViewFragment
import com.veltara.authentication.AuthApp
import com.veltara.authentication.ToteServer
import com.veltara.configuration.ConfigurationModule
import com.veltara.core.environment.Environment
import com.veltara.stubs.ContentfulServer
import io.intercom.android.sdk.Intercom
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The betting menu's account menu and its My Account, for a user signed in on the login screen. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    /**
     * An empty rule is used because AuthApp launches real activities rather than calling
     * setContent.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * AuthApp takes the rule so its await and shown can wait for and query this test's Compose
     * nodes.
     */
    private val app = AuthApp(compose)

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    // Menu rows speak their label through the row's description, not their text.
    private fun labelled(label: String) = hasText(label, true) or hasContentDescription(label, true)

    /**
     * Unlike assertExists, fetching nodes does not fail when none match, so this can be polled
     * inside await.
     */
    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    /**
     * Scrolls the one scrollable container until the labelled row is composed, then clicks it;
     * onNode fails if more than one node matches either matcher.
     */
    private fun tap(label: String) {
        compose.onNode(hasScrollAction()).performScrollToNode(labelled(label))
        compose.onNode(labelled(label)).performClick()
    }

    /** The menu as the betting header's menu button opens it. */
    private fun menu(account: ToteServer.Account): BettingMenuActivity {
        // signIn returns only after the login screen finishes, so the menu opens on a signed-in
        // session.
        app.signIn(account)
        // openAddBalance is false so the menu opens on its rows rather than on adding balance.
        return app.open(BettingMenuActivity::class.java, Intent().putExtra("openAddBalance", false))
    }

    @Test
    fun mainMenuShowsItsRowsAndOpensToteLinksLiveChatAndContentfulPages() {
        // use closes the Contentful replacement when the block ends, even if an assertion fails.
        ContentfulServer("space", "token").use { contentful ->
            contentful.putEntry("faqs", "page", JSONObject().put("title", "FAQs").put("text", JSONObject(
                """{"nodeType":"document","data":{},"content":[{"nodeType":"paragraph","data":{},"content":[
                {"nodeType":"text","value":"Answers to common questions","marks":[],"data":{}}]}]}""")))
            val settings = mapOf("url.contentful" to contentful.url, "key.contentfulspace" to "space", "key.contentfultoken" to "token")
            // Set before the menu opens so the configuration read while building the app's pages
            // sees the local server.
            settings.forEach { (k, v) -> System.setProperty("alvetor.$k", v) }
            try {
                val menu = menu(ToteServer.Account(21, "ria", "pw", "ria@example.com"))
                app.await { shown(labelled("My Account")) }
                // Scrolling to the version text fails if no such node exists, so this also checks
                // the footer shows it.
                compose.onNode(hasScrollAction()).performScrollToNode(hasText("Live version 1.0 (1)"))
                tap("Virtuals")
                // nextStartedActivity takes the intent the Virtuals row started; its data is the
                // live site URL plus /virtual-sports.
                assertEquals("${ConfigurationModule.providesToteSiteUrl(Environment.Live)}/virtual-sports",
                    shadowOf(menu).nextStartedActivity.dataString)
                tap("Live chat")
                // Live chat calls the Intercom client, whose shown count is read back.
                assertEquals(1, Intercom.client().messengerShown)
                tap("FAQs")
                // The page renders the entry's document, which speaks as one line to screen readers.
                app.await { app.shown("See website for accessible version") }
                // Waiting for the accessible-version text alone would also pass beside an error,
                // so the error text is checked absent.
                assertTrue(!app.shown("This page could not be loaded"))
            } finally {
                // Cleared in finally so a failed test does not leave the Contentful settings set
                // for later tests.
                settings.keys.forEach { System.clearProperty("alvetor.$it") }
            }
        }
    }

    @Test
    fun myAccountShowsOverviewAndLimitsOpensAccountPagesTogglesTouchIdAndSignsOut() {
        // Pence figures drive the sums checked below: 1234 shows as £12.34, 5000 as £50.00 and
        // 1200 as £12.00.
        val menu = menu(ToteServer.Account(22, "sol", "pw", "sol@example.com", stakesPence = 1234, depositLimitPence = 5000,
            depositRemainingPence = 1200, affordabilityRemainingPence = 9_000, dueDiligenceRemainingPence = 7_000))
        app.await { shown(labelled("My Account")) }
        tap("My Account")
        app.await { app.shown("Hi First22") }
        // The username appears with an @ before it, and the stakes of 1234 pence are formatted as
        // £12.34.
        assertTrue(app.shown("@sol") && app.shown("£12.34"))
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Deposit limit of £50.00 a week, resets 07.01.2030 10:00"))
        // The deposit remaining of 1200 pence is shown as £12.00.
        assertTrue(app.shown("£12.00"))
        // The imposed limit takes the smaller of the two checks, and warns when it runs low.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("£70.00"))
        // min(9000, 7000) = 7000 pence, so £70.00 is shown and £90.00 is not.
        assertTrue(!app.shown("£90.00") && app.shown("Running low"))

        // The help link is readable on the white page (contrast of 4.5 or more).
        val layout = mutableListOf<TextLayoutResult>()
        // The semantics action hands back the text layouts of the node, from which the drawn text
        // colour is read.
        compose.onNodeWithText("Need help with your limits?").performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layout) }
        // White has relative luminance 1, so the ratio is 1.05 / (L + 0.05); it reaches 4.5 only
        // when L is at most about 0.183.
        assertTrue(1.05f / (layout.single().layoutInput.style.color.luminance() + 0.05f) >= 4.5f)
        tap("Need help with your limits?")
        // The opening hours text marks the help dialog as shown.
        compose.onNodeWithText("Open 8am to 10pm").assertExists()
        compose.onNodeWithText("Talk to an advisor now").performClick()
        assertEquals(1, Intercom.client().messengerShown)
        // The dialog's close button comes first in it.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[0].performClick()
        compose.onNodeWithText("Open 8am to 10pm").assertDoesNotExist()

        // Add funds opens the Tote's deposit page, carrying the user's token.
        tap("Add funds")
        // The intent is consumed here; opening it next gives the same launch the app would make.
        val opened = shadowOf(menu).nextStartedActivity
        // AddFunds is sent as a serializable WebviewPage under URL_KEY, not as a URL string.
        assertEquals(WebviewPage.AddFunds, opened.getSerializableExtra(AccountWebviewActivity.URL_KEY))
        val page = app.open(AccountWebviewActivity::class.java, opened)
        // single fails unless the page holds exactly one authenticated web view fragment.
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<AuthenticatedWebViewFragment>().single()
        val webView = fragment.requireView().findViewById<WebView>(com.veltara.authenticatedwebview.R.id.webView)
        // The web view loads asynchronously, so the test waits until a URL has been loaded.
        app.await { shadowOf(webView).lastLoadedUrl != null }
        // The deposit URL is built on the account URL the ToteServer replacement serves.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("${app.tote.accountUrl}deposit"))

        compose.onNode(hasScrollAction()).performScrollToNode(isToggleable())
        // The toggle starts off, since the sign-in declined biometrics.
        compose.onNode(isToggleable()).assertIsOff().performClick()
        // runCatching turns the failed assertion into false, so await keeps polling until the
        // toggle turns on.
        app.await { runCatching { compose.onNode(isToggleable()).assertIsOn() }.isSuccess }

        // Signing out closes the menu and the account page.
        tap("Sign out")
        // Both screens are checked because sign-out must end the menu and the account page alike.
        app.await { menu.isFinishing && page.isFinishing }
    }
}
