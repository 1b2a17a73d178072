/*
 * Opens the match stats screens for the first leg of a pool held by a per-test betting server,
 * with stats stored on that server for the leg's sport event, and reads the widgets they show.
 * firstLeg loads the pool through the repository. open builds the activity, sets the leg on the
 * activity's betting view model, then adds the screen, idling the main looper after each step so
 * the screen finds the leg. Widgets are found by a depth-first search through every fragment
 * manager, and texts are read only among views that are shown. The server's settings reach the app
 * as system properties before each test, and the activity and server are closed after it.
 */
package com.alvetor.betting.fragments

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alvetor.arsenal.R
import com.alvetor.arsenal.until
import com.alvetor.arsenal.utils.FragmentUtils
import com.alvetor.betting.BettingServer
import com.alvetor.betting.fragments.widgets.AverageGoalsWidget
import com.alvetor.betting.fragments.widgets.CleanSheetsWidget
import com.alvetor.betting.fragments.widgets.HeadToHeadWidget
import com.alvetor.betting.fragments.widgets.LeaguePositionWidget
import com.alvetor.betting.fragments.widgets.LineUpWidget
import com.alvetor.betting.fragments.widgets.MatchTimelineWidget
import com.alvetor.betting.fragments.widgets.MissingPlayersWidget
import com.alvetor.betting.fragments.widgets.RecentFormWidget
import com.alvetor.betting.fragments.widgets.TeamStatsWidget
import com.alvetor.betting.fragments.widgets.TopScorersWidget
import com.alvetor.betting.fragments.widgets.YourBetsMatchStatsWidget
import com.alvetor.betting.model.PoolLegs
import com.alvetor.betting.repository.BettingRepository
import com.alvetor.betting.viewmodel.BettingViewModel
import com.alvetor.versiontwo.activity.MainActivityV2
import com.veltara.authentication.FakeAndroidKeyStore
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The match stats screens show what the betting server holds for the chosen leg's match. */
@RunWith(RobolectricTestRunner::class)
class MatchStatsTest {
    /**
     * Created with each test instance, so every test gets a fresh server, which stop shuts down.
     */
    private val server = BettingServer(emptyMap()).start()

    @Before
    fun setUp() {
        // Points the app's betting calls at this server through system properties.
        server.urlSettings().forEach { (k, v) -> System.setProperty(k, v) }
        // The user store the betting view model reads keeps its keys in the Android key store.
        FakeAndroidKeyStore.install()
        // Pusher refuses an empty key, and the configuration's default is empty.
        System.setProperty("alvetor.key.pusher", "test")
    }

    /**
     * Set by open so that stop can close the activity after the test.
     */
    private var launcher: ActivityController<MainActivityV2>? = null

    @After
    fun stop() {
        launcher?.close()
        server.stop()
    }

    /**
     * The home side: position 1, 30 points, goal difference 12 and 10 played, averages of 2.1
     * scored and 0.8 conceded, and 4 and 2 clean sheets at home and away. It also has four recent
     * games (true marks a home game), one missing player, two top scorers and a 4-3-3 line-up.
     */
    private val arsenal = BettingServer.Side("Arsenal", 1, 30, 12, 10, 2.1f, 0.8f, 4 to 2, 1 to 2,
        listOf(Triple(true, 2, 0), Triple(false, 1, 1), Triple(true, 3, 1), Triple(false, 0, 1)),
        listOf("Saka"), listOf("Havertz" to 6, "Odegaard" to 4), "4-3-3", (1..11).map { "Gunner $it" })
    /**
     * The away side: fourth, 24 points, goal difference -2 and no average goals. It has three
     * recent games, two of them away, nobody missing and one top scorer.
     */
    private val chelsea = BettingServer.Side("Chelsea", 4, 24, -2, 10, 0f, 0f, 2 to 1, 3 to 3,
        listOf(Triple(false, 1, 2), Triple(true, 2, 2), Triple(false, 0, 3)), emptyList(), listOf("Palmer" to 8),
        "4-4-2", (1..11).map { "Blue $it" })

