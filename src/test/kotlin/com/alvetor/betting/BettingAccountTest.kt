/*
 * Runs the betting screens against a local BettingServer that accepts only user "fan" with
 * password "secret", and against a ToteServer holding accounts added by the tests. setUp points
 * the app at both servers through system properties. Every activity opened through open is
 * recorded, and stop closes it before the servers shut down. Results are read from the
 * "BETTING_PREFERENCES" shared preferences, from views, from toasts, and from BettingViewModel's
 * live data. The compose rule drives the Compose login of LoginActivity.
 */
package com.alvetor.betting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.alvetor.arsenal.R
import com.alvetor.arsenal.until
import com.alvetor.arsenal.utils.FragmentUtils
import com.alvetor.betting.activity.BettingHelpWhatIsPool
import com.alvetor.betting.activity.BettingMenuActivity
import com.alvetor.betting.activity.BettingResultFreePlayHelp
import com.alvetor.betting.activity.BettingTypeHelp
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.dialogs.ForceUpdateDialog
import com.alvetor.betting.fragments.BettingLoginFragment
import com.alvetor.betting.fragments.BettingMyAccountFragment
import com.alvetor.betting.fragments.FootballBettingFragment
import com.alvetor.betting.viewmodel.BettingViewModel
import com.alvetor.versiontwo.activity.MainActivityV2
import com.google.android.material.textfield.TextInputLayout
import com.veltara.accounts.MenuFragment
import com.veltara.authenticatedwebview.AuthenticatedWebViewFragment
import com.veltara.authentication.FakeAndroidKeyStore
import com.veltara.authentication.LoginActivity
import com.veltara.authentication.ToteServer
import com.veltara.core.user.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

/** Tote login and the betting account screens, the help links, the forced app update. */
@RunWith(RobolectricTestRunner::class)
class BettingAccountTest {
    /**
     * An empty compose rule attaches to whatever Compose activity the test opens itself, here
     * LoginActivity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * JUnit creates a new instance for each test, so each test starts its own betting server here,
     * and stop ends it.
     */
    private val betting = BettingServer(mapOf("fan" to "secret")).start()
    private val tote = ToteServer()
    /**
     * The file the app keeps "bettingLoginToken" and "SAVE_USERNAME" in; tests tell a missing
     * token (null) from a cleared one ("").
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("BETTING_PREFERENCES", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // Each pair is a property name with the local server's URL for it.
        betting.urlSettings().forEach { (k, v) -> System.setProperty(k, v) }
        System.setProperty("alvetor.url.tote", tote.url)
        // The account URL is also the base of the deposit page checked in
        // accountScreensShowBalanceMenuAddFundsAndSignOut.
        System.setProperty("alvetor.url.myaccount", tote.accountUrl)
        // The user store keeps its keys in the Android key store; Pusher refuses an empty key.
        FakeAndroidKeyStore.install()
        System.setProperty("alvetor.key.pusher", "test")
    }

    // Closed after each test: a screen left open keeps its composition running into later tests.
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * The controller is recorded before setup, so it is closed after the test even if setup
     * throws.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    @After
    fun stop() {
        opened.forEach { it.close() }
        // Runs the work posted while closing before the servers behind it stop.
        shadowOf(Looper.getMainLooper()).idle()
        betting.stop()
        tote.close()
    }

    private fun launcher() = open(MainActivityV2::class.java)

    /**
     * Adds a betting login screen to the launcher's content frame and submits the given user and
     * password, returning the screen so callers can wait on it.
     */
    private fun toteLogin(activity: MainActivityV2, user: String, password: String): BettingLoginFragment {
        val login = BettingLoginFragment.newInstance()
        FragmentUtils.addNewFragment(activity, R.id.content_frame, login)
        // The fragment's view exists only after the add has run; before that requireView would
        // throw.
        shadowOf(Looper.getMainLooper()).idle()
        val view = login.requireView()
        // Ticked so that a successful login also saves the username, which the first test checks.
        view.findViewById<CheckBox>(R.id.checkSaveUser).isChecked = true
        view.findViewById<EditText>(R.id.userNameInputEditText).setText(user)
        view.findViewById<EditText>(R.id.passwordInputEditText).setText(password)
        view.findViewById<View>(R.id.btnBettingToteLogin).performClick()
        return login
    }

