/*
 * Checks the football betting screen against the shared betting server. It covers pools listed by
 * type, the headline prize, and the free-play strip and token count that appear once an account
 * signs in. A row tap does not open a screen on its own here, so the tests read the pool and flags
 * from the arguments stored with the navigation state. The last test adds a flexible token limited
 * to listed pool ids and follows it from the free-play menu into the football screen in free-play
 * mode.
 */
package com.alvetor.betting.fragments

import android.view.View
import com.alvetor.arsenal.R
import com.alvetor.betting.BettingApp
import com.alvetor.betting.BettingApp.find
import com.alvetor.betting.BettingApp.list
import com.alvetor.betting.BettingApp.row
import com.alvetor.betting.BettingApp.text
import com.alvetor.arsenal.until
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.model.PoolShortInfoDTO
import com.veltara.authentication.ToteServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The football screen lists the server's pools; a signed-in user's session brings their free-play tokens, whose pools open in free-play mode. */
@RunWith(RobolectricTestRunner::class)
class FootballBettingTest {
    companion object {
        /**
         * Runs once for the class, so all three tests share the servers it starts.
         */
        @BeforeClass @JvmStatic fun servers() = BettingApp.servers()
    }

    @Test
    fun poolsAreListedByTypeUnderTheHeadlineAndOpenTheirSelection() {
        val activity = BettingApp.launch()
        val screen = BettingApp.show(activity, FootballBettingFragment.newInstance())
        // Waits for the headline text as well as the first list, since both are asserted next.
        until { list(screen, R.id.football_betting_one_two_recycler_view).adapter!!.itemCount == 1 && text(screen, R.id.headlinePrizeLabel).isNotEmpty() }
        assertEquals(1, list(screen, R.id.football_betting_correct_score_recycler_view).adapter!!.itemCount)
        assertEquals(1, list(screen, R.id.football_betting_btts_recycler_view).adapter!!.itemCount)
        // The headline pool's prize in pounds (10,000 at 0.85).
        assertEquals("£8,500", text(screen, R.id.headlinePrizeLabel))
        // No account is signed in, so the free-play strip stays hidden.
        assertEquals(View.GONE, find<View>(screen, R.id.freePlayStripContainer).visibility)

        row(list(screen, R.id.football_betting_btts_recycler_view), 0).performClick()
        val args = BettingApp.awaitState(activity, BettingNavigationState.BET_SELECTION_SCREEN)!!
        // The stored arguments carry the tapped pool, 103 for the btts row.
        assertEquals("103", (args.getSerializable("poolData") as PoolShortInfoDTO).id)
    }

    @Test
    fun signedInUserHasASessionAndTheirFreePlayTokens() {
        val activity = BettingApp.launch()
        BettingApp.signIn(ToteServer.Account(501, "fz501", "pw", "fz501@example.com"))
        val screen = BettingApp.show(activity, FootballBettingFragment.newInstance())
        until { find<View>(screen, R.id.freePlayStripContainer).visibility == View.VISIBLE && text(screen, R.id.youHaveTokensLabel).isNotEmpty() }
        assertEquals("You have 2 free play tokens", text(screen, R.id.youHaveTokensLabel))
        // The betting login token the app stored after sign-in must be one of the server's
        // sessions.
        val token = activity.getSharedPreferences("BETTING_PREFERENCES", 0).getString("bettingLoginToken", null)
        assertTrue(token in BettingApp.betting.sessions)
    }

    @Test
    fun flexibleFreePlayTokenListsOnlyItsPools() {
        val activity = BettingApp.launch()
        // Added before sign-in so the account's session carries these tokens too.
        BettingApp.betting.addFreePlay(2, 3, listOf("101", "103", "999"))
        BettingApp.signIn(ToteServer.Account(502, "fz502", "pw", "fz502@example.com"))
        val football = BettingApp.show(activity, FootballBettingFragment.newInstance())
        // Waiting for 5 ensures the session holds the added tokens before the menu opens.
        until { text(football, R.id.youHaveTokensLabel) == "You have 5 free play tokens" }
        val menu = BettingApp.show(activity, FreePlayMainMenuFragment.newInstance())
        until { list(menu, R.id.freePlayRv).adapter!!.itemCount == 2 }
        // The flexible row is picked by its header rather than by its position in the list.
        val flexible = (0 until 2).map { row(list(menu, R.id.freePlayRv), it) }
            .first { it.findViewById<android.widget.TextView>(R.id.headerLabel).text == "2 pools available" }
        flexible.performClick()

        val screen = BettingApp.show(activity, FootballBettingFragment.newInstance(BettingApp.awaitState(activity, BettingNavigationState.FOOTBALL_BETS_FREE_PLAY)))
        // The flexible token's own count, shown on the football screen it opened.
        assertEquals("3 free play tokens available", text(screen, R.id.tokensAvailableOutput))
        assertEquals(1, list(screen, R.id.football_betting_one_two_recycler_view).adapter!!.itemCount)
        // No correct-score pool is offered for this token, so that section hides.
        assertEquals(View.GONE, find<View>(screen, R.id.correctScoreContainer).visibility)
        row(list(screen, R.id.football_betting_btts_recycler_view), 0).performClick()
        val args = BettingApp.awaitState(activity, BettingNavigationState.BET_SELECTION_FREE_PLAY)!!
        assertEquals("103", (args.getSerializable("poolData") as PoolShortInfoDTO).id)
        // freePlayScreen marks the selection as opened in free-play mode.
        assertTrue(args.getBoolean("freePlayScreen"))
    }
}
