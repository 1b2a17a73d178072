/*
 * Drives the your-bets screens under Robolectric against the test betting and login servers. Each
 * test launches the app, seeds the betting server with place, settle and play, then either stays
 * signed out or signs in and walks the open and settled tabs. Helpers reach the pager's pages
 * through fragmentArray, count adapter items, and run a filter sheet by clicking the filter icon,
 * ticking rows whose label matches and applying; the page then shows one chip per active filter.
 * Because lists fill asynchronously, every action is followed by an until wait rather than a
 * direct assertion.
 */
package com.alvetor.betting.fragments

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.betting.BettingApp
import com.alvetor.betting.BettingServer
import com.alvetor.betting.adapters.OpenBetTicketAdapter
import com.alvetor.betting.BettingApp.awaitState
import com.alvetor.betting.BettingApp.find
import com.alvetor.betting.BettingApp.idle
import com.alvetor.betting.BettingApp.list
import com.alvetor.betting.BettingApp.row
import com.alvetor.arsenal.until
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.fragments.widgets.MatchTimelineWidget
import com.alvetor.betting.viewmodel.BettingViewModel
import com.alvetor.versiontwo.activity.MainActivityV2
import com.google.android.material.chip.Chip
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.veltara.authentication.LoginActivity
import com.veltara.authentication.ToteServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Your bets lists the user's open and settled tickets, filtered as asked. */
@RunWith(RobolectricTestRunner::class)
class YourBetsTest {
    companion object {
        /**
         * Runs once before any test in the class, so all of its tests share the servers started
         * here.
         */
        @BeforeClass @JvmStatic fun servers() = BettingApp.servers()
    }

    /**
     * The betting server handle the tests seed with tickets, results, in-play minutes and match
     * stats.
     */
    private val betting = BettingApp.betting

    /**
     * Shows a new open/settled tabs fragment in the given activity and returns it for page
     * lookups.
     */
    private fun tabs(activity: MainActivityV2) = BettingApp.show(activity, BettingOpenSettledFragment.newInstance())

    /**
     * Index 0 is the open-tickets page and index 1 the settled page, as the tests use them.
     */
    private fun page(tabs: BettingOpenSettledFragment, index: Int): Fragment = tabs.fragmentArray[index]

    /**
     * Counts adapter items, not laid-out rows, so rows off screen count too; it throws if the list
     * has no adapter yet.
     */
    private fun tickets(page: Fragment, listId: Int) = list(page, listId).adapter!!.itemCount

    /** Opens the page's filter sheet, ticks [options] and applies them. */
    private fun filter(page: Fragment, tag: String, vararg options: String) {
        // The click only commits the sheet, so idle runs the transaction before the lookup by tag;
        // the cast fails if no sheet with that tag opened.
        find<View>(page, R.id.filterIconImage).performClick()
        idle()
        val sheet = page.childFragmentManager.findFragmentByTag(tag) as DialogFragment
        // The three option lists are tried in turn and a sheet lacking one gets null and skips it,
        // which lets the open and settled sheets share this helper.
        for (listId in listOf(R.id.betTypeFilterList, R.id.betFilterStatusList, R.id.betMonthFilterList)) {
            val rows = sheet.requireView().findViewById<RecyclerView>(listId) ?: continue
            for (i in 0 until rows.adapter!!.itemCount) {
                val option = row(rows, i).findViewById<android.widget.CompoundButton>(R.id.filterValueCheck)
                // Only labels equal to one of options are clicked; a click toggles, so an option
                // already ticked would be unticked.
                if (option.text.toString() in options) option.performClick()
            }
        }
        // Apply, then idle so the page's list and chips have their update posted before the caller
        // waits.
        sheet.requireView().findViewById<View>(R.id.applyFilterButton).performClick()
        idle()
    }

    /**
     * Formats today minus two months as the standalone month name and year in the UK locale, so a
     * run in May gives March of the same year; the test relies on the settled sheet's month labels
     * having this form.
     */
    private fun twoMonthsAgo() = java.text.SimpleDateFormat("LLLL yyyy", java.util.Locale.UK)
        .format(java.util.Calendar.getInstance().apply { add(java.util.Calendar.MONTH, -2) }.time)