    @Test
    fun toteLoginStoresTheTokenAndSavesTheUsername() {
        val login = toteLogin(launcher(), "fan", "secret")
        // The login screen removes itself on success, so it no longer being added marks a
        // completed login.
        until { !login.isAdded }
        // The default is "", so this fails both when no token was stored and when an empty one
        // was.
        assertTrue(prefs.getString("bettingLoginToken", "")!!.isNotEmpty())
        assertEquals("fan", prefs.getString("SAVE_USERNAME", null))
        assertEquals("Login Success", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun toteLoginOpenedAgainAfterSigningOutWaitsForANewLogin() {
        val activity = launcher()
        val login = toteLogin(activity, "fan", "secret")
        until { !login.isAdded }
        // Signed out, as the account screen does; the login screen opened again stays until a login.
        prefs.edit().putString("bettingLoginToken", "").commit()
        val again = BettingLoginFragment.newInstance()
        FragmentUtils.addNewFragment(activity, R.id.content_frame, again)
        shadowOf(Looper.getMainLooper()).idle()
        // After the looper has run, the new login screen is still there and the token is still
        // empty: nothing signed in again on its own.
        assertTrue(again.isAdded)
        assertEquals("", prefs.getString("bettingLoginToken", null))
    }

    @Test
    fun refusedToteLoginShowsTheServersError() {
        val login = toteLogin(launcher(), "fan", "wrong")
        val password = login.requireView().findViewById<TextInputLayout>(R.id.textInputToteLoginPassword)
        // The error arrives asynchronously from the server's answer, so this polls for it.
        until { password.error != null }
        assertEquals("Invalid username or password", password.error.toString())
        // Null, not "": a refused login writes no token at all.
        assertNull(prefs.getString("bettingLoginToken", null))
    }

    @Test
    fun accountScreensShowBalanceMenuAddFundsAndSignOut() {
        // A balance of 12.5 is shown as "£12.50" further down.
        tote.add(ToteServer.Account(31, "ada", "pw", "ada@example.com", balance = 12.5f))
        val launcher = launcher()
        // Signed in through the app's login screen.
        open(LoginActivity::class.java)
        compose.onNodeWithTag("Username").performTextInput("ada")
        compose.onNodeWithTag("Password").performTextInput("pw")
        // Signs in through the Compose screen of a separate LoginActivity, while the launcher
        // stays open underneath.
        compose.onNodeWithText("Log in").performClick()
        // Signed in once the Tote answers; the offer of biometrics that follows is left open.
        val bettingViewModel = ViewModelProvider(launcher)[BettingViewModel::class.java]
        until { bettingViewModel.user.value is User.LoggedInUser }

        val account = BettingMyAccountFragment.newInstance()
        FragmentUtils.addNewFragment(launcher, R.id.content_frame, account)
        // The balance comes from the Tote asynchronously, so the account screen is polled until it
        // shows.
        until { account.view?.findViewById<TextView>(R.id.balanceText)?.text == "£12.50" }
        assertTrue(account.childFragmentManager.findFragmentById(R.id.bettingMenuContainer) is MenuFragment)

        // The header's balance opens adding funds; its menu button the menu.
        val funds = open(BettingMenuActivity::class.java, Intent().putExtra("openAddBalance", true))
        // With openAddBalance true, the menu container is hidden and the deposit page is shown.
        assertEquals(View.GONE, funds.binding.bettingMenuContainer.visibility)
        val page = funds.supportFragmentManager.findFragmentById(R.id.addfundMenuContainer) as AuthenticatedWebViewFragment
        // The deposit page is the account URL with "deposit" appended.
        assertEquals(tote.accountUrl + "deposit", page.requireArguments().getString("URL_KEY"))
        funds.binding.addFundCloseButtonContainer.performClick()
        // The close button finishes the whole activity, not just the page.
        assertTrue(funds.isFinishing)

        val menu = open(BettingMenuActivity::class.java, Intent().putExtra("openAddBalance", false))
        until { menu.binding.balanceText.text == "£12.50" }
        // With openAddBalance false, the same activity shows the balance and the menu instead.
        assertTrue(menu.supportFragmentManager.findFragmentById(R.id.bettingMenuContainer) is MenuFragment)

        // Signing out closes the menu, drops the betting token and sends the account screen back to football bets.
        // Each screen's betting view model registers the login's session and stores the token; all have done so first.
        until { listOf(launcher, funds, menu).all { ViewModelProvider(it)[BettingViewModel::class.java].getRegistrationDone().value == "done" } }
        menu.binding.signOutLink.performClick()
        until { menu.isFinishing }
        // The first element of the navigation state pair returns to FOOTBALL_BETS after signing
        // out.
        until { bettingViewModel.getBettingNavigationState().value?.first == BettingNavigationState.FOOTBALL_BETS }
        // The token is cleared to "", not removed.
        assertEquals("", prefs.getString("bettingLoginToken", null))
    }

    @Test
    fun forcedUpdateOffersUpdateOrQuit() {
        // Play answers no update here (no Play Store under Robolectric): the launcher shows no dialog.
        val launcher = launcher()
        shadowOf(Looper.getMainLooper()).idle()
        // Found by the tag it would be shown under; absent means the update check put up no
        // dialog.
        assertNull(launcher.supportFragmentManager.findFragmentByTag(ForceUpdateDialog.LOG_TAG))

        val dialog = ForceUpdateDialog()
        // Shown by hand, because the launcher never shows it here.
        dialog.show(launcher.supportFragmentManager, ForceUpdateDialog.LOG_TAG)
        shadowOf(Looper.getMainLooper()).idle()
        // Not cancelable, so back and outside taps can't dismiss it.
        assertTrue(!dialog.isCancelable)
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.subHeaderLabel).text.contains(launcher.getString(R.string.app_name)))
        dialog.requireView().findViewById<View>(R.id.quitApplicationButton).performClick()
        // Robolectric only records the kill, so the test goes on to try the update button on the
        // same dialog.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        dialog.requireView().findViewById<View>(R.id.updateButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Pressing update removes the dialog from the launcher's fragment manager.
        assertNull(launcher.supportFragmentManager.findFragmentByTag(ForceUpdateDialog.LOG_TAG))
    }

