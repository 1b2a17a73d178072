/*
 * Checks that the launcher, MainActivityV2, fetches its settings from a local AppServer and
 * products from a local StorefrontServer, and stores them in SharedPrefs, a static colour list and
 * the notification database. It also checks what the mail entry opens: sign-up, the mailbox or the
 * server's error. setUp starts both servers before every test and tearDown stops them. Tests seed
 * the servers by changing their public fields before building the activity, then poll with until
 * for the async results and read them back through SharedPrefs, the DAO, the server logs and
 * FragmentUtils.getCurrent.
 */
package com.alvetor.versiontwo.activity

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.alvetor.androidhome.fragments.awaitStories
import com.alvetor.androidcore.notificationconfig.NotificationDBHelper
import com.alvetor.androidcore.notificationconfig.BettingNotifyFilter
import com.alvetor.arsenal.App
import com.alvetor.arsenal.AppServer
import com.alvetor.arsenal.R
import com.alvetor.arsenal.fragments.mails.MailHomeFragment
import com.alvetor.arsenal.fragments.signup.SignUpMailFragment
import com.alvetor.arsenal.sprefs.SharedPrefs
import com.alvetor.arsenal.until
import com.alvetor.arsenal.utils.FragmentUtils
import com.alvetor.versiontwo.graphclient.StorefrontServer
import com.alvetor.versiontwo.viewmodels.activity.MainActivityViewModel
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
import org.robolectric.shadows.ShadowAlertDialog

/** The launcher loads the activity's data from the app server and the shop, and gates the mail. */
@RunWith(RobolectricTestRunner::class)
class ActivityDataTest {
    @Before fun setUp() {
        AppServer.start(ApplicationProvider.getApplicationContext())
        StorefrontServer.start()
    }

    @After fun tearDown() {
        AppServer.stop()
        StorefrontServer.stop()
    }

    @Test
    fun launcherLoadsActivityDataAndGatesMail() {
        // League id 8 has goal alerts on, so the stored notification config is expected to contain
        // "goal":true.
        AppServer.notificationLeagues += mapOf("leagues" to listOf(mapOf("id" to 8, "notifications" to mapOf("goal" to true))))
        // Keyed by match id 4021, the same id that is later read back from the notification DAO.
        AppServer.matchNotifications[4021] = mapOf("matchId" to 4021, "redCard" to true)
        AppServer.alternateLeague = mapOf("id" to 2, "name" to "Cup")
        AppServer.shopColours += mapOf("name" to "Red", "code" to "#C8102E")
        // Both products share this variant, so each of them would add "red.png" if it were
        // preloaded.
        val variant = mapOf("image" to mapOf("originalSrc" to "red.png"), "selectedOptions" to listOf(mapOf("name" to "Color", "value" to "Red")))
        StorefrontServer.collections += mapOf("title" to "Other", "products" to listOf(mapOf("title" to "Mug", "tags" to listOf<String>(), "options" to listOf<Any>(), "variants" to listOf(variant))))
        // Only this second collection is titled with the current collection name. If the "Other"
        // collection were read too, the preload would yield ["red.png", "red.png"] rather than one
        // entry.
        StorefrontServer.collections += mapOf("title" to App.getCurrentCollectionName(), "products" to listOf(mapOf("title" to "Shirt", "tags" to listOf<String>(), "options" to listOf<Any>(), "variants" to listOf(variant))))
        val preloaded = mutableListOf<String>()

        val activity = Robolectric.buildActivity(MainActivityV2::class.java).setup().get()
        // All three loads finish independently, so the wait covers all three before any of them is
        // asserted.
        until { SharedPrefs.getNotificationsConfig() != null && SharedPrefs.getAlternateLeague() != null && MainActivityV2.shopColorCodes.isNotEmpty() }
        assertTrue(SharedPrefs.getNotificationsConfig()!!.contains("\"goal\":true"))
        // The server is not told to turn World Cup mode on, so the stored mode stays off.
        assertFalse(SharedPrefs.isCurrentWCMode())
        assertEquals("Cup", SharedPrefs.getAlternateLeague().name)
        assertEquals("#C8102E", MainActivityV2.shopColorCodes[0].code)
        // Opens the notifications database directly to see what the launcher stored for match
        // 4021.
        val matches = NotificationDBHelper(activity, "database_thetoffees.db", null, 309).matchNotificationDao
        // The match row can land after the prefs, so it gets its own wait.
        until { matches.queryForId(4021) != null }
        assertTrue(matches.queryForId(4021).isFieldActive(BettingNotifyFilter.RED_CARD))
        // The query list must not be empty, and every storefront query so far must filter by the
        // current collection name.
        assertTrue(StorefrontServer.queries.isNotEmpty() && StorefrontServer.queries.all { it.contains("query:\"${App.getCurrentCollectionName()}\"") })

        // Once the settings are stored, the next start subscribes and gets the user id; the
        // shop's preload reads the variants of the club's collection only.
        MainActivityViewModel(activity) { preloaded += it }.loadStoreProducts(com.shopify.buy3.Storefront.ProductCollectionSortKeys.CREATED)
        // A second launcher in the same process finds the settings already stored; only its side
        // effects are awaited, so no reference is kept.
        Robolectric.buildActivity(MainActivityV2::class.java).setup()
        until { SharedPrefs.getAlvetorUserId().isNotEmpty() && preloaded.isNotEmpty() }
        assertEquals("u1", SharedPrefs.getAlvetorUserId())
        assertEquals(listOf("red.png"), preloaded)

        // No pro account: the mail asks to sign up.
        activity.openEmails()
        until { FragmentUtils.getCurrent(activity) is SignUpMailFragment }
        assertTrue(FragmentUtils.getCurrent(activity) is SignUpMailFragment)
    }

