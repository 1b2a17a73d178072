/*
 * Drives the launcher's home screens in Robolectric against stub servers; each test fills in their
 * stories, banners, storefront collections and today's matches before the activity starts.
 * awaitStories digs through the content frame, the World Cup home container and its home fragment
 * until the stories header has a pager adapter and meets the caller's extra condition. The tests
 * check the header's texts, which banner pages bannerOrder yields, and where each tap leads
 * (article dialog, product page, match detail, betting section). For a club user outside World Cup
 * mode they also check the club home's requests, ordering, colours and scrolling.
 */
package com.alvetor.androidhome.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.test.core.app.ApplicationProvider
import com.alvetor.androidhome.dialogs.NewsArticleDialog
import com.alvetor.androidmatch.fragments.MatchDetailNotificationFragment
import com.alvetor.arsenal.App
import com.alvetor.arsenal.AppServer
import com.alvetor.arsenal.R
import com.alvetor.arsenal.fragments.store.ProductDetailFragment
import com.alvetor.arsenal.sprefs.SharedPrefs
import com.alvetor.arsenal.until
import com.alvetor.arsenal.utils.FragmentUtils
import com.alvetor.betting.BettingApp
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.fragments.BettingContainerFragment
import com.alvetor.betting.fragments.BettingSelectionFragment
import com.alvetor.betting.model.PoolShortInfoDTO
import com.alvetor.versiontwo.activity.MainActivityV2
import com.alvetor.versiontwo.fragments.home.FragmentWCHomeContainer
import com.alvetor.versiontwo.graphclient.StorefrontServer
import com.alvetor.versiontwo.models.TeamClubDTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Waits for the launcher's World Cup home to show its stories header with its banner pager, and [also]. */
fun awaitStories(activity: MainActivityV2, also: (FahStoriesFragment) -> Boolean = { true }): FahStoriesFragment {
    // The safe casts give null until every level of the fragment chain exists, so the condition
    // stays false instead of throwing while the home is still being built.
    var stories: FahStoriesFragment? = null
    until {
        val container = activity.supportFragmentManager.findFragmentById(R.id.content_frame) as? FragmentWCHomeContainer
        val home = container?.childFragmentManager?.findFragmentById(R.id.parent) as? AlvetorWCHomeFragment
        stories = home?.childFragmentManager?.fragments?.firstOrNull() as? FahStoriesFragment
        // && stops before also() while the adapter is missing, so stories!! inside the lambda
        // cannot hit null.
        stories?.viewpager?.adapter != null && also(stories!!)
    }
    return stories!!
}

/** The launcher's home shows the stories header: banner pages, top stories, and their taps (product page, match, betting section). */
@RunWith(RobolectricTestRunner::class)
class HomeStoriesTest {
    companion object {
        /**
         * Runs once before any test of the class.
         */
        @BeforeClass @JvmStatic fun servers() = BettingApp.servers()
    }

    @Before fun setUp() {
        // Both stubs start before each test and stop after it; each test fills in what it needs
        // before it builds the activity.
        AppServer.start(ApplicationProvider.getApplicationContext())
        StorefrontServer.start()
    }

    @After fun tearDown() {
        AppServer.stop()
        StorefrontServer.stop()
    }

