/*
 * Exercises the whole app under Robolectric against local server replacements, with AppServer
 * running around every test and whatever BettingApp.servers() starts shared by the whole class.
 * Each test builds a real activity through a Robolectric controller and then either idles the main
 * looper once or polls with until, because answers from the local servers come back on other
 * threads and are only posted to the main looper. The tests check the application's wiring, the
 * launcher's home and profile icon, the location gate's toast, and a help screen's view model
 * taken from the Hilt graph.
 */
package com.alvetor.arsenal

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alvetor.androidhome.fragments.AlvetorWCHomeFragment
import com.alvetor.androidnews.fragments.NewsFragment
import com.alvetor.arsenal.activities.MainActivity
import com.alvetor.arsenal.utils.FragmentUtils
import com.alvetor.betting.BettingApp
import com.alvetor.betting.activity.BettingMenuActivity
import com.alvetor.betting.activity.BettingHDAHelpDetail
import com.alvetor.betting.activity.BettingTypeHelp
import com.alvetor.versiontwo.activity.MainActivityV2
import com.alvetor.versiontwo.fragments.home.FragmentWCHomeContainer
import com.google.firebase.FirebaseApp
import com.veltara.authentication.LoginActivity
import com.veltara.authentication.ToteServer
import com.veltara.stubs.ContentfulServer
import com.veltara.stubs.IpLocationServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The program as Robolectric starts it, through the Hilt graph. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        /**
         * Runs once before any test of the class, so whatever it starts is shared by every test
         * here.
         */
        @BeforeClass @JvmStatic fun servers() = BettingApp.servers()
    }

    /**
     * Started before each test and stopped after it, so no test leaves the app server running into
     * the next.
     */
    @Before fun setUp() { AppServer.start(ApplicationProvider.getApplicationContext()) }
    @After fun tearDown() { AppServer.stop() }

    @Test
    fun appStartsWhole() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The static accessor must hand back the very instance Robolectric created, not another
        // context.
        assertEquals(app, App.getContext())
        assertNotNull(app.billing)
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        // PushTest shows chat pushes posted on "default1" and recommended bets on "recommend1", so
        // both channels have to exist once the app has started.
        assertTrue(channels.containsAll(listOf("default1", "recommend1")))

        // An activity started after another stopped makes the home refresh.
        val first = Robolectric.buildActivity(BettingHDAHelpDetail::class.java).setup()
        // The first screen has to reach the stopped state; starting the second one afterwards is
        // what sends the refresh.
        first.pause().stop()
        Robolectric.buildActivity(BettingHDAHelpDetail::class.java).setup()
        // last() means the refresh must be the most recent broadcast sent, not just one of them.
        assertEquals("com.alvetor.refresh.home", shadowOf(app).broadcastIntents.last().action)
    }

    @Test
    fun launcherShowsTheHomeAndOpensTheProfile() {
        val activity = Robolectric.buildActivity(MainActivityV2::class.java).setup().get()
        val container = activity.supportFragmentManager.findFragmentById(R.id.content_frame) as FragmentWCHomeContainer
        // The home fragment is swapped in only after the server's answer arrives, so this polls
        // instead of idling once.
        until { container.childFragmentManager.findFragmentById(R.id.parent) is AlvetorWCHomeFragment }
        assertTrue(container.childFragmentManager.findFragmentById(R.id.parent) is AlvetorWCHomeFragment)

        container.binding.userIcon1.performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so the check after the
        // second click sees only the new one.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Signed in, the icon leads to the account menu.
        BettingApp.signIn(ToteServer.Account(541, "fz541", "pw", "fz541@example.com"))
        // Lets the signed-in state reach the main thread before the icon is clicked again.
        shadowOf(Looper.getMainLooper()).idle()
        container.binding.userIcon1.performClick()
        val menu = shadowOf(activity).nextStartedActivity
        assertEquals(BettingMenuActivity::class.java.name, menu.component!!.className)
        // The default is true, so reading false proves the extra was put and set to false.
        assertFalse(menu.getBooleanExtra("openAddBalance", true))
    }

    @Test
    fun locationGateTellsTheScreen() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Contentful approves only "GB" while the IP lookup reports "FR", so the gate has to
        // reject the location and show location_not_approved.
        ContentfulServer("space", "token").use { contentful ->
            IpLocationServer("FR").use { ip ->
                contentful.putEntry("YOUR_VENDOR_ID", "appConfig", JSONObject().put("appApprovedGeolocationCodes", JSONArray(listOf("GB"))))
                // These properties point the app's URLs and keys at the two local servers; they
                // have to be set before the activity is built.
                System.setProperty("alvetor.url.contentful", contentful.url)
                System.setProperty("alvetor.url.iplocation", ip.url)
                System.setProperty("alvetor.key.contentfulspace", "space")
                System.setProperty("alvetor.key.contentfultoken", "token")
                try {
                    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
                    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
                    // Its own screen is the news; it asks for the location, and checks once it is granted.
                    shadowOf(Looper.getMainLooper()).idle()
                    assertTrue(FragmentUtils.getCurrent(activity) is NewsFragment)
                    // Exactly one permission, fine location, must have been asked for;
                    // answerPermissions also grants it from then on.
                    assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), answerPermissions(activity, granted = true))
                    // The checker waits for a location fix before it asks the IP lookup.
                    until(30000) { ShadowToast.getLatestToast() != null }
                    assertEquals(app.getString(R.string.location_not_approved), ShadowToast.getTextOfLatestToast())
                } finally {
                    // Runs even when an assertion fails, so later tests don't inherit URLs for
                    // servers that are already closed.
                    listOf("url.contentful", "url.iplocation", "key.contentfulspace", "key.contentfultoken")
                        .forEach { System.clearProperty("alvetor.$it") }
                }
            }
        }
    }

    @Test
    fun bettingTypeHelpOpensFromTheGraph() {
        // Its view model comes from Hilt's factory; opening an explainer logs through it.
        com.veltara.authentication.FakeAndroidKeyStore.install()
        // An empty Intent is given, so the screen starts without any extras.
        val activity = Robolectric.buildActivity(BettingTypeHelp::class.java, Intent()).setup().get()
        val hda = activity.findViewById<android.view.View>(R.id.whatIsPoolContent)
        // The panel is hidden first, so seeing it VISIBLE afterwards can only come from the click.
        hda.visibility = android.view.View.GONE
        activity.findViewById<android.view.View>(R.id.myAccountLink).performClick()
        assertEquals(android.view.View.VISIBLE, hda.visibility)
    }
}
