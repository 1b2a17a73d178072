package com.alvetor.betting.fragments

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.betting.BettingApp
import com.alvetor.betting.BettingApp.awaitState
import com.alvetor.betting.BettingApp.find
import com.alvetor.betting.BettingApp.idle
import com.alvetor.betting.BettingApp.list
import com.alvetor.betting.BettingApp.row
import com.alvetor.arsenal.until
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.viewmodel.BettingViewModel
import com.alvetor.versiontwo.activity.MainActivityV2
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.veltara.authentication.LoginActivity
import com.veltara.authentication.ToteServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job B6: your bets lists the user's open and settled tickets, filtered as asked. */
@RunWith(RobolectricTestRunner::class)
class YourBetsTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() = BettingApp.servers()
    }

    private val betting = BettingApp.betting

    private fun tabs(activity: MainActivityV2) = BettingApp.show(activity, BettingOpenSettledFragment.newInstance())

    private fun page(tabs: BettingOpenSettledFragment, index: Int): Fragment = tabs.fragmentArray[index]

    private fun tickets(page: Fragment, listId: Int) = list(page, listId).adapter!!.itemCount

    /** Opens the page's filter sheet, ticks [options] and applies them. */
    private fun filter(page: Fragment, tag: String, vararg options: String) {
        find<View>(page, R.id.filterIconImage).performClick()
        idle()
        val sheet = page.childFragmentManager.findFragmentByTag(tag) as DialogFragment
        for (listId in listOf(R.id.betTypeFilterList, R.id.betFilterStatusList, R.id.betMonthFilterList)) {
            val rows = sheet.requireView().findViewById<RecyclerView>(listId) ?: continue
            for (i in 0 until rows.adapter!!.itemCount) {
                val option = row(rows, i).findViewById<android.widget.CompoundButton>(R.id.filterValueCheck)
                if (option.text.toString() in options) option.performClick()
            }
        }
        sheet.requireView().findViewById<View>(R.id.applyFilterButton).performClick()
        idle()
    }

    private fun twoMonthsAgo() = java.text.SimpleDateFormat("LLLL yyyy", java.util.Locale.UK)
        .format(java.util.Calendar.getInstance().apply { add(java.util.Calendar.MONTH, -2) }.time)

    private fun chips(page: Fragment) = find<ChipGroup>(page, R.id.selectedFilterChips).let { g -> (0 until g.childCount).map { g.getChildAt(it) as Chip } }

    @Test
    fun signedOutUserIsAskedToLogIn() {
        val activity = BettingApp.launch()
        val tabs = tabs(activity)
        until { find<View>(tabs, R.id.informationContainer).visibility == View.VISIBLE }
        assertEquals(View.GONE, find<View>(tabs, R.id.viewPagger).visibility)
        find<View>(tabs, R.id.btnToteLogin).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun openAndSettledTicketsFollowTheirFilters() {
        val activity = BettingApp.launch()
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
        until { find<View>(tabs, R.id.viewPagger).visibility == View.VISIBLE && tickets(open, R.id.openBetTicketsList) == 2 }

        // Bet type: only the correct score ticket; then the cash-out offers among them.
        filter(open, "BettingFilterDialogFragment", "Correct Score")
        until { tickets(open, R.id.openBetTicketsList) == 1 }
        assertEquals(listOf("Correct Score"), chips(open).map { it.text.toString() })
        chips(open)[0].performCloseIconClick()
        until { tickets(open, R.id.openBetTicketsList) == 2 }
        assertEquals(0, chips(open).size)

        val settled = page(tabs, 1)
        until { tickets(settled, R.id.settledBetRecyclerViewList) == 1 }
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

        // A ticket opens its detail.
        row(list(open, R.id.openBetTicketsList), 0).performClick()
        awaitState(activity, BettingNavigationState.BET_DETAIL_FRAGMENT)
        assertEquals(hda, ViewModelProvider(activity)[BettingViewModel::class.java].selectedPoolId)
    }
}
