package com.alvetor.versiontwo.fragments.home

import android.os.Looper
import android.widget.FrameLayout
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.alvetor.androidhome.fragments.AlvetorWCHomeFragment
import com.alvetor.androidnews.fragments.NewsFragment
import com.alvetor.androidsocial.view.SocialContainerFragment
import com.alvetor.arsenal.AppServer
import com.alvetor.arsenal.R
import com.alvetor.arsenal.activities.MainActivity
import com.alvetor.arsenal.until
import com.alvetor.arsenal.utils.FragmentUtils
import com.alvetor.versiontwo.fragments.newssocial.FeedBaseFragment
import com.alvetor.versiontwo.viewmodels.fragment.FragmentExploreViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job S4: the home's news and social entries open feeds listing what the server returns; explore tiles load. */
@RunWith(RobolectricTestRunner::class)
class HomeTargetsTest {
    @Before fun setUp() { AppServer.start(ApplicationProvider.getApplicationContext()) }
    @After fun tearDown() { AppServer.stop(); MainActivity.LEAGUE_ID = null }

    private fun titles(list: ListView) = (0 until (list.adapter?.count ?: 0)).map { list.adapter.getItem(it) }

    @Test
    fun newsSocialAndExploreListWhatTheServerHolds() {
        AppServer.feeds["news"] = listOf("Cup draw made")
        AppServer.feeds["social"] = listOf("Matchday!")
        AppServer.feeds["explore"] = listOf("Stadium tour")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.content_frame })
        val container = FragmentWCHomeContainer.newInstance()
        FragmentUtils.changeFragment(activity, R.id.content_frame, container, false)
        shadowOf(Looper.getMainLooper()).idle()
        until { container.childFragmentManager.findFragmentById(R.id.parent) is AlvetorWCHomeFragment }
        val home = container.childFragmentManager.findFragmentById(R.id.parent) as AlvetorWCHomeFragment

        home.homeNavigationCallBack!!.openNewsModule("Football")
        shadowOf(Looper.getMainLooper()).idle()
        val news = (FragmentUtils.getCurrent(activity) as FeedBaseFragment).childFragmentManager.findFragmentById(R.id.parent) as NewsFragment
        until { titles(news.listView).isNotEmpty() }
        assertEquals(listOf("Cup draw made"), titles(news.listView))
        assertEquals("Football", AppServer.feedRequests.last()["sport"])

        MainActivity.LEAGUE_ID = 8
        home.homeNavigationCallBack!!.openSocialModule("Football")
        shadowOf(Looper.getMainLooper()).idle()
        val social = (FragmentUtils.getCurrent(activity) as FeedBaseFragment).childFragmentManager.findFragmentById(R.id.parent) as SocialContainerFragment
        until { titles(social.listView).isNotEmpty() }
        assertEquals(listOf("Matchday!"), titles(social.listView))
        assertEquals("8", AppServer.feedRequests.last()["league_id"])

        // Club mode (the switch off) asks for the tiles without betting.
        val explore = FragmentExploreViewModel()
        explore.getExploreNonBettingImageData()
        until { explore.statCategoryList.value != null }
        assertEquals(listOf("Stadium tour"), explore.statCategoryList.value!!.map { it.title })
        assertEquals("non_betting", AppServer.feedRequests.last()["kind"])
    }
}
