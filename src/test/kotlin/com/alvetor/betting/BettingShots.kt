/*
 * Renders the betting screens under Robolectric's native graphics and writes each one as a PNG
 * named after its step; it checks nothing. Each test launches the app through BettingApp, which
 * resets the betting server to its three pools. The test then places and settles tickets straight
 * on the server and drives the section by taps, menu choices or the view model's navigation state.
 * Before each shot it waits with until for the screen it expects. shot drains the main looper,
 * lays out the activity window again along with every dialog window found in the fragment tree,
 * and draws them all onto one bitmap.
 */
package com.alvetor.betting

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alvetor.arsenal.R
import com.alvetor.arsenal.until
import com.alvetor.arsenal.utils.FragmentUtils
import com.alvetor.betting.BettingApp.idle
import com.alvetor.betting.BettingApp.list
import com.alvetor.betting.BettingApp.row
import com.alvetor.betting.fragments.BettingContainerFragment
import com.alvetor.betting.fragments.BettingOpenSettledFragment
import com.alvetor.betting.fragments.BettingSelectionFragment
import com.alvetor.betting.fragments.FootballBettingFragment
import com.alvetor.versiontwo.activity.MainActivityV2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veltara.authentication.ToteServer
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not one of the tests (its name keeps it out of their run): writes PNGs of the betting screens
 * to target/betting-*.png, as the start command does for the home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class BettingShots {
    /**
     * Points the app at the shared servers once for the class, before any launch. Each test's
     * launch then resets the betting server, so tickets placed by one test do not reach the next.
     */
    companion object {
        @BeforeClass @JvmStatic fun servers() = BettingApp.servers()
    }

    /**
     * Gives pending work time to settle, then draws the activity and any showing dialogs into a
     * PNG the size of the activity window. The settling is 100 rounds of idling the main looper
     * plus a 10 ms sleep each, so work off the main thread has about a second to post back.
     */
    private fun shot(activity: androidx.fragment.app.FragmentActivity, name: String) {
        repeat(100) { idle(); Thread.sleep(10) }
        // The activity's own window comes first and the dialogs follow it, so every dialog is
        // drawn over the screen beneath it.
        val roots = listOf(activity.window.decorView) + dialogs(activity.supportFragmentManager).mapNotNull { it.dialog?.window?.decorView }
        // The first root sets the picture's size, and every dialog window is measured against it.
        val root = roots[0]
        // Lay each window out afresh, so the picture shows the views as they now are.
        roots.forEach { v ->
            v.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, if (v === root) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST))
            // Each window is placed at the origin at its measured size. The main window is exactly
            // the root's size, while a dialog measured AT_MOST can come out shorter than the root.
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        }
        // ARGB_8888 keeps an alpha channel, so anything a dialog draws translucent blends over
        // what is already on the canvas.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.forEach { v ->
            canvas.save()
            // A shorter window is drawn against the bottom edge. For example, a 500 px dialog on a
            // 1480 px root starts at y = 980. A window taller than the root gets an offset floored
            // at 0 rather than a negative one.
            canvas.translate(0f, (root.height - v.height).toFloat().coerceAtLeast(0f))
            v.draw(canvas)
            canvas.restore()
        }
        // The path is relative to the test run's working directory, and each run overwrites the
        // file. PNG is lossless, so the quality argument of 100 has no effect.
        File("target/betting-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Walks the fragment tree depth first. It takes each DialogFragment whose dialog exists, then
     * searches that fragment's children, so a dialog opened from a nested fragment is also drawn.
     * A dialog fragment with no dialog yet is skipped.
     */
    private fun dialogs(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { (if (it is DialogFragment && it.dialog != null) listOf(it) else emptyList()) + dialogs(it.childFragmentManager) }

    /**
     * Launches the app and writes true under the age key in the betting preferences with commit,
     * which writes synchronously. It then signs an account in with a balance of 25 and adds the
     * section. moreShots does not write this key, and it answers the age dialog instead.
     */
    private fun open(): Pair<MainActivityV2, BettingContainerFragment> {
        val activity = BettingApp.launch()
        activity.getSharedPreferences("BETTING_PREFERENCES", 0).edit().putBoolean("USER_SELECTED_CORRECT_AGE_PROPERTY", true).commit()
        BettingApp.signIn(ToteServer.Account(601, "fz601", "pw", "fz601@example.com", balance = 25f))
        val container = BettingContainerFragment.newInstance(Bundle())
        FragmentUtils.addNewFragment(activity, R.id.content_frame, container)
        idle()
        return activity to container
    }

    /**
     * Returns the number of rows the list's adapter reports, or 0 while no adapter is set. This
     * lets until poll it while a screen is still loading.
     */
    private fun count(v: View, id: Int) = v.findViewById<androidx.recyclerview.widget.RecyclerView>(id).adapter?.itemCount ?: 0

    /**
     * Returns the screen shown in the section's home container, or null before the section has
     * shown one.
     */
    private fun shown(c: BettingContainerFragment): Fragment? = c.childFragmentManager.findFragmentById(R.id.betting_home_container)

    /**
     * Walks the main path: the football home, a pool's selections, smart pick, match stats, a
     * correct-score bet up to its confirmation, and both tabs of your bets.
     */
    @Test
    fun shots() {
        val (activity, c) = open()
        // Stats the server returns under the key 1010, with one past meeting; the stats screen
        // opened from the first selection row draws them.
        BettingApp.betting.matches["1010"] = BettingServer.MatchStats(side("Arsenal"), side("Chelsea"), listOf(Triple("2098-01-01T15:00:00.000Z", 2, 1)))
        // Places one ticket per pool for the signed-in account. Pool 103 is then settled, so the
        // your-bets screen has tickets on both of its tabs.
        BettingApp.betting.place("101", "1/2/3")
        BettingApp.betting.place("102", "7,8/9")
        BettingApp.betting.place("103", "1/1,2/2")
        BettingApp.betting.settle("103", results = listOf(1, 1, 2))
        // The BTTS list reaching one row shows that the football home has loaded its pools.
        until { (shown(c) as? FootballBettingFragment)?.view?.let { count(it, R.id.football_betting_btts_recycler_view) == 1 } == true }
        shot(activity, "football")

        // Opens the first home/draw/away pool. row lays the list out first, so its holder exists
        // to be clicked.
        row(list(shown(c)!!, R.id.football_betting_one_two_recycler_view), 0).performClick()
        until { shown(c) is BettingSelectionFragment && shown(c)!!.view != null }
        // The pool has three rows, one for each of pool 101's three fixtures.
        until { count(shown(c)!!.requireView(), R.id.bet_selection_recycler_view) == 3 }
        shot(activity, "selection")
        shown(c)!!.requireView().findViewById<View>(R.id.one_time_two_selection_page_smart_pick_bg).performClick()
        shot(activity, "smartpick")
        // Closes the smart-pick dialog before going on, so it is not drawn into the later shots.
        dialogs(activity.supportFragmentManager).forEach { it.dismiss() }
        row(list(shown(c)!!, R.id.bet_selection_recycler_view), 0).findViewById<View>(R.id.bet_selection_item_stats_button).performClick()
        until { shown(c) is com.alvetor.betting.fragments.MatchStatsFragment && shown(c)!!.view != null }
        val stats = shown(c)!!.requireView()
        c.requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.betting_container_scroll_view).scrollTo(0, stats.findViewById<View>(R.id.match_stats_screen_nav_menu).top)
        shot(activity, "matchstats")
        c.requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.betting_container_scroll_view).fullScroll(View.FOCUS_DOWN)
        shot(activity, "matchstatsend")

        // Results is selected first so that the move back to football is a new selection.
        // BottomNavigationView reports a new selection to its selected listener, while choosing
        // the current item again only reaches the reselected listener.
        val menu = c.requireView().findViewById<BottomNavigationView>(R.id.betting_home_bottom_navigation_view)
        menu.selectedItemId = R.id.betting_menu_results_btn
        menu.selectedItemId = R.id.betting_menu_football_btn
        until { (shown(c) as? FootballBettingFragment)?.view?.let { count(it, R.id.football_betting_correct_score_recycler_view) == 1 } == true }
        row(list(shown(c)!!, R.id.football_betting_correct_score_recycler_view), 0).performClick()
        // Pool 102 was seeded with two fixtures, so its selection list has two rows.
        until { shown(c) is BettingSelectionFragment && shown(c)!!.view != null && count(shown(c)!!.requireView(), R.id.bet_selection_recycler_view) == 2 }
        // Picks two scores on the first fixture and one on the second, giving the later shots some
        // chosen buttons to show.
        listOf(R.id.correct_score_hw_1_0_btn, R.id.correct_score_hw_2_1_btn).forEach { row(list(shown(c)!!, R.id.bet_selection_recycler_view), 0).findViewById<View>(it).performClick() }
        row(list(shown(c)!!, R.id.bet_selection_recycler_view), 1).findViewById<View>(R.id.correct_score_1_1).performClick()
        shot(activity, "cs")
        c.requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.betting_container_scroll_view).fullScroll(View.FOCUS_DOWN)
        shot(activity, "csend")
        shown(c)!!.requireView().findViewById<View>(R.id.make_your_selection_btn).performClick()
        until { shown(c) is com.alvetor.betting.fragments.BetConfirmationFragment && shown(c)!!.view != null }
        shot(activity, "confirmation")
        // Moves to your bets. The pager is then set to its second page to shoot the settled
        // ticket.
        menu.selectedItemId = R.id.betting_menu_your_bets_btn
        until { shown(c) is BettingOpenSettledFragment }
        shot(activity, "yourbets")
        (shown(c) as BettingOpenSettledFragment).requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPagger).currentItem = 1
        shot(activity, "settled")
    }

    /**
     * Covers screens off the main path: the age question, free play, results and their filter, a
     * won and an open ticket detail, a leg's stats, an error dialog, the login screen and the
     * bet-type help.
     */
    @Test
    fun moreShots() {
        val activity = BettingApp.launch()
        BettingApp.signIn(ToteServer.Account(602, "fz602", "pw", "fz602@example.com", balance = 25f))
        // place returns the id that the view model later takes as selectedPoolId to open this
        // ticket's detail.
        val open = BettingApp.betting.place("101", "1/2/3")
        BettingApp.betting.play("101", 0, 30, 1, 0)
        // Stats with no past meetings but two events, a goal and a card. These fill the stats that
        // are opened from a leg further on.
        BettingApp.betting.matches["1010"] = BettingServer.MatchStats(side("Arsenal"), side("Chelsea"), emptyList(), listOf(
            mapOf("type" to "goal", "minute" to "12", "team" to "localteam", "player" to "Saka"),
            mapOf("type" to "yellowcard", "minute" to "25", "team" to "visitorteam", "player" to "Chelsea 4")))
        val won = BettingApp.betting.place("103", "1/1,2/2")
        BettingApp.betting.settle("103", results = listOf(1, 1, 2))
        val c = BettingContainerFragment.newInstance(Bundle())
        FragmentUtils.addNewFragment(activity, R.id.content_frame, c)
        // No age answer was written in this test, so the section asks. shot idles first, so the
        // dialog exists when it is drawn.
        shot(activity, "age")
        dialogs(activity.supportFragmentManager).forEach { it.requireView().findViewById<View>(R.id.yesIAmOldBtn).performClick() }
        val menu = c.requireView().findViewById<BottomNavigationView>(R.id.betting_home_bottom_navigation_view)
        menu.selectedItemId = R.id.betting_menu_freeplay_btn
        shot(activity, "freeplay")
        menu.selectedItemId = R.id.betting_menu_results_btn
        until { shown(c) is com.alvetor.betting.fragments.BetResultsFragment && shown(c)!!.view != null }
        shot(activity, "results")
        shown(c)!!.requireView().findViewById<View>(R.id.filterButtonContainer).performClick()
        shot(activity, "resultsfilter")
        dialogs(activity.supportFragmentManager).forEach { it.dismiss() }
        val vm = androidx.lifecycle.ViewModelProvider(activity)[com.alvetor.betting.viewmodel.BettingViewModel::class.java]
        // Opens the detail as the section does: set the chosen id on the activity's shared view
        // model, then set the navigation state that the container follows.
        vm.selectedPoolId = won
        vm.setBettingNavigationState(com.alvetor.betting.constants.BettingNavigationState.BET_DETAIL_FRAGMENT)
        shot(activity, "detailwon")
        vm.selectedPoolId = open
        vm.setBettingNavigationState(com.alvetor.betting.constants.BettingNavigationState.BET_DETAIL_FRAGMENT)
        until { shown(c) is com.alvetor.betting.fragments.BettingDetailFragment && shown(c)!!.view != null }
        shot(activity, "detailopen")
        // Looked up again on each call, because the detail adds its selections page after it has
        // shown. single fails if there is not exactly one.
        val legs = { shown(c)!!.childFragmentManager.fragments.filterIsInstance<com.alvetor.betting.fragments.BettingDetailSelectionFragment>().single() }
        until { count(legs().requireView(), R.id.betSelectionRecyclerView) == 3 }
        row(list(legs(), R.id.betSelectionRecyclerView), 0).performClick()
        shot(activity, "legstats")
        // Shows the error dialog directly on the activity's manager, so dialogs finds it at the
        // top level.
        com.alvetor.betting.dialogs.GeneralErrorDialog.display(true, "Your bet was not placed", "Please try again.").show(activity.supportFragmentManager, "e")
        shot(activity, "error")
        dialogs(activity.supportFragmentManager).forEach { it.dismiss() }
        FragmentUtils.addNewFragment(activity, R.id.content_frame, com.alvetor.betting.fragments.BettingLoginFragment.newInstance())
        shot(activity, "login")
        // The help is its own activity, so it is built and shot on its own window, after two of
        // its explainers have been opened.
        val help = org.robolectric.Robolectric.buildActivity(com.alvetor.betting.activity.BettingTypeHelp::class.java).setup().get()
        listOf(R.id.myAccountLink, R.id.whatisLineLink).forEach { help.findViewById<View>(it).performClick() }
        shot(help, "typehelp")
    }

    /**
     * Serves a single betting banner for pool 103 from the app server, launches the app, waits for
     * the home's stories and shoots the home. Both servers are stopped at the end.
     */
    @Test
    fun homeBanner() {
        com.alvetor.arsenal.AppServer.start(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        com.alvetor.versiontwo.graphclient.StorefrontServer.start()
        com.alvetor.arsenal.AppServer.banners = mapOf("betting" to listOf(mapOf("poolId" to "103", "name" to "BTTS Sunday", "headLinePrice" to "24000",
            "competitionName" to "Premier League", "scheduleStart" to "2099-06-01T15:00:00.000Z", "fxRate" to "0.85", "fxCurrency" to "GBP")))
        com.alvetor.arsenal.AppServer.bannerOrder = listOf("betting")
        val activity = BettingApp.launch()
        com.alvetor.androidhome.fragments.awaitStories(activity)
        shot(activity, "banner")
        com.alvetor.arsenal.AppServer.stop()
        com.alvetor.versiontwo.graphclient.StorefrontServer.stop()
    }

    /**
     * Gives every side the same made-up figures. Its eleven line-up names are the team name
     * followed by 1 to 11, which is how the card event in moreShots names its player.
     */
    private fun side(team: String) = BettingServer.Side(team, 1, 30, 12, 10, 2f, 1f, 4 to 2, 1 to 2, listOf(Triple(true, 2, 0), Triple(false, 1, 1)), emptyList(),
        emptyList(), "4-3-3", (1..11).map { "$team $it" })
}
