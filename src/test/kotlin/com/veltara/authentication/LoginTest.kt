/*
 * Runs the login screen as a user reaches it, from the launcher's profile icon, through AuthApp
 * against the ToteServer and Pusher replacements. Tests seed accounts with tote.add, type into the
 * Username and Password fields and answer the biometric prompt. They then poll with app.await for
 * messages or for the screen to finish. Outcomes are checked on the server records, the requests
 * and mails tote keeps, the Intercom client and the activity result. sentence and autofillNodes
 * read layout and autofill state that the Compose test API does not expose directly.
 */
package com.veltara.authentication

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillTree
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.core.view.children
import com.alvetor.betting.activity.BettingMenuActivity
import io.intercom.android.sdk.Intercom
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZonedDateTime

/** Login, biometric re-login and the follow-ups, and reset, from the launcher's profile icon. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * One AuthApp per test; start and stop below set it up and tear it down around each test.
     */
    private val app = AuthApp(compose)
    private val tote = app.tote

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    /**
     * Signs out through the menu's own link and waits until the menu finishes, so the next
     * openLogin starts signed out.
     */
    private fun signOut() {
        val menu = app.open(BettingMenuActivity::class.java, Intent().putExtra("openAddBalance", false))
        menu.binding.signOutLink.performClick()
        app.await { menu.isFinishing }
    }

    /** The words of the row that holds [word], left to right, as a user reads them. */
    private fun sentence(word: String): String {
        // Unclipped positions: the footer may lie below the screen.
        fun SemanticsNode.middle() = positionInRoot.y + size.height / 2f
        // The clickable, non-field node with the word marks the row; its vertical middle is the
        // line the words are gathered from.
        val row = compose.onNode(hasText(word) and hasClickAction() and !hasSetTextAction()).fetchSemanticsNode().middle()
        // An empty substring matches every node with text; nodes whose middles lie within 2 pixels
        // of the row and have a width are kept and read left to right. For example, "Forgotten
        // your", "Username", "or", "Password", "?" become "Forgotten your Username or Password?",
        // because the last regex drops the space before ? or ".".
        return compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes()
            .filter { abs(it.middle() - row) < 2 && it.size.width > 0 }.sortedBy { it.positionInRoot.x }
            .joinToString(" ") { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() }
            .replace(Regex("\\s+"), " ").replace(Regex(" ([.?])"), "$1")
    }

    /** The nodes in [activity]'s autofill tree, which its compose view holds. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun autofillNodes(activity: Activity): Int {
        // Walks the view tree depth first, each view before its children.
        fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())
        // The compose view is found by class name, and getAutofillTree is reached by reflection.
        val root = activity.window.decorView.all().first { it.javaClass.simpleName == "AndroidComposeView" }
        return (root.javaClass.getMethod("getAutofillTree").invoke(root) as AutofillTree).children.size
    }

    @Test
    fun passwordThenBiometricLoginCloseTheScreenSignedIn() {
        // Each account is seeded before the screen opens, so the server knows it when the login is
        // sent.
        tote.add(ToteServer.Account(9, "kim", "pw123", "kim@example.com"))
        val login = app.openLogin()
        app.logIn("kim", "pw123")
        // Typing laid the two fields out again and again; each still has one autofill node.
        assertEquals(2, autofillNodes(login))
        // The user takes up the offer of biometric login.
        app.answerBiometrics(accept = true)
        // Accepting the prompt completes the login, which finishes the screen with RESULT_OK.
        app.await { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // The session follows: Intercom knows the user, Pusher's replacement has its subscription.
        assertEquals("9", Intercom.client().userId)
        // The subscription name carries the account id, 9.
        app.await { app.pusher.subscribed("user-9") }

        // Signed out, the next login asks for biometrics alone, with the username kept.
        signOut()
        // openLogin reuses the launcher already open, so the second login starts from the same
        // home.
        val again = app.openLogin()
        compose.onNodeWithTag("Username").assertTextContains("kim")
        app.answerBiometrics(accept = true)
        app.await { again.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        // The second login goes through the refresh-token request, as no password was typed.
        assertTrue("/account/refresh-token" in tote.requests)
    }

    @Test
    fun pendingDepositLimitIsConfirmedFirstAndAReopenCanBeDeclined() {
        // The due date is a day in the past, so the pending limit is due; 500 pence per month
        // shows as £5.00 per month.
        val limited = tote.add(ToteServer.Account(11, "lim", "pw", "lim@example.com",
            newLimitDueAt = ZonedDateTime.now().minusDays(1).toString(), newLimitAmountPence = 500, newLimitUnit = "month"))
        val login = app.openLogin()
        app.logIn("lim", "pw")
        // No biometrics on this device: the prompt fails, and the login goes on without them.
        app.answerBiometrics(accept = false)
        app.await { app.shown("Your new deposit limit of £5.00 per month is ready to take effect.") }
        // The screen stays open until the new limit is confirmed.
        assertFalse(login.isFinishing)
        compose.onNodeWithText("Confirm new limit").performClick()
        app.await { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // Confirming clears the due date on the server's record of the account.
        assertNull(limited.newLimitDueAt)

        signOut()
        // An unfinished suspension leads the login to ask whether to reopen the account.
        val excluded = tote.add(ToteServer.Account(12, "rex", "pw", "rex@example.com", hasCompletedSuspension = false))
        val reopen = app.openLogin()
        // No biometric prompt: they were not enabled.
        compose.onNodeWithTag("Username").performTextClearance()
        app.logIn("rex", "pw")
        app.answerBiometrics(accept = false)
        app.await { app.shown("Would you like to reopen your account?") }
        // Cancel declines the reopen, so the server's flag stays false.
        compose.onNodeWithText("Cancel").performClick()
        app.await { app.shown("Your account stays closed") }
        assertFalse(excluded.hasCompletedSuspension)
        compose.onNodeWithText("Got it").performClick()
        app.await { !app.shown("Your account stays closed") }
        assertFalse(reopen.isFinishing)
        // The declined login started no session, so Intercom has no user.
        assertEquals(null, Intercom.client().userId)
    }

    @Test
    fun refusedLoginsSayWhy() {
        tote.add(ToteServer.Account(1, "ann", "right", "ann@example.com"))
        // Each account carries an error code paired with the message its attempt waits for below.
        tote.add(ToteServer.Account(2, "ben", "pw", "ben@example.com", errorCode = "ERR3000"))
        tote.add(ToteServer.Account(4, "cat", "pw", "cat@example.com", errorCode = "ERR2400"))
        tote.add(ToteServer.Account(5, "dan", "pw", "dan@example.com", errorCode = "ERR3055", expiresAt = 1_700_000_000))
        tote.add(ToteServer.Account(6, "eve", "pw", "eve@example.com", errorCode = "ERR3054"))
        val login = app.openLogin()
        fun attempt(username: String, password: String, says: String) {
            compose.onNodeWithTag("Username").performTextClearance()
            compose.onNodeWithTag("Password").performTextClearance()
            app.logIn(username, password)
            app.await { app.shown(says) }
        }
        // Tapping Log in with both fields empty shows the prompt to fill them.
        compose.onNodeWithText("Log in").performClick()
        app.await { app.shown("Please enter your username and password.") }
        attempt("ann", "wrong", "Your username or password is incorrect.")
        attempt("ben", "pw", "Your account is blocked. Please contact customer care.")
        attempt("cat", "pw", "Your account is temporarily blocked.")
        // The blocked message's row is read as one sentence, link text included.
        assertEquals("Try live chat or 01632 960000.", sentence("live chat"))
        attempt("dan", "pw", "Your account is in a cooling-off period")
        compose.onNodeWithText("OK").performClick()
        attempt("eve", "pw", "You cannot log in while you are self-excluded.")
        compose.onNodeWithText("OK").performClick()
        app.await { !app.shown("You cannot log in while you are self-excluded.") }
        assertFalse(login.isFinishing)
        // None of the refused logins went on to fetch the user.
        assertTrue(tote.requests.none { it == "/account/user" })
    }

    @Test
    fun forgottenUsernameAndPasswordAreSentByMail() {
        tote.add(ToteServer.Account(1, "ann", "pw", "ann@example.com"))
        app.openLogin()
        // The footer's "Forgotten your Username or Password?" links open the reset tabs.
        assertEquals("Forgotten your Username or Password?", sentence("Username"))
        // Opens a reset tab by its clickable label, waits until its button shows and only one text
        // field remains, then submits each input in turn and waits for the message it should
        // produce.
        fun reset(tab: String, button: String, vararg tries: Pair<String, String>) {
            compose.onNode(hasText(tab) and hasClickAction() and !hasSetTextAction()).performScrollTo().performClick()
            app.await { app.shown(button) && compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }
            for ((input, says) in tries) {
                compose.onNode(hasSetTextAction()).performTextClearance()
                compose.onNode(hasSetTextAction()).performTextInput(input)
                compose.onNodeWithText(button).performClick()
                app.await { app.shown(says) }
            }
        }
        // An empty username, an unknown username and a known one give three different messages.
        reset("Password", "Reset password", "" to "Please enter your username.",
            "nobody" to "We couldn't reset your password.", "ann" to "Please check your email.")
        reset("Username", "Send username", "not-an-email" to "Please enter a valid email address.",
            "nobody@example.com" to "We couldn't send your username.", "ann@example.com" to "Please check your email.")
        // The server records one mail per successful reset, in the order they were sent.
        assertEquals(listOf("ann@example.com: reset your password", "ann@example.com: your username is ann"), tote.mails)
    }
}