    @Test
    fun footballHelpLinksOpenTheHelpAndTypeHelpExplainsEachBet() {
        val launcher = launcher()
        val football = FootballBettingFragment.newInstance()
        FragmentUtils.addNewFragment(launcher, R.id.content_frame, football)
        shadowOf(Looper.getMainLooper()).idle()
        // Each click's started activity is taken off the queue right away, so the three class
        // names stay in click order.
        val opened = listOf(R.id.whatIsPoolBetting, R.id.betTypeHelp, R.id.whatIsFreePlay).map {
            football.requireView().findViewById<View>(it).performClick()
            shadowOf(launcher).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(BettingHelpWhatIsPool::class.java.name, BettingTypeHelp::class.java.name, BettingResultFreePlayHelp::class.java.name), opened)

        // Each explainer opens its own panel; a second tap closes it.
        val help = open(BettingTypeHelp::class.java)
        // Each explainer link paired with the panel it opens.
        for ((link, panel) in listOf(R.id.myAccountLink to R.id.whatIsPoolContent, R.id.whatisLineLink to R.id.whatIsLineContent,
                R.id.whatisUnitLink to R.id.whatIsUnitContent)) {
            help.findViewById<View>(link).performClick()
            assertEquals(View.VISIBLE, help.findViewById<View>(panel).visibility)
        }
        assertTrue(help.findViewById<TextView>(R.id.hdaHtmlText).text.startsWith("Select wether the match will end in a Home win, Draw"))
        // The unit arrow is turned to 180 degrees while its panel is open.
        assertEquals(180f, help.findViewById<View>(R.id.whatisUnitLinkArrow).rotation)
        help.findViewById<View>(R.id.whatisUnitLink).performClick()
        // The second tap on the same link hides its panel again.
        assertEquals(View.GONE, help.findViewById<View>(R.id.whatIsUnitContent).visibility)
        help.findViewById<View>(R.id.btnGotoBet).performClick()
        // The button that leads back to betting finishes this help screen.
        assertTrue(help.isFinishing)
    }
}
