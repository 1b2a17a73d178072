/*
 * Checks a ticket's detail, its cash-out flow and the pool results against the shared betting
 * server. Each test launches through BettingApp, which resets the server to three pools. It then
 * places and settles tickets directly on the server, shows a fragment in the activity's content
 * frame, and waits with until for the data before asserting on text and list counts. The ticket
 * tests first call signedIn, which waits until a betting login token is stored. Amounts show in
 * pounds, converted from the pools' euro prizes.
 */
package com.alvetor.betting.fragments

import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.alvetor.arsenal.R
import com.alvetor.betting.BettingApp
import com.alvetor.betting.BettingApp.awaitState
import com.alvetor.betting.BettingApp.find
import com.alvetor.betting.BettingApp.idle
import com.alvetor.betting.BettingApp.list
import com.alvetor.betting.BettingApp.row
import com.alvetor.betting.BettingApp.show
import com.alvetor.betting.BettingApp.text
import com.alvetor.arsenal.until
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.dialogs.BetResultsFilterDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.Slider
import com.veltara.authentication.ToteServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A ticket's detail with its cash-out offer; pool results and their prize breakdown. */
@RunWith(RobolectricTestRunner::class)
class BetDetailAndResultsTest {
    companion object {
        /**
         * Must run before any launch, so the app is already pointed at the test servers when it
         * starts.
         */
        @BeforeClass @JvmStatic fun servers() = BettingApp.servers()
    }

    /**
     * The server shared by every test in the run. Each launch resets it, so tickets from earlier
     * tests are gone.
     */
    private val betting = BettingApp.betting

    /** Launches and signs account [id] in; the session stores the betting token the detail asks with. */
    private fun signedIn(id: Int) = BettingApp.launch().also { activity ->
        BettingApp.signIn(ToteServer.Account(id, "fz$id", "pw", "fz$id@example.com"))
        // Shows the free-play menu; the wait below then holds until a betting login token is
        // stored in the betting preferences.
        show(activity, FreePlayMainMenuFragment.newInstance())
        until { activity.getSharedPreferences("BETTING_PREFERENCES", 0).getString("bettingLoginToken", null) != null }
    }

    @Test
    fun ticketDetailShowsItsSelectionsAndCashesOutPart() {
        val activity = signedIn(541)
        val ticket = betting.place("101", "1/2/3")
        val detail = show(activity, BettingDetailFragment.newInstance(ticket))
        until { text(detail, R.id.betDetailTitle).isNotEmpty() }
        assertEquals("Home Draw Away - Saturday", text(detail, R.id.betDetailTitle))
        val pages = find<ViewPager>(detail, R.id.viewPager2)
        // The detail's pager has two pages.
        assertEquals(2, pages.adapter!!.count)
        val selections = detail.childFragmentManager.fragments.filterIsInstance<BettingDetailSelectionFragment>().single()
        // Pool 101 has three fixtures, so the ticket shows three selections.
        until { list(selections, R.id.betSelectionRecyclerView).adapter!!.itemCount == 3 }

        // The offer is 80% of the £2 cost; half of it is sold.
        assertEquals("£1.60", text(detail, R.id.betDetailCashOutPrice))
        // Setting the slider to 50 sells half: 50% of the £1.60 offer is £0.80.
        find<Slider>(detail, R.id.cashOutValueSlider).value = 50f
        assertEquals("Confirm cash out for: £0.80", text(detail, R.id.cashOutActionButton))
        find<View>(detail, R.id.cashOutActionButton).performClick()
        assertEquals("Confirm 50.00% partial cashout for £0.80", text(detail, R.id.confirmCashOutText))
        find<View>(detail, R.id.btnConfirmCashOut).performClick()
        // Once the sale is confirmed, the winnings list gets one row for it.
        until { list(detail, R.id.yourWiningRecyclerView).adapter!!.itemCount == 1 }
        // The slider keeps the 50 chosen.
        assertEquals(50f, find<Slider>(detail, R.id.cashOutValueSlider).value)
        // The sale is the £0.80 confirmed; the offer stays the whole ticket's, so the half still held is worth £0.80.
        assertEquals("£0.80", text(row(list(detail, R.id.yourWiningRecyclerView), 0), R.id.yourWinningPrize))
        assertEquals("Confirm cash out for: £0.80", text(detail, R.id.cashOutActionButton))

        // The open list shows the pounds cashed out.
        val open = show(activity, BettingOpenSettledFragment.newInstance()).fragmentArray[0]
        until { open.view != null && list(open, R.id.openBetTicketsList).adapter!!.itemCount == 1 }
        // The open list shows the amount without a trailing zero, unlike the detail's £0.80.
        assertEquals("£0.8", text(row(list(open, R.id.openBetTicketsList), 0), R.id.cashOutValueText))
    }