    @Test
    fun storiesHeaderShowsBannersAndStoriesAndLeadsOn() {
        // Two stories: the first fills the header title and channel, which leaves one for the
        // top-stories list, as the itemCount check expects.
        AppServer.stories += mapOf("title" to "Derby won", "url" to "https://news.example/derby", "publisher" to mapOf("name" to "Club TV"))
        AppServer.stories += mapOf("title" to "Squad named", "datetimeStringTime" to "2h")
        val match = mapOf("id" to 4021, "homeTeam" to mapOf("id" to 1, "name" to "Reds"), "guestTeam" to mapOf("id" to 2, "name" to "Blues"))
        // Worked through bannerOrder: shop is true and gets a page, and next_match carries its
        // match. register is false, top_rated is an empty list and unknown has no banner entry, so
        // none of those three gets a page. The expected pages are therefore the product page and
        // then the next-match page, in bannerOrder's order.
        AppServer.banners = mapOf("shop" to true, "next_match" to match, "register" to false, "top_rated" to listOf<Any>())
        AppServer.bannerOrder = listOf("shop", "register", "top_rated", "next_match", "unknown")
        // Only a pinned product of the club's collection gets a shop page.
        StorefrontServer.collections += mapOf("title" to App.getCurrentCollectionName(), "products" to listOf(
            mapOf("title" to "Mug", "tags" to listOf("PINNED"), "options" to listOf<Any>(), "createdAt" to "2024-01-01"),
            mapOf("title" to "Shirt", "tags" to listOf("Pinned"), "options" to listOf<Any>(), "createdAt" to "2024-02-01",
                "description" to "Home shirt, 2024", "images" to listOf(mapOf("originalSrc" to "shirt.png")),
                "variants" to listOf("Small" to "45.00", "Large" to "49.50").map { (size, price) -> mapOf("title" to size, "price" to price, "image" to mapOf("originalSrc" to "shirt.png")) })))

        val activity = Robolectric.buildActivity(MainActivityV2::class.java).setup().get()
        // The wait also covers the top-stories adapter, which the checks below read.
        val header = awaitStories(activity) { it.binding.topStoriesListView.adapter != null }
        assertEquals("Derby won", header.binding.storiesTitle.text.toString())
        assertEquals("Club TV", header.binding.channelName.text.toString())
        assertEquals(1, header.binding.topStoriesListView.adapter!!.itemCount)
        assertEquals(listOf(FahBannerProductFragment::class.java, FahBannerNextMatchFragment::class.java), header.fragmentArray.map { it.javaClass })

        // The top story opens its article.
        header.binding.mainStoriesLayout.performClick()
        // Runs the click's queued main-thread work so the dialog is committed before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("DEPRECATION")
        val dialog = activity.fragmentManager.findFragmentByTag("NewsArticleDialog") as NewsArticleDialog
        assertEquals("https://news.example/derby", dialog.arguments.getString("url"))
        dialog.dismiss()

        // The shop page opens the product; the next-match page opens the match.
        val shop = header.fragmentArray[0].requireView() as TextView
        assertTrue(shop.text.contains("Shirt"))
        shop.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The product page: title, description and each variant with its price.
        val product = (FragmentUtils.getCurrent(activity) as ProductDetailFragment).requireView()
        assertEquals("Shirt", product.findViewById<TextView>(R.id.product_title).text.toString())
        assertEquals("Home shirt, 2024", product.findViewById<TextView>(R.id.product_description).text.toString())
        val variants = product.findViewById<LinearLayout>(R.id.product_variants)
        // Each variant reads as title, colon and price, in the order given: Small with 45.00
        // becomes "Small: 45.00".
        assertEquals(listOf("Small: 45.00", "Large: 49.50"), (0 until variants.childCount).map { (variants.getChildAt(it) as TextView).text.toString() })
        // Goes back to the home so that the header's second page can be tapped.
        activity.supportFragmentManager.popBackStackImmediate()
        header.fragmentArray[1].requireView().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The match id 4021 from the banner arrives as the String "4021".
        assertEquals("4021", (FragmentUtils.getCurrent(activity) as MatchDetailNotificationFragment).requireArguments().getString("matchId"))
    }

    @Test
    fun betBannerOpensTheBettingSectionOnItsPool() {
        val pool = mapOf("poolId" to "103", "name" to "BTTS Sunday", "headLinePrice" to "24000", "competitionName" to "Premier League",
            "scheduleStart" to "2099-06-01T15:00:00.000Z", "fxRate" to "0.85", "fxCurrency" to "GBP")
        // There is one pool under betting, so the header gets exactly one page, which single()
        // asserts.
        AppServer.banners = mapOf("betting" to listOf(pool))
        AppServer.bannerOrder = listOf("betting")

        val activity = BettingApp.launch()
        val page = awaitStories(activity).fragmentArray.single() as FahBannerBettingFragment
        // The prize in pounds (24,000 at 0.85) and the kick-off's date, as the football list's pool cards show them.
        assertEquals("BTTS Sunday\nWin £20,400\nPremier League\n01 Jun 2099", (page.requireView() as TextView).text.toString())

        // The tap opens the betting section on the pool's selections.
        page.requireView().performClick()
        BettingApp.idle()
        val section = FragmentUtils.getCurrent(activity) as BettingContainerFragment
        // The pool's id "103" must survive into the navigation state's poolData.
        assertEquals("103", (BettingApp.awaitState(activity, BettingNavigationState.BET_SELECTION_SCREEN)!!.getSerializable("poolData") as PoolShortInfoDTO).id)
        // Waits until the selection list inside the betting home container shows three rows.
        until { (section.childFragmentManager.findFragmentById(R.id.betting_home_container) as? BettingSelectionFragment)?.let { BettingApp.list(it, R.id.bet_selection_recycler_view).adapter?.itemCount } == 3 }
    }