    /**
     * Returns the selected-filter chips in order; each child must be a Chip or the cast fails.
     */
    private fun chips(page: Fragment) = find<ChipGroup>(page, R.id.selectedFilterChips).let { g -> (0 until g.childCount).map { g.getChildAt(it) as Chip } }

    @Test
    fun signedOutUserIsAskedToLogIn() {
        val activity = BettingApp.launch()
        val tabs = tabs(activity)
        // With nobody signed in, the screen is expected to show its information block and keep the
        // pager hidden.
        until { find<View>(tabs, R.id.informationContainer).visibility == View.VISIBLE }
        assertEquals(View.GONE, find<View>(tabs, R.id.viewPagger).visibility)
        find<View>(tabs, R.id.btnToteLogin).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * Builds one team's stats with eleven players named after the team plus a shirt number, so
     * side of a team yields players "team 1" to "team 11"; the yellow card below names one of
     * them.
     */
    private fun side(team: String) = BettingServer.Side(team, 1, 30, 12, 10, 2f, 1f, 4 to 2, 1 to 2, emptyList(), emptyList(),
        emptyList(), "4-3-3", (1..11).map { "$team $it" })

    @Test
    fun ticketRowsAndTheInPlayTimelineShowOnScreen() {
        val activity = BettingApp.launch()
        // Selections separate legs with slashes and alternatives with commas, so "1/1,2/2" makes
        // 1×2×1 = 2 lines.
        betting.place("101", "1/2/3")
        betting.place("103", "1/1,2/2")
        betting.settle("103", results = listOf(1, 1, 2))
        // The first leg of pool 101 (its match 1010) is in play.
        betting.play("101", 0, 30, 1, 0)
        betting.matches["1010"] = BettingServer.MatchStats(side("Arsenal"), side("Chelsea"), emptyList(), listOf(
            mapOf("type" to "goal", "minute" to "12", "team" to "localteam", "player" to "Saka"),
            mapOf("type" to "yellowcard", "minute" to "25", "team" to "visitorteam", "player" to "Chelsea 4")))
        BettingApp.signIn(ToteServer.Account(532, "fz532", "pw", "fz532@example.com"))
        // Waits until registration reports "done" before the section opens, so the registered
        // session's fetch has finished first.
        until { ViewModelProvider(activity)[BettingViewModel::class.java].getRegistrationDone().value == "done" }
        val section = BettingApp.openSection(activity)
        // Selecting the your-bets item is what brings up the tabs fragment, which awaitScreen then
        // waits for.
        find<BottomNavigationView>(section, R.id.betting_home_bottom_navigation_view).selectedItemId = R.id.betting_menu_your_bets_btn
        val tabs = BettingApp.awaitScreen(section, BettingOpenSettledFragment::class.java)
        val open = find<RecyclerView>(page(tabs, 0), R.id.openBetTicketsList)
        // Pool 103's ticket is settled, so only pool 101's ticket remains open and one row is
        // expected.
        until { open.childCount == 1 }
        assertTrue(BettingApp.onScreen(open.getChildAt(0)))

        find<TabLayout>(tabs, R.id.tabLayout).getTabAt(1)!!.select()
        val settled = find<RecyclerView>(page(tabs, 1), R.id.settledBetRecyclerViewList)
        // The pager scrolls there as it is drawn (not here): the page's row is laid out with a height.
        until { settled.childCount == 1 && settled.getChildAt(0).height > 0 }
        // Its winnings: its lines alone won the win and the 2 of 3 prizes (€10,500 at 0.85).
        assertEquals("£8925.00", settled.getChildAt(0).findViewById<TextView>(R.id.cashOutValueText).text.toString())

        // The open ticket's detail, then its leg in play: the match's timeline.
        find<TabLayout>(tabs, R.id.tabLayout).getTabAt(0)!!.select()
        // Clicking the open ticket's row leads to its detail screen.
        open.getChildAt(0).performClick()
        val detail = BettingApp.awaitScreen(section, BettingDetailFragment::class.java)
        // Resolved afresh on each call, because the selection fragment may not exist yet or may be
        // replaced while the detail loads.
        val legs = { detail.childFragmentManager.fragments.filterIsInstance<BettingDetailSelectionFragment>().singleOrNull() }
        // Three items match the three legs of "1/2/3".
        until { legs()?.view != null && list(legs()!!, R.id.betSelectionRecyclerView).adapter!!.itemCount == 3 }
        // Row 0 is the first leg, the one put in play above.
        row(list(legs()!!, R.id.betSelectionRecyclerView), 0).performClick()
        val stats = BettingApp.awaitScreen(section, YourBetsMatchStatsFragment::class.java)
        // "30'" comes from the minute passed to play for that leg.
        assertEquals("30'", BettingApp.text(stats, R.id.matchStatsTimeOutput))
        val timeline = { stats.childFragmentManager.fragments.filterIsInstance<MatchTimelineWidget>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.matchTimelineRv) }
        // The two events seeded for match 1010 give two timeline rows.
        until { (timeline()?.childCount ?: 0) == 2 }
        assertTrue(BettingApp.onScreen(timeline()!!.getChildAt(0)))
    }

