package com.alvetor.betting.fragments

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.betting.BettingApp
import com.alvetor.betting.BettingApp.until
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.model.PoolShortInfoDTO
import com.alvetor.betting.viewmodel.BettingViewModel
import com.veltara.authentication.ToteServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs B2 and B12: the football screen lists the server's pools; a signed-in user's session brings their free-play tokens. */
@RunWith(RobolectricTestRunner::class)
class FootballBettingTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() = BettingApp.servers()
    }

    private fun FootballBettingFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun list(screen: FootballBettingFragment, id: Int) = screen.requireView().findViewById<RecyclerView>(id).apply {
        measure(0, 0); layout(0, 0, 2000, 400)
    }

    @Test
    fun poolsAreListedByTypeUnderTheHeadlineAndOpenTheirSelection() {
        val activity = BettingApp.launch()
        val screen = BettingApp.show(activity, FootballBettingFragment.newInstance())
        val hda = list(screen, R.id.football_betting_one_two_recycler_view)
        until { hda.adapter!!.itemCount == 1 && screen.text(R.id.headlinePrizeLabel).isNotEmpty() }
        assertEquals(1, list(screen, R.id.football_betting_correct_score_recycler_view).adapter!!.itemCount)
        assertEquals(1, list(screen, R.id.football_betting_btts_recycler_view).adapter!!.itemCount)
        // The headline pool's prize in pounds (10,000 at 0.85).
        assertEquals("£8,500", screen.text(R.id.headlinePrizeLabel))
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.freePlayStripContainer).visibility)

        val bts = list(screen, R.id.football_betting_btts_recycler_view)
        bts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val state = ViewModelProvider(activity)[BettingViewModel::class.java].getBettingNavigationState()
        until { state.value?.first == BettingNavigationState.BET_SELECTION_SCREEN }
        assertEquals("103", (state.value!!.second!!.getSerializable("poolData") as PoolShortInfoDTO).id)
    }

    @Test
    fun signedInUserHasASessionAndTheirFreePlayTokens() {
        val activity = BettingApp.launch()
        BettingApp.signIn(ToteServer.Account(501, "fz501", "pw", "fz501@example.com"))
        val screen = BettingApp.show(activity, FootballBettingFragment.newInstance())
        val strip = screen.requireView().findViewById<View>(R.id.freePlayStripContainer)
        until { strip.visibility == View.VISIBLE }
        assertEquals("You have 2 free play tokens", screen.text(R.id.youHaveTokensLabel))
        val token = activity.getSharedPreferences("BETTING_PREFERENCES", 0).getString("bettingLoginToken", null)
        assertTrue(token in BettingApp.betting.sessions)
    }
}
