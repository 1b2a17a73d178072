/*
 * Hosts the betting section: a bottom navigation bar above a child container whose content
 * fragment is swapped to match a navigation state held in a shared BettingViewModel. Menu taps
 * write a label and a new state into the view model. The state observer then replaces the child
 * fragment, logs footer events for top-level tabs and re-syncs the selected menu item. A second
 * observer totals free plays into a badge on the freeplay item. Back presses hand the current
 * child's "backNavModel" argument to the view model, and an age confirmation dialog appears until
 * a stored preference is true.
 */
package com.alvetor.betting.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alvetor.arsenal.R
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.dialogs.AgeConfirmationDialog
import com.alvetor.betting.viewmodel.BettingViewModel
import com.alvetor.versiontwo.activity.MainActivityV2
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Back handling goes through IOnBackPressedBetting; onBackPressed returns true in every case, so
 * it reports the press as consumed whether or not the view model can go further back.
 */
class BettingContainerFragment : Fragment(R.layout.fragment_betting_container_layout),
    IOnBackPressedBetting {
    /**
     * Assigned in onViewCreated; the menu listener and both observers read it, so none of them may
     * run before that assignment.
     */
    private lateinit var bettingViewModel: BettingViewModel
    /**
     * The last fragment given to setCurrentFragment, read by onBackPressed for its arguments; it
     * stays null until the first state value is observed.
     */
    private var currentFragment: Fragment? = null
    private var bottomNavigationView: BottomNavigationView? = null

    /**
     * Each branch stores a label in mainNavigation before changing state. The Results branch also
     * clears betResultsFilterOptionsData first, so the results screen opens without earlier filter
     * data. Returning true, including for ids not listed, lets the bar mark the tapped item as
     * selected.
     */
    private val bottomMenuChangeListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.betting_menu_football_btn -> {
                    bettingViewModel.mainNavigation = "Football Bets"
                    bettingViewModel.setBettingNavigationState(BettingNavigationState.FOOTBALL_BETS)
                }

                R.id.betting_menu_freeplay_btn -> {
                    bettingViewModel.mainNavigation = "Freeplay"
                    bettingViewModel.setBettingNavigationState(BettingNavigationState.FREEPLAY,)
                }

                R.id.betting_menu_results_btn -> {
                    bettingViewModel.betResultsFilterOptionsData = null
                    bettingViewModel.mainNavigation = "Results"
                    bettingViewModel.setBettingNavigationState(BettingNavigationState.BET_RESULTS)
                }

                R.id.betting_menu_your_bets_btn -> {
                    bettingViewModel.mainNavigation = "Your Bets"
                    bettingViewModel.setBettingNavigationState(BettingNavigationState.YOUR_BET_SCREEN)
                }
            }
            return@OnNavigationItemSelectedListener true
        }

    /**
     * If there is no current child, the bundle goes to navigateBack empty. If the child has no
     * "backNavModel" argument, the key is stored with a null value.
     */
    override fun onBackPressed(): Boolean {
        val bundle = Bundle()
        currentFragment?.let {
            bundle.putSerializable("backNavModel", it.arguments?.getSerializable("backNavModel"))
        }
        bettingViewModel.navigateBack(bundle)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping the view model to the activity means every fragment built from that activity
        // shares this same instance and its navigation state.
        bettingViewModel = ViewModelProvider(activity as FragmentActivity).get(
            BettingViewModel::class.java
        )

        // The click returns to the main home screen only when the host is MainActivityV2; under
        // any other activity it only logs.
        view.findViewById<View>(R.id.relativeLayout4)?.setOnClickListener {
            Log.v("BettingFootball", "setOnClickListener")
            if (requireActivity() is MainActivityV2) {
                Log.v("BettingFootball", "requireActivity() is MainActivityV2")
                (requireActivity() as MainActivityV2).gotoMainHome()
            }
        }

        bottomNavigationView = view.findViewById(R.id.betting_home_bottom_navigation_view)
        // The value is a pair of a state and an optional data bundle. The tap listener is removed
        // before the selectedItemId assignments below, because with it attached each assignment
        // would run the listener, which would set the state again and re-enter this observer.
        bettingViewModel.getBettingNavigationState().observe(viewLifecycleOwner){ bettingNavigationStateAndData ->
            bottomNavigationView?.setOnNavigationItemSelectedListener(null)
            when (bettingNavigationStateAndData.first) {
                BettingNavigationState.FOOTBALL_BETS -> {
                    // Only the four top-level states (football, your bets, results, freeplay) log
                    // a footer event. Sub-screens just highlight the tab they belong to.
                    sendFooterClickEvent("Football Bets")
                    setCurrentFragment(FootballBettingFragment.newInstance(bettingNavigationStateAndData.second))
                    bottomNavigationView?.selectedItemId = R.id.betting_menu_football_btn
                }

                BettingNavigationState.BET_SELECTION_SCREEN -> {
                    setCurrentFragment(BettingSelectionFragment.newInstance(bettingNavigationStateAndData.second))
                    bottomNavigationView?.selectedItemId = R.id.betting_menu_football_btn
                }

                BettingNavigationState.BET_CONFIRMATION_SCREEN -> {
                    setCurrentFragment(BetConfirmationFragment.newInstance(bettingNavigationStateAndData.second))
                    bottomNavigationView?.selectedItemId = R.id.betting_menu_football_btn
                }

                BettingNavigationState.MATCH_STATS_SCREEN -> {
                    setCurrentFragment(MatchStatsFragment.newInstance(bettingNavigationStateAndData.second))
                    bottomNavigationView?.selectedItemId = R.id.betting_menu_football_btn
                }

                BettingNavigationState.YOUR_BET_SCREEN -> {
                    sendFooterClickEvent("Your Bets")
                    setCurrentFragment(BettingOpenSettledFragment.newInstance())
                    bottomNavigationView?.selectedItemId = R.id.betting_menu_your_bets_btn
                }
                BettingNavigationState.BET_DETAIL_FRAGMENT -> {
                    // The detail screen takes its pool id from the view model's selectedPoolId
                    // instead of the pair's bundle.
                    setCurrentFragment(BettingDetailFragment.newInstance(bettingViewModel.selectedPoolId))
                    bottomNavigationView?.selectedItemId = R.id.betting_menu_your_bets_btn
                }

                BettingNavigationState.BET_RESULTS -> {
                    sendFooterClickEvent("Result")
                    setCurrentFragment(BetResultsFragment.newInstance())
                    bottomNavigationView?.selectedItemId = R.id.betting_menu_results_btn
                }
                BettingNavigationState.BET_RESULT_DETAILED -> {
                    setCurrentFragment(ResultsItemDetailsFragment.newInstance(bettingNavigationStateAndData.second))
                    bottomNavigationView?.selectedItemId = R.id.betting_menu_results_btn
                }
                BettingNavigationState.BET_MYACCOUNT_SCREEN -> {
                    // The account screen leaves whichever menu item was selected unchanged.
                    setCurrentFragment(BettingMyAccountFragment.newInstance())
                }
                BettingNavigationState.YOUR_BETS_MATCH_STATS_FOR_FINISHED_OR_IN_PLAY_LEGS -> {
                    setCurrentFragment(YourBetsMatchStatsFragment.newInstance(bettingNavigationStateAndData.second))
                    bottomNavigationView?.selectedItemId = R.id.betting_menu_your_bets_btn
                }
                BettingNavigationState.YOUR_BETS_MATCH_STATS_FOR_NOT_STARTED_LEG -> {
                    setCurrentFragment(MatchStatsFragment.newInstance(bettingNavigationStateAndData.second))
                    bottomNavigationView?.selectedItemId = R.id.betting_menu_your_bets_btn
                }
                BettingNavigationState.FREEPLAY -> {
                    sendFooterClickEvent("Freeplay")
                    setCurrentFragment(FreePlayMainMenuFragment.newInstance())
                    bottomNavigationView?.selectedItemId = R.id.betting_menu_freeplay_btn
                }
                BettingNavigationState.FOOTBALL_BETS_FREE_PLAY -> {
                    setCurrentFragment(FootballBettingFragment.newInstance(bettingNavigationStateAndData.second))
                    bottomNavigationView?.selectedItemId = R.id.betting_menu_freeplay_btn
                }
                BettingNavigationState.BET_SELECTION_FREE_PLAY -> {
                    setCurrentFragment(BettingSelectionFragment.newInstance(bettingNavigationStateAndData.second))
                    bottomNavigationView?.selectedItemId = R.id.betting_menu_freeplay_btn
                }
                BettingNavigationState.BETTING_SECTION_LEAVING -> {
                        // Leaving is handled once: after the host is asked to go home, the state
                        // is set back to FOOTBALL_BETS so the stored state does not remain on the
                        // leaving value.
                        if (requireActivity() is MainActivityV2) {
                            Log.v("BettingFootball", "requireActivity() is MainActivityV2")
                            (requireActivity() as MainActivityV2).gotoMainHome()
                        }
                    bettingViewModel.setBettingNavigationState(BettingNavigationState.FOOTBALL_BETS)
                }

                else -> Unit
            }
            // The listener is attached again only after the menu has been synced, so only user
            // taps reach it from here on.
            bottomNavigationView?.setOnNavigationItemSelectedListener(bottomMenuChangeListener)
        }
        // A null list leaves the badge untouched. Otherwise plays are summed with null counted as
        // 0, so plays of 3, null and 2 give 5. An empty list gives 0, which removes the badge.
        bettingViewModel.getFreePlaysListData().observe(viewLifecycleOwner) {
            it?.let {
                val playsCount = if (it.isNotEmpty()) {
                    var count = 0
                    it.forEach {
                        count += it.plays ?: 0
                    }
                    count
                } else {
                    0
                }
                setTokensBadge(playsCount)
            }
        }

        // Only an existing empty bundle takes the first branch. A null arguments value fails the
        // == true check and is passed as null data in the else branch.
        if (arguments?.isEmpty == true) {
            bettingViewModel.setBettingNavigationState(BettingNavigationState.FOOTBALL_BETS)
        } else {
            bettingViewModel.setBettingNavigationState(
                BettingNavigationState.FOOTBALL_BETS,
                arguments
            )
        }
        try {
            // A missing preference reads as false, so the dialog shows until something stores
            // true. The tag lookup stops a second dialog from being added when one is already
            // attached, for example after the view is recreated.
            val sharedPref = context?.getSharedPreferences(
                "BETTING_PREFERENCES", Context.MODE_PRIVATE
            )
            val userSelectedCorrectAgeStatus =
                sharedPref?.getBoolean("USER_SELECTED_CORRECT_AGE_PROPERTY", false)
            if ((userSelectedCorrectAgeStatus == null || userSelectedCorrectAgeStatus == false) &&
                childFragmentManager.findFragmentByTag("AgeConfirmationDialog") == null
            ) {
                AgeConfirmationDialog().show(childFragmentManager, "AgeConfirmationDialog")
            }
        } catch (e: Exception) {
            // Any failure while reading preferences or showing the dialog is printed and
            // swallowed, so view setup still completes.
            e.printStackTrace()
        }
    }

    /**
     * A count above zero shows the badge with that number and the badge colours. Zero or a
     * negative count removes the badge. Exceptions, such as requireContext failing once the
     * fragment is detached, are printed, not thrown.
     */
    private fun setTokensBadge(playsCount: Int) = try {
        if (playsCount > 0) {
            bottomNavigationView?.getOrCreateBadge(R.id.betting_menu_freeplay_btn)?.let {
                it.isVisible = true
                it.number = playsCount
                it.backgroundColor = requireContext().getColor(R.color.nav_bar_badge_bg_color)
                it.badgeTextColor = requireContext().getColor(R.color.nav_bar_badge_font_color)
            }
        } else {
            bottomNavigationView?.removeBadge(R.id.betting_menu_freeplay_btn)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    /**
     * The replace is not added to the back stack, so back navigation depends on onBackPressed and
     * the view model, not on popping child fragments. The scroll view is reset so each new screen
     * starts at its top.
     */
    private fun setCurrentFragment(fragment: Fragment) {
        currentFragment = fragment
        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            replace(R.id.betting_home_container, fragment)
            commit()
        }
        view?.let {
            val containerScrollView: NestedScrollView? = it.findViewById(R.id.betting_container_scroll_view)
            containerScrollView?.scrollTo(0, 0)
        }
    }

    /**
     * Unlike the overload above, this one adds the replace to the back stack under "MenuFragment"
     * and leaves the scroll position as it is.
     */
    private fun setCurrentFragment(fragment: Fragment, isBackStack: Boolean) {
        currentFragment = fragment
        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            addToBackStack("MenuFragment")
            replace(R.id.betting_home_container, fragment)
            commit()
        }
    }

    /**
     * Logs the footer event with the tab label under the "Nav Item" key; it needs bettingViewModel
     * to be assigned already.
     */
    fun sendFooterClickEvent(eventName: String) = bettingViewModel.logAnalyticsEvent(
        "FZ – Footer",
        Bundle().apply {
            putString("Nav Item", eventName)
        }
    )

    companion object {
        @JvmStatic
        fun newInstance() = BettingContainerFragment()

        // The bundle becomes the fragment's arguments, which onViewCreated passes as data with the
        // initial FOOTBALL_BETS state.
        @JvmStatic
        fun newInstance(bundle: Bundle) = BettingContainerFragment().apply {
            arguments = bundle
        }
    }
}