    @Test
    fun openAndSettledTicketsFollowTheirFilters() {
        val activity = BettingApp.launch()
        // Keeps the id place returns for the home/draw/away ticket; the last assertion compares it
        // with the selected pool id.
        val hda = betting.place("101", "1/2/3")
        betting.place("102", "1/17", 1.0)
        betting.place("103", "1/2/1,2")
        betting.settle("103")
        BettingApp.signIn(ToteServer.Account(531, "fz531", "pw", "fz531@example.com"))
        // The registered session refetches the open list; it is done before the page opens, so
        // that answer can't land on a filtered list later.
        until { ViewModelProvider(activity)[BettingViewModel::class.java].getRegistrationDone().value == "done" }
        val tabs = tabs(activity)
        val open = page(tabs, 0)
        // Pools 101 and 102 stay open, so two tickets are expected once the pager is visible.
        until { find<View>(tabs, R.id.viewPagger).visibility == View.VISIBLE && tickets(open, R.id.openBetTicketsList) == 2 }

        // Bet type: only the correct score ticket; then the cash-out offers among them.
        filter(open, "BettingFilterDialogFragment", "Correct Score")
        // Only one of the two open tickets is correct score.
        until { tickets(open, R.id.openBetTicketsList) == 1 }
        assertEquals(listOf("Correct Score"), chips(open).map { it.text.toString() })
        // Closing the chip's icon drops that filter, so both tickets return and no chip remains.
        chips(open)[0].performCloseIconClick()
        until { tickets(open, R.id.openBetTicketsList) == 2 }
        assertEquals(0, chips(open).size)

        val settled = page(tabs, 1)
        // The settled page holds only pool 103's ticket.
        until { tickets(settled, R.id.settledBetRecyclerViewList) == 1 }
        // That settled ticket is not home/draw/away, so this filter empties the list.
        filter(settled, "BettingSettledFilterDialogFragment", "Home Draw Away")
        until { tickets(settled, R.id.settledBetRecyclerViewList) == 0 }
        chips(settled)[0].performCloseIconClick()
        until { tickets(settled, R.id.settledBetRecyclerViewList) == 1 }
        // A month two months back holds none; the last 7 days hold the ticket.
        filter(settled, "BettingSettledFilterDialogFragment", twoMonthsAgo())
        until { tickets(settled, R.id.settledBetRecyclerViewList) == 0 }
        chips(settled)[0].performCloseIconClick()
        filter(settled, "BettingSettledFilterDialogFragment", "Last 7 days")
        until { tickets(settled, R.id.settledBetRecyclerViewList) == 1 }
        assertEquals(listOf("Last 7 days"), chips(settled).map { it.text.toString() })

        // A ticket opens its detail: the row of the home/draw/away ticket, wherever the list puts it.
        val rows = list(open, R.id.openBetTicketsList)
        // The row is found by ticket id in the adapter's model list because this test does not fix
        // the list's order.
        row(rows, (rows.adapter as OpenBetTicketAdapter).openSettledTicketModelList.indexOfFirst { it.id == hda }).performClick()
        // Waits for the activity's navigation state to reach the bet detail screen.
        awaitState(activity, BettingNavigationState.BET_DETAIL_FRAGMENT)
        assertEquals(hda, ViewModelProvider(activity)[BettingViewModel::class.java].selectedPoolId)
    }
}