    // The first leg of an HDA pool, as the selection screen loads it.
    private fun firstLeg(): PoolLegs {
        // Pool 101 of type HDA with the two sides as its match; the stats below are keyed by that
        // leg's sport event.
        server.addPool("101", "HDA", "1X2 Saturday", listOf("Arsenal" to "Chelsea"), 3, mapOf("WIN" to 10000.0), "Premier League")
        var leg: PoolLegs? = null
        // The repository answers through a callback, so the leg is captured and waited for.
        BettingRepository().getPool("101", { leg = it.legs[0] })
        until { leg != null }
        return leg!!
    }

    /** Opens the screen over the launcher's home, with the leg chosen as the betting screens choose it. */
    private fun open(leg: PoolLegs, screen: Fragment): MainActivityV2 {
        // The controller is kept in launcher so that stop can close it.
        val activity = Robolectric.buildActivity(MainActivityV2::class.java).also { launcher = it }.setup().get()
        // Sets the leg on the activity-scoped view model the screens read, before any screen is
        // added.
        ViewModelProvider(activity)[BettingViewModel::class.java].setSelectedLeg(leg)
        shadowOf(Looper.getMainLooper()).idle()
        FragmentUtils.addNewFragment(activity, R.id.content_frame, screen)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Searches depth first through each fragment and its children, returning the first instance of
     * type, or null.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }

