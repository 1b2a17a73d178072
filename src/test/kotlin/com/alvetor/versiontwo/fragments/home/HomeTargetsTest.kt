/*
 * Checks, under Robolectric, that the home screen's news, social, video and podcast entries open
 * feed fragments whose lists show what AppServer was seeded with, and that the explore view model
 * loads its tiles. Each test seeds AppServer.feeds (and banners) and builds an activity. It then
 * drives the home's navigation callback or a story view and idles the main looper so pending
 * fragment transactions run. Finally it polls with until until the list fills. Request parameters
 * are read back from AppServer.feedRequests through last. MainActivity.LEAGUE_ID is a shared
 * static that the tests set and tearDown clears.
 */
package com.alvetor.versiontwo.fragments.home

import android.os.Looper
import android.widget.FrameLayout
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.alvetor.androidhome.fragments.AlvetorWCHomeFragment
import com.alvetor.androidhome.fragments.FahStoriesFragment
import com.alvetor.androidnews.fragments.NewsFragment
import com.alvetor.androidsocial.view.SocialContainerFragment
import com.alvetor.arsenal.AppServer
import com.alvetor.arsenal.R
import com.alvetor.arsenal.activities.MainActivity
import com.alvetor.arsenal.until
import com.alvetor.arsenal.utils.FragmentUtils
import com.alvetor.podcast.fragments.PodcastContainerFragment
import com.alvetor.versiontwo.activity.MainActivityV2
import com.alvetor.versiontwo.fragments.newssocial.FeedBaseFragment
import com.alvetor.versiontwo.fragments.podcast.PodcastFeedFragment
import com.alvetor.versiontwo.fragments.video.VideoFeedFragment
import com.alvetor.versiontwo.graphclient.StorefrontServer
import com.alvetor.videolib.view.VideoModuleContainerFragment
import com.alvetor.versiontwo.viewmodels.fragment.FragmentExploreViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home's news, social, video and podcast entries open feeds listing what the server returns; explore tiles load. */
@RunWith(RobolectricTestRunner::class)
class HomeTargetsTest {
    /**
     * Both servers start fresh for each test, so feeds, banners and recorded requests from one
     * test do not reach the next.
     */
    @Before fun setUp() { AppServer.start(ApplicationProvider.getApplicationContext()); StorefrontServer.start() }
    /**
     * LEAGUE_ID is static and both tests set it to 8, so it is reset here to keep later tests from
     * inheriting it.
     */
    @After fun tearDown() { AppServer.stop(); StorefrontServer.stop(); MainActivity.LEAGUE_ID = null }

    /** The last request for [path]; the home's own requests may land in between. */
    private fun last(path: String) = AppServer.feedRequests.last { it["path"] == path }

    /**
     * Maps indices 0 until count to adapter items; with no adapter yet the count is 0 and the
     * result is empty, which lets the until loops keep polling instead of failing.
     */
    private fun titles(list: ListView) = (0 until (list.adapter?.count ?: 0)).map { list.adapter.getItem(it) }

