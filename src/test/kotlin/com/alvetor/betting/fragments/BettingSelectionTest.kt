/*
 * Places bets through the selection screen against the betting server that BettingApp holds, then
 * reads the tickets that server recorded. openPool taps the first pool of a football list and
 * passes the navigation arguments to selection, which shows the selection screen and waits for its
 * three legs. pick taps toggles on one leg's row and then idles. Two tests instead open the whole
 * section and follow its screens, so going to the stats and back runs through the section itself.
 * The expected prices follow from £2 a line unless the 50p stake is tapped, with lines the product
 * of each leg's pick count.
 */
package com.alvetor.betting.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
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
import com.alvetor.betting.dialogs.GeneralErrorDialog
import com.alvetor.betting.dialogs.SmartPickDialog
import com.alvetor.versiontwo.activity.MainActivityV2
import com.veltara.authentication.ToteServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Selections, stake and smart pick make a bet the server stores, and the confirmation shows its ticket. */
@RunWith(RobolectricTestRunner::class)
class BettingSelectionTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() = BettingApp.servers()
    }

    /**
     * The betting server whose recorded tickets the assertions read.
     */
    private val betting = BettingApp.betting

    /** Opens the first pool of a football screen list, as a tap there does. */
    private fun openPool(activity: MainActivityV2, listId: Int): BettingSelectionFragment {
        val football = show(activity, FootballBettingFragment.newInstance())
        // Waits for exactly one pool in the chosen list before tapping its row.
        until { list(football, listId).adapter!!.itemCount == 1 }
        row(list(football, listId), 0).performClick()
        // The tap only sets a navigation state; the arguments stored with it are handed to a new
        // selection screen.
        return selection(activity, awaitState(activity, BettingNavigationState.BET_SELECTION_SCREEN))
    }

    /**
     * Every pool opened through here must have three legs, or this wait does not succeed.
     */
    private fun selection(activity: MainActivityV2, args: android.os.Bundle?) =
        show(activity, BettingSelectionFragment.newInstance(args)).also { screen ->
            until { list(screen, R.id.bet_selection_recycler_view).adapter!!.itemCount == 3 }
        }

    private fun legs(screen: BettingSelectionFragment) = list(screen, R.id.bet_selection_recycler_view)

    /**
     * Taps each given toggle of one leg's row in order, then idles once so the screen has updated
     * before the caller reads it.
     */
    private fun pick(legs: RecyclerView, leg: Int, vararg toggles: Int) {
        toggles.forEach { row(legs, leg).findViewById<ToggleButton>(it).performClick() }
        idle()
    }

    private fun button(screen: BettingSelectionFragment) = text(screen, R.id.make_your_selection_btn)

    private fun placeBet(screen: BettingSelectionFragment) = find<View>(screen, R.id.make_your_selection_btn).performClick()

    /**
     * The default balance of 25 covers the £2 and £4 bets below; a smaller balance exercises the
     * funds check.
     */
    private fun signIn(id: Int, balance: Float = 25f) = BettingApp.signIn(ToteServer.Account(id, "fz$id", "pw", "fz$id@example.com", balance = balance))

    @Test
    fun selectionsAndStakeMakeTheBetWhoseTicketTheConfirmationShows() {
        val activity = BettingApp.launch()
        signIn(511)
        val screen = openPool(activity, R.id.football_betting_one_two_recycler_view)
        val legs = legs(screen)
        pick(legs, 0, R.id.bet_selection_item_toggle_1)
        // Two picks on the middle leg give 1 × 2 × 1 = 2 lines.
        pick(legs, 1, R.id.bet_selection_item_toggle_1, R.id.bet_selection_item_toggle_x)
        pick(legs, 2, R.id.bet_selection_item_toggle_2)
        // £2 a line is chosen once the pool loads; then the 50p stake.
        assertEquals("Total stake: £4.00", text(screen, R.id.bet_selection_total_stake_output))
        // At 50p a line, the 2 lines cost £1.00.
        find<View>(screen, R.id.betting_50_p_btn).performClick()
        idle()
        assertEquals("Place bet for £1.00 (2 Lines)", button(screen))

        placeBet(screen)
        val confirmation = show(activity, BetConfirmationFragment.newInstance(awaitState(activity, BettingNavigationState.BET_CONFIRMATION_SCREEN)))
        assertEquals(1, betting.tickets.size)
        // Legs are separated by / and a leg's picks by commas. Outcomes 1, X and 2 reach the
        // server as 1, 2 and 3, so the middle leg's 1 and X read 1,2.
        assertEquals("1/1,2/3", betting.tickets[0]["selections"])
        // The stake is per line: 0.5, not the £1.00 total.
        assertEquals(0.5, betting.tickets[0]["stake"])
        assertEquals("Bet no. 1", text(confirmation, R.id.betConfirmationScreenBetNumberOutput))
        // One confirmation row per leg.
        assertEquals(3, list(confirmation, R.id.betConfirmationScreenRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun theChosenStakeStaysAfterALegsMatchStats() {
        val activity = BettingApp.launch()
        signIn(516)
        // Opens the whole section rather than single screens, so the later back press goes through
        // the section's own back handling.
        val section = BettingApp.openSection(activity)
        val football = BettingApp.awaitScreen(section, FootballBettingFragment::class.java)
        until { list(football, R.id.football_betting_one_two_recycler_view).adapter!!.itemCount == 1 }
        row(list(football, R.id.football_betting_one_two_recycler_view), 0).performClick()
        val screen = BettingApp.awaitScreen(section, BettingSelectionFragment::class.java)
        until { legs(screen).adapter!!.itemCount == 3 }
        pick(legs(screen), 0, R.id.bet_selection_item_toggle_1)
        pick(legs(screen), 1, R.id.bet_selection_item_toggle_1, R.id.bet_selection_item_toggle_x)
        pick(legs(screen), 2, R.id.bet_selection_item_toggle_2)
        find<View>(screen, R.id.betting_50_p_btn).performClick()
        idle()
        assertEquals("Place bet for £1.00 (2 Lines)", button(screen))

        // The first leg's stats, then back to the selections: still 50p a line.
        row(legs(screen), 0).findViewById<View>(R.id.bet_selection_item_stats_button).performClick()
        BettingApp.awaitScreen(section, MatchStatsFragment::class.java)
        section.onBackPressed()
        // The selection screen is looked up again after the back press, and its legs are waited
        // for before the stake is read.
        val back = BettingApp.awaitScreen(section, BettingSelectionFragment::class.java)
        until { legs(back).adapter!!.itemCount == 3 }
        idle()
        assertEquals("Place bet for £1.00 (2 Lines)", button(back))
        // The 50p toggle itself is still checked, not only the button text.
        assertTrue(find<ToggleButton>(back, R.id.betting_50_p_btn).isChecked)
    }

    // A phone set to German writes decimals with a comma; the stake still reaches the server as a number.
    @Test @Config(qualifiers = "de-rDE")
    fun aBetPlacedOnAGermanPhoneIsStored() {
        val activity = BettingApp.launch()
        signIn(516)
        val screen = openPool(activity, R.id.football_betting_one_two_recycler_view)
        val legs = legs(screen)
        pick(legs, 0, R.id.bet_selection_item_toggle_1)
        pick(legs, 1, R.id.bet_selection_item_toggle_x)
        pick(legs, 2, R.id.bet_selection_item_toggle_2)
        placeBet(screen)
        awaitState(activity, BettingNavigationState.BET_CONFIRMATION_SCREEN)
        // One line at the default £2, stored as 2.0 even though the phone formats decimals with a
        // comma.
        assertEquals(2.0, betting.tickets[0]["stake"])
    }

    /**
     * Collects every toggle under v, depth first in child order, whether shown or not.
     */
    private fun toggles(v: View): List<ToggleButton> = when (v) {
        is ToggleButton -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { toggles(v.getChildAt(it)) }
        else -> emptyList()
    }

    // A phone's screen, taller than the page above the legs: the list then gets a height to fill.
    @Test @Config(qualifiers = "w360dp-h740dp")
    fun correctScoresPickedByTappingShowOnTheConfirmation() {
        val activity = BettingApp.launch()
        signIn(515)
        val section = BettingApp.openSection(activity)
        val football = BettingApp.awaitScreen(section, FootballBettingFragment::class.java)
        until { list(football, R.id.football_betting_correct_score_recycler_view).adapter!!.itemCount == 1 }
        row(list(football, R.id.football_betting_correct_score_recycler_view), 0).performClick()
        val screen = BettingApp.awaitScreen(section, BettingSelectionFragment::class.java)
        // The page lays out both legs in the section's scrolling page, not one with the other inside the list.
        val page = find<RecyclerView>(screen, R.id.bet_selection_recycler_view)
        // Waits for both legs and a laid-out second row, so the heights compared below are
        // measured ones.
        until { page.adapter?.itemCount == 2 && (page.layoutManager!!.findViewByPosition(1)?.height ?: 0) > 0 }
        // The list is exactly as tall as its two rows, so it does no scrolling of its own.
        assertEquals(page.height, page.getChildAt(0).height + page.getChildAt(1).height)
        // Two scores on the first leg and one on the second give 2 × 1 = 2 lines at £2, which is
        // £4.00.
        pick(legs(screen), 0, R.id.correct_score_hw_1_0_btn, R.id.correct_score_hw_2_1_btn)
        pick(legs(screen), 1, R.id.correct_score_1_1)
        assertEquals("Place bet for £4.00 (2 Lines)", button(screen))

        placeBet(screen)
        val confirmation = BettingApp.awaitScreen(section, BetConfirmationFragment::class.java)
        val rows = list(confirmation, R.id.betConfirmationScreenRecyclerView)
        until { rows.adapter!!.itemCount == 2 }
        // Bins 7 (1-0) and 5 (2-1), then 9 (1-1); the confirmation shows just those scores.
        assertEquals(listOf(setOf("5", "7"), setOf("9")), betting.tickets[0]["selections"].toString().split("/").map { it.split(",").toSet() })
        // A confirmation row carries toggles for every score; only the shown ones are the user's
        // picks.
        val shown = { leg: Int -> toggles(row(rows, leg)).filter { it.isShown }.map { it.text.toString() } }
        assertEquals(listOf("1-0", "2-1"), shown(0))
        assertEquals(listOf("1-1"), shown(1))
    }

    @Test
    fun smartPickFillsTheLegsForTheChosenLines() {
        val activity = BettingApp.launch()
        signIn(512)
        val screen = openPool(activity, R.id.football_betting_btts_recycler_view)
        find<View>(screen, R.id.one_time_two_selection_page_smart_pick_bg).performClick()
        idle()
        // The dialog is added to the activity's fragment manager, not the screen's.
        val dialog = activity.supportFragmentManager.findFragmentByTag(SmartPickDialog.TAG) as SmartPickDialog
        val lines = dialog.requireView().findViewById<RecyclerView>(R.id.smart_pick_dialog_recycler_view)
        // Chooses the third line option, which here gives 4 lines.
        row(lines, 2).findViewById<View>(R.id.pick_list_item_radio_button).performClick()
        dialog.requireView().findViewById<View>(R.id.smart_pick_dialog_pick_btn).performClick()
        // The wait also covers the button, so the price below is read only once it mentions lines.
        until { text(screen, R.id.bet_selection_screen_smart_pick_label) == "4 lines" && button(screen).contains("Lines") }
        assertEquals("Place bet for £8.00 (4 Lines)", button(screen))
        // Counts the checked yes and no toggles across the three legs.
        val checked = (0 until 3).sumOf { leg ->
            listOf(R.id.btts_list_item_yes_btn, R.id.btts_list_item_no_btn).count { row(legs(screen), leg).findViewById<ToggleButton>(it).isChecked }
        }
        // Four lines come from 2 × 2 × 1 picks, so 2 + 2 + 1 = 5 toggles are checked.
        assertEquals(5, checked)
    }

    @Test
    fun aLegWithoutSelectionStakesNothingAndTheRefusedBetShowsTheError() {
        val activity = BettingApp.launch()
        signIn(513, balance = 1f)
        val screen = openPool(activity, R.id.football_betting_one_two_recycler_view)
        val legs = legs(screen)
        pick(legs, 0, R.id.bet_selection_item_toggle_1)
        pick(legs, 1, R.id.bet_selection_item_toggle_x)
        // The third leg has no pick, so 1 × 1 × 0 = 0 lines and no stake.
        assertEquals("Total stake: £0.00", text(screen, R.id.bet_selection_total_stake_output))
        assertEquals("Please make your selections", button(screen))
        // The server refuses a ticket with an empty leg.
        placeBet(screen)
        until { activity.supportFragmentManager.findFragmentByTag("GeneralErrorDialog") != null }
        val error = activity.supportFragmentManager.findFragmentByTag("GeneralErrorDialog") as GeneralErrorDialog
        assertEquals("Your bet was not placed", error.requireView().findViewById<android.widget.TextView>(R.id.headerLabel).text.toString())
        // The refused bet left no ticket on the server.
        assertTrue(betting.tickets.isEmpty())

        // £2 on one line is more than the £1 balance.
        pick(legs, 2, R.id.bet_selection_item_toggle_2)
        // There is now one line at £2, above the £1 balance, so the button asks for funds instead.
        assertEquals("Please add funds to place bet", button(screen))
    }

    @Test
    fun freePlayTokenPlaysOneLineOfItsPool() {
        val activity = BettingApp.launch()
        signIn(514)
        val menu = show(activity, FreePlayMainMenuFragment.newInstance())
        until { list(menu, R.id.freePlayRv).adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, find<View>(menu, R.id.loggedInDynamicView).visibility)
        // The row shows the two tokens this account holds.
        assertEquals("2 tokens available", text(row(list(menu, R.id.freePlayRv), 0), R.id.freePlaysTokenAvailableLabel))
        row(list(menu, R.id.freePlayRv), 0).performClick()
        // The free-play state's arguments open the selection screen in free-play mode.
        val screen = selection(activity, awaitState(activity, BettingNavigationState.BET_SELECTION_FREE_PLAY))
        val legs = legs(screen)

        // One outcome a leg: a second tap moves the pick.
        pick(legs, 0, R.id.bet_selection_item_toggle_1, R.id.bet_selection_item_toggle_2)
        pick(legs, 1, R.id.bet_selection_item_toggle_x)
        placeBet(screen)
        idle()
        // The third leg is still empty, so the screen shows its own error and nothing reaches the
        // server.
        assertEquals("Please make a selection in each leg", text(screen, R.id.betSelectionErrorLabel))
        assertTrue(betting.tickets.isEmpty())

        pick(legs, 2, R.id.bet_selection_item_toggle_1)
        placeBet(screen)
        val args = awaitState(activity, BettingNavigationState.BET_CONFIRMATION_SCREEN)!!
        assertTrue(args.getBoolean("isFreeplayPool"))
        // The first leg's pick moved from 1 to 2 and is sent as 3, then X as 2 and 1 as 1.
        assertEquals("3/2/1", betting.tickets[0]["selections"])
        assertEquals(true, betting.tickets[0]["is_free_play"])
        // A free play stakes 1.0 on its single line.
        assertEquals(1.0, betting.tickets[0]["stake"])
    }

    /**
     * Because this is a member, calls with a View resolve here, while calls with a fragment still
     * go to the imported BettingApp.text.
     */
    private fun text(view: View, id: Int) = view.findViewById<android.widget.TextView>(id).text.toString()
}
