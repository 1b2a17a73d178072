/*
 * Drives the betting section under Robolectric in two ways. In the first test a signed-in user
 * opens it from the home's bet banner, answers the age question yes and walks the bottom menu. In
 * the second it is added over the plain main activity with nobody signed in, and the answer is no.
 * The private helpers look up the age dialog, the current screen and the header in the section's
 * child fragment manager, so they only work once the section fragment is on screen. The betting
 * servers start once for the class, and the app server starts and stops around each test.
 */
package com.alvetor.betting.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.alvetor.androidhome.fragments.AlvetorWCHomeFragment
import com.alvetor.androidnews.fragments.NewsFragment
import com.alvetor.arsenal.AppServer
import com.alvetor.arsenal.R
import com.alvetor.arsenal.activities.MainActivity
import com.alvetor.arsenal.utils.FragmentUtils
import com.alvetor.betting.BettingApp
import com.alvetor.betting.BettingApp.find
import com.alvetor.betting.BettingApp.idle
import com.alvetor.betting.BettingApp.text
import com.alvetor.arsenal.until
import com.alvetor.betting.dialogs.AgeConfirmationDialog
import com.alvetor.versiontwo.fragments.home.FragmentWCHomeContainer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veltara.authentication.ToteServer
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

/** The home's bet banner opens the betting section; its menu, header, footer and age question. */
@RunWith(RobolectricTestRunner::class)
class BettingContainerTest {
    companion object {
        /**
         * Runs once before any test of the class, so both tests share whatever servers it starts.
         */
        @BeforeClass @JvmStatic fun servers() = BettingApp.servers()
    }

    /**
     * Started with the application context before each test and stopped after it, so each test
     * gets its own start and stop.
     */
    @Before fun app() = AppServer.start(ApplicationProvider.getApplicationContext())
    @After fun stop() = AppServer.stop()

    /** Taps the home's bet banner for [poolId]. */
    private fun openFromHome(activity: FragmentActivity, poolId: String?): BettingContainerFragment {
        // The launched activity's content frame holds the home container; the cast throws if
        // another screen is there.
        val home = activity.supportFragmentManager.findFragmentById(R.id.content_frame) as FragmentWCHomeContainer
        // The banner's callback belongs to the inner home fragment, which sits in the container's
        // own child manager, so the test waits for it to appear before reaching it.
        until { home.childFragmentManager.findFragmentById(R.id.parent) is AlvetorWCHomeFragment }
        (home.childFragmentManager.findFragmentById(R.id.parent) as AlvetorWCHomeFragment).homeNavigationCallBack!!
            .openBetDetail(poolId, "1X2 Saturday", "10000", "Premier League", "2099-06-01T15:00:00.000Z", "0.85", "GBP")
        // Lets the navigation that the callback started finish before the current fragment is read
        // and cast.
        idle()
        return FragmentUtils.getCurrent(activity) as BettingContainerFragment
    }

    /**
     * The dialog sits in the section's child manager under this tag; the cast fails if the section
     * has not shown it.
     */
    private fun age(betting: BettingContainerFragment) =
        betting.childFragmentManager.findFragmentByTag("AgeConfirmationDialog") as AgeConfirmationDialog

    /**
     * Returns null while the section's screen container holds nothing, which the waits below rely
     * on.
     */
    private fun shown(betting: BettingContainerFragment): Fragment? = betting.childFragmentManager.findFragmentById(R.id.betting_home_container)

    private fun header(betting: BettingContainerFragment) = betting.childFragmentManager.findFragmentById(R.id.betting_header_widget)!!

    /**
     * False is the default, so this reads false both after a no and when no answer was stored at
     * all.
     */
    private fun ageAnswer() = ApplicationProvider.getApplicationContext<android.content.Context>()
        .getSharedPreferences("BETTING_PREFERENCES", 0).getBoolean("USER_SELECTED_CORRECT_AGE_PROPERTY", false)

    @Test
    fun betBannerOpensItsPoolAndTheMenuSwapsScreens() {
        val activity = BettingApp.launch()
        BettingApp.signIn(ToteServer.Account(521, "fz521", "pw", "fz521@example.com", balance = 12.5f))
        val betting = openFromHome(activity, "101")
        // Answering yes stores the answer and lets the section go on to pool 101's selections.
        age(betting).requireView().findViewById<View>(R.id.yesIAmOldBtn).performClick()
        assertTrue(ageAnswer())

        until { shown(betting) is BettingSelectionFragment }
        assertEquals("101", (shown(betting) as BettingSelectionFragment).betSelectionViewModel.poolShortInfoDTO.id)
        until { text(header(betting), R.id.pageNameLabel) == "Home Draw Away" }
        // The signed-in account's 12.5 balance, shown with two decimals as £12.50.
        until { text(header(betting), R.id.balanceTextView) == "£12.50" }
        // The login button hides because an account is signed in; in the test below, with none
        // signed in, it shows.
        assertEquals(View.GONE, find<View>(header(betting), R.id.btnToteLogin).visibility)
        val footer = betting.childFragmentManager.findFragmentById(R.id.betting_footer_widget)!!
        assertEquals("Gamble responsibly. 18+ only.", text(footer, R.id.bettingFooterText))

        val menu = find<BottomNavigationView>(betting, R.id.betting_home_bottom_navigation_view)
        // The free-play item's badge counts the user's tokens, two here.
        until { menu.getBadge(R.id.betting_menu_freeplay_btn)?.number == 2 }
        // Pairs each menu item with the screen it must bring. The loop ends on football, which the
        // header check and the back step below rely on.
        for ((item, screen) in listOf(R.id.betting_menu_freeplay_btn to FreePlayMainMenuFragment::class.java,
                R.id.betting_menu_results_btn to BetResultsFragment::class.java,
                R.id.betting_menu_your_bets_btn to BettingOpenSettledFragment::class.java,
                R.id.betting_menu_football_btn to FootballBettingFragment::class.java)) {
            menu.selectedItemId = item
            until { screen.isInstance(shown(betting)) }
        }
        assertEquals("Football Bets", text(header(betting), R.id.pageNameLabel))

        // Back from the football screen leaves betting for the home.
        betting.onBackPressed()
        until { FragmentUtils.getCurrent(activity) is FragmentWCHomeContainer }
    }

    @Test
    fun underAgeAnswerOpensTheNews() {
        // Built directly rather than through BettingApp.launch, so no account is signed in and the
        // header keeps its login button.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity's own screen is the news; the section opens over it.
        FragmentUtils.addNewFragment(activity, R.id.content_frame, BettingContainerFragment.newInstance(Bundle()))
        idle()
        val betting = FragmentUtils.getCurrent(activity) as BettingContainerFragment
        assertEquals(View.VISIBLE, find<View>(header(betting), R.id.btnToteLogin).visibility)
        age(betting).requireView().findViewById<View>(R.id.noIAmUnder).performClick()
        idle()
        // This holds whether a no was stored or nothing was stored.
        assertFalse(ageAnswer())
        // After the no, the section gives way to the news screen underneath.
        assertTrue(FragmentUtils.getCurrent(activity) is NewsFragment)
    }
}