    @Test
    fun aCashOutTheServerRefusesStopsTheWait() {
        // Uses the same id as the winning-ticket test; each launch resets the server in between.
        val activity = signedIn(542)
        val detail = show(activity, BettingDetailFragment.newInstance(betting.place("101", "1/2/3")))
        until { text(detail, R.id.betDetailTitle).isNotEmpty() }
        find<Slider>(detail, R.id.cashOutValueSlider).value = 50f
        find<View>(detail, R.id.cashOutActionButton).performClick()
        // The pool is settled while the offer is on screen, so the server refuses the sale.
        betting.settle("101")
        // The server settled the pool after the offer was shown, so it refuses this sale.
        find<View>(detail, R.id.btnConfirmCashOut).performClick()
        // The clock shows as soon as the sale is confirmed. The test passes only once the refusal
        // comes back and hides the clock again.
        assertEquals(View.VISIBLE, find<View>(detail, R.id.clock_progress_bar).visibility)
        until { find<View>(detail, R.id.clock_progress_bar).visibility == View.GONE }
    }

    @Test
    fun anInPlayTicketShowsTheUnitsOnItsDecidedLegsResult() {
        val activity = signedIn(543)
        val ticket = betting.place("103", "1/1,2/2")
        // A second ticket in the same pool, so the first leg's units are shared between the two
        // tickets.
        betting.place("103", "2/1/1")
        // The first leg is decided: both teams scored.
        betting.settle("103", "IN_PLAY", listOf(1))
        val detail = show(activity, BettingDetailFragment.newInstance(ticket))
        // Looked up again on each call, and singleOrNull returns null instead of throwing until
        // the detail has added its selections page.
        val selections = { detail.childFragmentManager.fragments.filterIsInstance<BettingDetailSelectionFragment>().singleOrNull() }
        until { selections()?.view != null && list(selections()!!, R.id.betSelectionRecyclerView).adapter!!.itemCount == 3 }
        // The share is shown without decimals, and two spaces come before the units.
        assertEquals("Yes  4 Units (66 %)", text(row(list(selections()!!, R.id.betSelectionRecyclerView), 0), R.id.uniteText1))
    }

    @Test
    fun aWinningSettledTicketShowsItsWinningsAndThePoolBreakdown() {
        val activity = signedIn(542)
        val ticket = betting.place("103", "1/1,2/2")
        betting.place("103", "1/2/2")
        betting.settle("103", results = listOf(1, 1, 2))
        val detail = show(activity, BettingDetailFragment.newInstance(ticket))
        // The win title fills only once the settled ticket has loaded.
        until { text(detail, R.id.betWinTitle).isNotEmpty() }
        // All of the €10,000 win prize to its one winning line; half of the €500 for 2 of 3, shared
        // with the other ticket's line; in pounds at 0.85.
        assertEquals("Congratulations, you’ve won: £8,712.50", text(detail, R.id.betWinTitle))
        // The title's figure works out as (10,000 + 500 / 2) × 0.85 = 10,250 × 0.85 = 8,712.50.
        // The table has one row for each prize won: the win and the consolation.
        assertEquals(2, list(detail, R.id.yourWinTableView).adapter!!.itemCount)
        // Never cashed out: the heading over the amounts says winnings.
        assertEquals("Your winnings", text(detail, R.id.yourWiningTextLable))

        val breakdown = detail.childFragmentManager.fragments.filterIsInstance<BettingPoolBreakDown>().single()
        // Counts the units across both tickets in the pool.
        assertEquals("6 Units", text(breakdown, R.id.totalUnitValue))
        // The pool breakdown has two rows, one for each prize tier from reset's prizes map.
        assertEquals(2, list(breakdown, R.id.poolDistributionRecyclerView).adapter!!.itemCount)
        // There is one result row for each of pool 103's three fixtures.
        assertEquals(3, list(breakdown, R.id.betResult).adapter!!.itemCount)
    }