    @Test
    fun clubHomeShowsTheClubsStoriesAndTodaysMatches() {
        // User u7, World Cup mode off and club 12 "Rovers" feed the user_id and club_id checked on
        // the requests and the "Rovers news" heading.
        SharedPrefs.setAlvetorUserId("u7")
        SharedPrefs.setCurrentWcAppMod(false)
        SharedPrefs.saveSelectedClub(TeamClubDTO(12, "Rovers"))
        // Four stories: the first becomes the header title and the other three are the rows
        // counted later.
        AppServer.stories += listOf("Rovers sign a keeper", "Cup draw made", "Manager speaks", "Injury update").map { mapOf("title" to it) }
        val match = { id: Int, time: String -> mapOf("id" to id, "datetime" to time, "homeTeam" to mapOf("name" to "Rovers"), "guestTeam" to mapOf("name" to "Town $id")) }
        // Match 2 kicks off at 20:00 and match 1 at 15:00 and they are listed in that order, so
        // sorting by kick-off must give ids 1 then 2.
        AppServer.today = mapOf("matches" to listOf(match(2, "2026-12-16 20:00:00"), match(1, "2026-12-16 15:00:00")))
        // The live banner carries match 1, so tapping it must open matchId "1".
        AppServer.banners = mapOf("live_match" to match(1, "2026-12-16 15:00:00"))
        AppServer.bannerOrder = listOf("live_match")
        AppServer.wcMode = false

        val activity = Robolectric.buildActivity(MainActivityV2::class.java).setup().get()
        val container = activity.supportFragmentManager.findFragmentById(R.id.content_frame) as FragmentWCHomeContainer
        // Switches the container to the club home before polling for its stories header.
        container.openNonWCHome()
        var stories: FahNonWCStoriesFragment? = null
        until {
            val home = container.childFragmentManager.findFragmentById(R.id.parent) as? AlvetorNonWcHomeFragment
            stories = home?.childFragmentManager?.fragments?.firstOrNull { it is FahNonWCStoriesFragment } as? FahNonWCStoriesFragment
            stories?.viewpager?.adapter != null && stories?.matchNonAdapter != null && stories?.binding?.storiesTitle?.text?.isNotEmpty() == true
        }
        val header = stories!!
        assertEquals("Rovers news", header.binding.topNewsTitle.text.toString())
        assertEquals("Rovers sign a keeper", header.binding.storiesTitle.text.toString())
        // The club's banners and stories are asked for with the user and the club.
        assertTrue(AppServer.feedRequests.any { it["path"] == "/home-banners" && it["user_id"] == "u7" && it["club_id"] == "12" })
        assertTrue(AppServer.feedRequests.any { it["path"] == "/top-stories" && it["club_id"] == "12" })
        // Today's matches by kick-off; the live match's page opens it.
        assertEquals(listOf(1, 2), header.matchNonAdapter!!.matchList.map { it.id })
        // The page scrolls down to them, every list showing all its rows; the texts on the green read in white.
        val rows = header.binding.topStoriesListView
        val matches = header.binding.todayMatchesList
        // Three story rows and two matches, so each list has laid out all its rows.
        until { rows.childCount == 3 && matches.childCount == 2 }
        assertEquals(listOf(Color.WHITE, Color.WHITE), listOf(header.binding.topNewsTitle, rows.getChildAt(0) as TextView).map { it.currentTextColor })
        // "Today's matches" has a plain background of its own, so it reads on the green as on white.
        val heading = header.binding.todaysMatchLayout.getChildAt(0) as TextView
        // 4.5:1 is the usual minimum contrast ratio for normal-size text; the background measured
        // is the heading's own ColorDrawable.
        assertTrue(ColorUtils.calculateContrast(heading.currentTextColor, (heading.background as ColorDrawable).color) >= 4.5)
        assertFalse(BettingApp.onScreen(matches.getChildAt(1)))
        val page = container.childFragmentManager.findFragmentById(R.id.parent)!!.requireView() as NestedScrollView
        // Scrolling by the whole content height goes past the range, so NestedScrollView clamps it
        // to the bottom, where the second match row becomes visible.
        page.scrollTo(0, page.getChildAt(0).height)
        assertTrue(BettingApp.onScreen(matches.getChildAt(1)))
        // The single page is the live-match banner.
        header.fragmentArray.single().requireView().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", (FragmentUtils.getCurrent(activity) as MatchDetailNotificationFragment).requireArguments().getString("matchId"))
    }
}
