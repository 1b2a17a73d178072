package com.alvetor.versiontwo.fragments.home

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.alvetor.androidhome.fragments.AlvetorWCHomeFragment
import com.alvetor.androidmatch.fragments.MatchDetailNotificationFragment
import com.alvetor.androidmatch.models.Match
import com.alvetor.androidmatch.models.Team
import com.alvetor.arsenal.AppServer
import com.alvetor.arsenal.R
import com.alvetor.arsenal.sprefs.SharedPrefs
import com.alvetor.arsenal.until
import com.alvetor.arsenal.utils.FragmentUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The home container polls the home type, shows the home, switches the mode and opens the
 * home's targets. Hosted in a plain activity: MainActivityV2 is a Hilt entry point and App, the
 * Hilt application, is not built yet.
 */
@RunWith(RobolectricTestRunner::class)
class HomeContainerTest {
    @Before fun setUp() { AppServer.start(ApplicationProvider.getApplicationContext()) }
    @After fun tearDown() { AppServer.stop() }

    private fun color(view: View) = (view.background as GradientDrawable).color!!.defaultColor

    @Test
    fun homeIsPolledShownAndSwitched() {
        SharedPrefs.setAlvetorUserId("u7")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.content_frame })
        val container = FragmentWCHomeContainer.newInstance()
        FragmentUtils.changeFragment(activity, R.id.content_frame, container, false)
        shadowOf(Looper.getMainLooper()).idle()
        until { container.childFragmentManager.findFragmentById(R.id.parent) is AlvetorWCHomeFragment }
        assertTrue(container.childFragmentManager.findFragmentById(R.id.parent) is AlvetorWCHomeFragment)
        assertEquals("u7", AppServer.homeTypeRequests.first())

        // Polled again 25 seconds on.
        val asked = AppServer.homeTypeRequests.size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        until { AppServer.homeTypeRequests.size > asked }
        assertTrue(AppServer.homeTypeRequests.size > asked)

        // Club mode by default; the switch turns World Cup mode on, which the next view shows.
        assertEquals(0xFF1E6B3A.toInt(), color(container.binding.mainLayout))
        assertEquals(View.VISIBLE, container.binding.modeSwitch.visibility)
        container.binding.modeSwitch.performClick()
        assertTrue(SharedPrefs.getApplicationMode())
        assertEquals("APPLICATION_MODE_CHANGE", shadowOf(activity.application).broadcastIntents.last().action)
        activity.supportFragmentManager.beginTransaction().detach(container).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(container).commitNow()
        assertEquals(0xFFB3122E.toInt(), color(container.binding.mainLayout))
        // The restored view's switch keeps the mode on rather than switching it again.
        assertTrue(SharedPrefs.getApplicationMode())
        assertEquals(1, shadowOf(activity.application).broadcastIntents.count { it.action == "APPLICATION_MODE_CHANGE" })

        // A match tapped on the home opens its detail over the home.
        val home = container.childFragmentManager.findFragmentById(R.id.parent) as AlvetorWCHomeFragment
        home.homeNavigationCallBack!!.openMatchDetail(Match().apply {
            id = 4021; homeTeam = Team().apply { id = 1; name = "Reds" }; guestTeam = Team().apply { id = 2; name = "Blues" }
        })
        shadowOf(Looper.getMainLooper()).idle()
        val detail = FragmentUtils.getCurrent(activity) as MatchDetailNotificationFragment
        assertEquals("4021", detail.requireArguments().getString("matchId"))
    }
}