    @Test
    fun resultsListPoolsInPlayAndFinishedAndOpenTheirPrizeBreakdown() {
        // No sign-in here: the results list is loaded without one.
        val activity = BettingApp.launch()
        // Pool 101 is finished and 103 is in play, while 102 stays open, so each results tab holds
        // exactly one pool.
        betting.settle("101")
        betting.settle("103", "IN_PLAY")
        val results = show(activity, BetResultsFragment.newInstance())
        val pools = { list(results, R.id.betResultsListRv).adapter!!.itemCount }
        // The results screen opens on its in-play tab.
        until { pools() == 1 }
        assertEquals("Both Teams to Score - Sunday", text(row(list(results, R.id.betResultsListRv), 0), R.id.poolHeaderLabel))

        find<BottomNavigationView>(results, R.id.menuNavigation).selectedItemId = R.id.betting_results_finished
        until { pools() == 1 && text(row(list(results, R.id.betResultsListRv), 0), R.id.poolHeaderLabel) == "Home Draw Away - Saturday" }

        // Filtered to correct score, none; the chip taken off, the finished pool again.
        find<View>(results, R.id.filterButtonContainer).performClick()
        // Idles so the filter sheet is attached before it is looked up.
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BetResultsFilterDialog>().single()
        val types = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.betTypeRecyclerView)
        (0 until types.adapter!!.itemCount).map { row(types, it).findViewById<CheckBox>(R.id.filterValueCheckBox) }
            .first { it.text == "Correct Score" }.performClick()
        sheet.requireView().findViewById<View>(R.id.applyFilterButton).performClick()
        // The only correct-score pool, 102, is still open, so the finished list filtered to
        // correct score is empty.
        until { pools() == 0 }
        val chips = find<ChipGroup>(results, R.id.selectedFilterChips)
        until { chips.childCount == 1 }
        (chips.getChildAt(0) as Chip).performCloseIconClick()
        // Removing the only chip clears the filter, and the finished pool returns.
        until { pools() == 1 }

        row(list(results, R.id.betResultsListRv), 0).performClick()
        // Tapping the row sets BET_RESULT_DETAILED with a bundle. No section is on screen here, so
        // the test builds the detail from that bundle itself.
        val detail = show(activity, ResultsItemDetailsFragment.newInstance(awaitState(activity, BettingNavigationState.BET_RESULT_DETAILED)))
        val breakdown = detail.childFragmentManager.findFragmentById(R.id.prize_breakdown_widget)!!
        // There are two rows, one for each prize tier that reset gives every pool.
        until { list(breakdown, R.id.prizeBreakdownRv).adapter!!.itemCount == 2 }
        val first = row(list(breakdown, R.id.prizeBreakdownRv), 0)
        // The tiers are named by lines correct out of the pool's three fixtures.
        assertEquals("3 of 3", text(first, R.id.poolOutput))
        assertEquals("2 of 3", text(row(list(breakdown, R.id.prizeBreakdownRv), 1), R.id.poolOutput))
        // A tab for each prize.
        val consolation = detail.childFragmentManager.findFragmentById(R.id.results_widget)!!
        // The prize list has two rows, one for each prize.
        until { list(consolation, R.id.prizeListRv).adapter!!.itemCount == 2 }
    }

    /**
     * Reads text from a row view, where BettingApp.text takes a fragment.
     */
    private fun text(view: View, id: Int) = view.findViewById<android.widget.TextView>(id).text.toString()
}