    /**
     * Uses a bare FragmentActivity and places FragmentWCHomeContainer in it by hand, rather than
     * starting the app's main activity.
     */
    @Test
    fun newsSocialAndExploreListWhatTheServerHolds() {
        AppServer.feeds["news"] = listOf("Cup draw made")
        AppServer.feeds["social"] = listOf("Matchday!")
        AppServer.feeds["explore"] = listOf("Stadium tour")
        // The FrameLayout is given R.id.content_frame so FragmentUtils.changeFragment has the
        // container id it expects.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.content_frame })
        val container = FragmentWCHomeContainer.newInstance()
        FragmentUtils.changeFragment(activity, R.id.content_frame, container, false)
        // Idling runs the pending fragment transaction; the home child is attached later, hence
        // the until on the next line.
        shadowOf(Looper.getMainLooper()).idle()
        until { container.childFragmentManager.findFragmentById(R.id.parent) is AlvetorWCHomeFragment }
        val home = container.childFragmentManager.findFragmentById(R.id.parent) as AlvetorWCHomeFragment

        // The !! makes the test fail here if the home fragment never set its navigation callback.
        home.homeNavigationCallBack!!.openNewsModule("Football")
        shadowOf(Looper.getMainLooper()).idle()
        // getCurrent yields the feed wrapper, and the news list lives in its child at R.id.parent.
        val news = (FragmentUtils.getCurrent(activity) as FeedBaseFragment).childFragmentManager.findFragmentById(R.id.parent) as NewsFragment
        until { titles(news.listView).isNotEmpty() }
        assertEquals(listOf("Cup draw made"), titles(news.listView))
        // last skips requests the home itself made in between, so this reads the news feed's own
        // request.
        assertEquals("Football", last("/news")["sport"])

        // Set before the social entry opens so its request carries it; the recorded value comes
        // back as the string "8".
        MainActivity.LEAGUE_ID = 8
        home.homeNavigationCallBack!!.openSocialModule("Football")
        shadowOf(Looper.getMainLooper()).idle()
        val social = (FragmentUtils.getCurrent(activity) as FeedBaseFragment).childFragmentManager.findFragmentById(R.id.parent) as SocialContainerFragment
        until { titles(social.listView).isNotEmpty() }
        assertEquals(listOf("Matchday!"), titles(social.listView))
        assertEquals("8", last("/social")["league_id"])

        // Club mode (the switch off) asks for the tiles without betting.
        val explore = FragmentExploreViewModel()
        // The non-betting variant is what the assertion on kind checks below.
        explore.getExploreNonBettingImageData()
        until { explore.statCategoryList.value != null }
        assertEquals(listOf("Stadium tour"), explore.statCategoryList.value!!.map { it.title })
        assertEquals("non_betting", last("/explore")["kind"])
    }

    /**
     * Runs the real MainActivityV2, so the home and its stories are built as the app builds them.
     */
    @Test
    fun highlightBannerOpensTheVideoFeedAndThePodcastFeedListsTheServersPodcasts() {
        AppServer.feeds["videos"] = listOf("Extended highlights")
        AppServer.feeds["podcasts"] = listOf("Pre-match show")
        // The highlight banner maps to a video URL, and bannerOrder lists it as the only banner to
        // show.
        AppServer.banners = mapOf("highlight" to mapOf("highlight" to "https://video.example/h1"))
        AppServer.bannerOrder = listOf("highlight")
        val activity = Robolectric.buildActivity(MainActivityV2::class.java).setup().get()
        var home: AlvetorWCHomeFragment? = null
        var stories: FahStoriesFragment? = null
        // Fragments attach asynchronously, so each pass looks them up again and stops once the
        // stories' view pager has an adapter.
        until {
            val container = activity.supportFragmentManager.findFragmentById(R.id.content_frame) as? FragmentWCHomeContainer
            home = container?.childFragmentManager?.findFragmentById(R.id.parent) as? AlvetorWCHomeFragment
            stories = home?.childFragmentManager?.fragments?.firstOrNull() as? FahStoriesFragment
            stories?.viewpager?.adapter != null
        }

        // single fails unless exactly one story fragment exists, the highlight banner; clicking
        // its view opens the video feed.
        stories!!.fragmentArray.single().requireView().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val videos = (FragmentUtils.getCurrent(activity) as VideoFeedFragment).childFragmentManager.findFragmentById(R.id.parent) as VideoModuleContainerFragment
        until { titles(videos.listView).isNotEmpty() }
        assertEquals(listOf("Extended highlights"), titles(videos.listView))
        // any is used because only the presence of a /videos request matters here, not its
        // parameters.
        assertTrue(AppServer.feedRequests.any { it["path"] == "/videos" })

        // The podcast banner is a sport app's (NBA); here the home's entry opens the feed.
        MainActivity.LEAGUE_ID = 8
        // home was captured inside the until block; the !! fails if the block ended without
        // finding it.
        home!!.homeNavigationCallBack!!.openPodCastModule("Football")
        shadowOf(Looper.getMainLooper()).idle()
        val podcasts = (FragmentUtils.getCurrent(activity) as PodcastFeedFragment).childFragmentManager.findFragmentById(R.id.parent) as PodcastContainerFragment
        until { titles(podcasts.listView).isNotEmpty() }
        assertEquals(listOf("Pre-match show"), titles(podcasts.listView))
        // The podcast request asks by league, with the id taken from LEAGUE_ID above.
        assertEquals(listOf("/podcasts", "league", "8"), last("/podcasts").let { listOf(it["path"], it["type"], it["id"]) })
    }
}