    private fun <T : Fragment> view(activity: MainActivityV2, type: Class<T>): View {
        // Waits until such a fragment exists and has a view.
        until { find(activity.supportFragmentManager, type)?.view != null }
        return find(activity.supportFragmentManager, type)!!.requireView()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * A hidden view hides its whole subtree, so nothing below it is collected.
     */
    private fun shownTexts(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the row that holds the value [id], labels and values in their order. */
    private fun texts(view: View, id: Int) = shownTexts(view.findViewById<View>(id).parent as View).map { it.text.toString() }

    private fun count(view: View, id: Int) = view.findViewById<RecyclerView>(id).adapter!!.itemCount

    /**
     * Returns the pie chart's slice values in dataset order; it throws if the chart has no data.
     */
    private fun slices(view: View, id: Int) = view.findViewById<PieChart>(id).data!!.dataSet.entries.map { it.value }

    @Test
    fun matchStatsShowTheMatchOverviewAndEachTeam() {
        val leg = firstLeg()
        // Stores five past meetings: 2-1, 0-0, 1-3, 2-0 and 1-1.
        server.matches[leg.sport_event.id.toString()] = BettingServer.MatchStats(arsenal, chelsea,
            listOf(Triple("2098-01-01T15:00:00.000Z", 2, 1), Triple("2097-01-01T15:00:00.000Z", 0, 0),
                Triple("2096-01-01T15:00:00.000Z", 1, 3), Triple("2095-01-01T15:00:00.000Z", 2, 0), Triple("2094-01-01T15:00:00.000Z", 1, 1)))
        val activity = open(leg, MatchStatsFragment.newInstance())
        val screen = view(activity, MatchStatsFragment::class.java)
        assertEquals("Arsenal", text(screen, R.id.homeTeamNameLabel))
        assertEquals("Chelsea", text(screen, R.id.awayTeamNameLabel))

        // League position: a positive goal difference carries its sign.
        val league = view(activity, LeaguePositionWidget::class.java)
        // Waits for the stats to arrive before the rest of the widget is read.
        until { text(league, R.id.positionHomeTextView) == "1" }
        assertEquals(listOf("30 pts", "GD +12", "4", "24 pts", "GD -2"),
            listOf(R.id.ptsHomeTextView, R.id.gdHomeTextView, R.id.positionAwayTextView, R.id.ptsAwayTextView, R.id.gdAwayTextView).map { text(league, it) })
        // Each value with the word saying what it is.
        assertEquals(listOf("Away", "Position", "4", "24 pts", "GD -2"), texts(league, R.id.positionAwayTextView))

        // Average goals: slices as scored against conceded; a side with neither gets two even slices.
        val goals = view(activity, AverageGoalsWidget::class.java)
        assertEquals("2.1", text(goals, R.id.averageGoalsHomeLeftLabel))
        // Slices run scored then conceded: the home side's 2.1 and 0.8.
        assertEquals(listOf(2.1f, 0.8f), slices(goals, R.id.averageGoalsChartHome))
        assertEquals(listOf("Home", "Scored", "2.1", "Conceded", "0.8"), texts(goals, R.id.averageGoalsHomeLeftLabel))
        assertEquals(listOf(1f, 1f), slices(goals, R.id.averageGoalsChartAway))

        // Clean sheets: the share of games at home and away.
        val sheets = view(activity, CleanSheetsWidget::class.java)
        // 4 and 2 clean sheets out of 10 played give 40% and 20%.
        assertEquals(listOf("Clean sheets", "40%", "20%", "Played\n10"),
            listOf(R.id.widgetHeader, R.id.homeTeamLeftLabel, R.id.homeTeamRightLabel, R.id.homeTeamPlayedLabel).map { text(sheets, it) })
        assertEquals(listOf("Home", "At home", "40%", "Away", "20%", "Played\n10"), texts(sheets, R.id.homeTeamLeftLabel))

        // Head to head: the wins and draws, the latest three meetings until asked for more.
        val h2h = view(activity, HeadToHeadWidget::class.java)
        // 2-1 and 2-0 are home wins, 0-0 and 1-1 draws, and 1-3 an away win.
        assertEquals(listOf("Home wins", "2", "Draws", "2", "Away wins", "1"), texts(h2h, R.id.homeTeamWinCount))
        assertEquals(3, count(h2h, R.id.headToHeadRecyclerView))
        h2h.findViewById<View>(R.id.viewMoreResultsContainer).performClick()
        // Expanded, all five meetings show; the same tap then collapses them back to three.
        assertEquals(5, count(h2h, R.id.headToHeadRecyclerView))
        assertEquals("View less results", text(h2h, R.id.expandLabel))
        h2h.findViewById<View>(R.id.viewMoreResultsContainer).performClick()
        assertEquals(3, count(h2h, R.id.headToHeadRecyclerView))

        // Recent form: all games, then only those at home or away.
        val form = view(activity, RecentFormWidget::class.java)
        // All four of the home side's recent games.
        assertEquals(4, count(form, R.id.match_stats_screen_home_team_rv))
        // The games sit side by side, all of them seen at once.
        val homeForm = form.findViewById<RecyclerView>(R.id.match_stats_screen_home_team_rv)
        until { homeForm.childCount == 4 }
        // Each game's right edge lies within the list's width, so none needs scrolling.
        assertTrue((0 until 4).all { homeForm.getChildAt(it).right <= homeForm.width })
        form.findViewById<RadioGroup>(R.id.radioGroupHome).check(R.id.recent_form_widget_left_home_btn)
        shadowOf(Looper.getMainLooper()).idle()
        // Two of the home side's four games are marked as home games.
        assertEquals(2, count(form, R.id.match_stats_screen_home_team_rv))
        form.findViewById<RadioGroup>(R.id.radioGroupAway).check(R.id.recent_form_widget_right_away_btn)
        shadowOf(Looper.getMainLooper()).idle()
        // Two of the away side's three games are away games.
        assertEquals(2, count(form, R.id.match_stats_screen_home_away_rv))

        // The home and away tabs: missing players, top scorers and the line-up of each team. Every
        // tab's label shows, the chosen one in another colour than the others and the bar.
        val nav = screen.findViewById<BottomNavigationView>(R.id.match_stats_screen_nav_menu)
        until { nav.height > 0 }
        val labels = shownTexts(nav)
        assertEquals(listOf("Overview", "Home", "Away"), labels.map { it.text.toString() })
        // Collects the label colours plus the bar's fill colour.
        val colours = labels.map { it.currentTextColor }.toSet() + (nav.background as com.google.android.material.shape.MaterialShapeDrawable).fillColor!!.defaultColor
        assertEquals(3, colours.size)
        nav.selectedItemId = R.id.match_details_menu_home
        // The home side has one missing player and two top scorers.
        assertEquals(1, count(view(activity, MissingPlayersWidget::class.java), R.id.missingPlayersRv))
        assertEquals(2, count(view(activity, TopScorersWidget::class.java), R.id.recyclerView))
        until { text(view(activity, LineUpWidget::class.java), R.id.teamSchema) == "Formation 4-3-3" }

        nav.selectedItemId = R.id.match_details_menu_away
        // Lets the away tab's widgets rebind before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Chelsea have no one missing: that widget hides.
        assertEquals(View.GONE, view(activity, MissingPlayersWidget::class.java).visibility)
        // The away side's single top scorer.
        until { count(view(activity, TopScorersWidget::class.java), R.id.recyclerView) == 1 }
        until { text(view(activity, LineUpWidget::class.java), R.id.teamSchema) == "Formation 4-4-2" }
    }

    @Test
    fun widgetsWithoutDataHideOrSaySo() {
        // The server holds no stats for this match; its answer has come once the looper has run a while.
        val activity = open(firstLeg(), MatchStatsFragment.newInstance())
        // Gives the server's answer up to about half a second of sleeping, with the looper idled
        // each time, as there is no shown value to wait on.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // With no stats, the position text stays empty.
        assertEquals("", text(view(activity, LeaguePositionWidget::class.java), R.id.positionHomeTextView))
        val teamStats = view(activity, TeamStatsWidget::class.java)
        assertEquals(View.VISIBLE, teamStats.findViewById<View>(R.id.overallDataNotAvailableText).visibility)
        assertEquals(View.GONE, view(activity, HeadToHeadWidget::class.java).findViewById<View>(R.id.headToHeadRecyclerView).visibility)
        // With no stats, no recent games are listed.
        assertEquals(0, count(view(activity, RecentFormWidget::class.java), R.id.match_stats_screen_home_team_rv))

        // The line-up sits on the home tab, so the tab is switched before it is read.
        view(activity, MatchStatsFragment::class.java).findViewById<BottomNavigationView>(R.id.match_stats_screen_nav_menu).selectedItemId = R.id.match_details_menu_home
        assertEquals(View.VISIBLE, view(activity, LineUpWidget::class.java).findViewById<View>(R.id.dataUnavailableLabel).visibility)
    }

    @Test
    fun yourBetsMatchStatsShowTimelineStatsAndLineUps() {
        val leg = firstLeg()
        // No past meetings; a timeline of a goal, a yellow card and half time, and two compared
        // stats.
        server.matches[leg.sport_event.id.toString()] = BettingServer.MatchStats(arsenal, chelsea, emptyList(),
            listOf(mapOf("type" to "goal", "minute" to "12", "team" to "localteam", "player" to "Saka"),
                mapOf("type" to "yellowcard", "minute" to "30", "team" to "visitorteam", "player" to "Blue 4"), mapOf("type" to "HT", "minute" to "45")),
            listOf(Triple("Shots", 12f, 4f), Triple("Corners", 6f, 2f)))
        val activity = open(leg, YourBetsMatchStatsFragment.newInstance(Bundle().apply { putSerializable("poolLegs", leg) }))
        val screen = view(activity, YourBetsMatchStatsFragment::class.java)
        assertEquals(listOf("Arsenal", "0", "Chelsea", "0", "FT"), listOf(R.id.matchStatsCompetitor1Label, R.id.homeTeamScoreLabel,
            R.id.matchStatsCompetitor2Label, R.id.awayTeamScoreLabel, R.id.matchStatsTimeOutput).map { text(screen, it) })

        // One timeline row per event, half time included.
        until { count(view(activity, MatchTimelineWidget::class.java), R.id.matchTimelineRv) == 3 }
        // One row per compared stat.
        until { count(view(activity, YourBetsMatchStatsWidget::class.java), R.id.recyclerView) == 2 }

        // The third page holds the line-ups.
        screen.findViewById<ViewPager>(R.id.viewPager2).currentItem = 2
        until { text(view(activity, LineUpWidget::class.java), R.id.teamSchema) == "Formation 4-3-3" }
        val tabs = view(activity, YourBetsMatchStatsLineUpsWidgetContainer::class.java).findViewById<RecyclerView>(R.id.tabMenuRv)
        // Gives the tab list a fixed size and lays it out, so the second tab's view holder is
        // bound and can take the click.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        tabs.layout(0, 0, 1000, 200)
        tabs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tabLabel).performClick()
        // The second tab switches the line-up to the away side's formation.
        until { text(view(activity, LineUpWidget::class.java), R.id.teamSchema) == "Formation 4-4-2" }
    }
}