    @Test
    fun signUpEndsAPaidUpgradeUnpaidAndTheFreeOneOpensTheMailbox() {
        AppServer.banners = mapOf("register" to true)
        AppServer.bannerOrder = listOf("register")
        val activity = Robolectric.buildActivity(MainActivityV2::class.java).setup().get()
        // With the register banner alone in the order, the stories should hold exactly one
        // fragment; single() fails on any other count.
        awaitStories(activity).fragmentArray.single().requireView().performClick()
        until { FragmentUtils.getCurrent(activity) is SignUpMailFragment }
        val signUp = FragmentUtils.getCurrent(activity)!!.requireView()
        signUp.findViewById<EditText>(R.id.sign_up_email).setText("fan@club.example")

        // No store answers here: the purchase fails, nothing is paid and the user stays without pro.
        signUp.findViewById<View>(R.id.sign_up_paid).performClick()
        // The purchase is expected to fail and report this exact message in an alert dialog.
        until { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() } == "Payment error" }
        // Dismissed before going on, since getLatestAlertDialog keeps returning this dialog until
        // another one opens.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        assertTrue(AppServer.proEmails.isEmpty())
        assertTrue(FragmentUtils.getCurrent(activity) is SignUpMailFragment)

        signUp.findViewById<View>(R.id.sign_up_free).performClick()
        until { FragmentUtils.getCurrent(activity) is MailHomeFragment }
        // Only the free path registers the address: exactly once, and only after the failed paid
        // attempt added nothing.
        assertEquals(listOf("fan@club.example"), AppServer.proEmails)
    }

    @Test
    fun mailGateShowsTheServersMessageWhenStatusFails() {
        val activity = Robolectric.buildActivity(MainActivityV2::class.java).setup().get()
        // Set only after launch, so the failure hits the status check made by openEmails.
        AppServer.statusError = "Mailbox closed"
        activity.openEmails()
        until { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() } == "Mailbox closed" }
        assertEquals("Mailbox closed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // When the status check fails, the mail entry must not fall through to sign-up.
        assertTrue(FragmentUtils.getCurrent(activity) !is SignUpMailFragment)
    }
}
