/*
 * Builds the betting home screen from three horizontally scrolling lists: upcoming pools, top
 * winners and bet type explainers. Each list gets its own new adapter. It then gets the
 * activity-scoped BettingViewModel and asks it to load pools. The private helpers turn a User into
 * display strings; the when in each one covers the logged-in and logged-out cases with no else
 * branch.
 */
package com.alvetor.betting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.betting.adapters.BetTypeExplainerAdapter
import com.alvetor.betting.adapters.TopWinnerAdapter
import com.alvetor.betting.adapters.UpcomingPoolsAdapter
import com.alvetor.betting.viewmodel.BettingViewModel
import com.veltara.core.user.User

class BettingHomeFragment : Fragment() {

    /**
     * Assigned in onViewCreated, so reading it any earlier throws.
     */
    private lateinit var bettingViewModel: BettingViewModel

    companion object {
        @JvmStatic
        fun newInstance() = BettingHomeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.betting_home_fragment_layout, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the upcoming pools recycler view
        view.findViewById<RecyclerView>(R.id.upcoming_pools_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@BettingHomeFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = UpcomingPoolsAdapter()
        }

        // Set up the top winner recycler view
        view.findViewById<RecyclerView>(R.id.top_winner_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@BettingHomeFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = TopWinnerAdapter()
        }

        // Set up the bet type explainer recycler view
        view.findViewById<RecyclerView>(R.id.bet_type_explainer_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@BettingHomeFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = BetTypeExplainerAdapter()
        }

        // Initialize Betting View Model
        bettingViewModel = ViewModelProvider(activity as FragmentActivity).get(
            BettingViewModel::class.java
        )
        // Because the ViewModel is scoped to the activity, other fragments in the same activity
        // get this same instance and the pools it loads.
        bettingViewModel.loadPools()
    }

    /**
     * For a logged-in user this returns one "name: value" line per field under a header; for a
     * logged-out user it returns the single line "Logged Out".
     */
    private fun formatUser(user: User): String {
        return when (user) {
            is User.LoggedInUser -> {
                "--- Logged in ---\n" +
                        "firstName: ${user.firstName}\n" +
                        "lastName: ${user.lastName}\n" +
                        "balance: ${user.balance}\n" +
                        "currency: ${user.currency}\n" +
                        "hasBet: ${user.hasBet}\n" +
                        "monthlyEnhancedReturns: ${user.monthlyEnhancedReturns}\n" +
                        "monthlyReturns: ${user.monthlyReturns}\n" +
                        "monthlyStakes: ${user.monthlyStakes}\n" +
                        "userId: ${user.userId}\n" +
                        "username: ${user.username}\n" +
                        "userToken: ${user.userToken}\n"
            }
            is User.LoggedOutUser -> {
                "Logged Out"
            }

        }
    }

    /**
     * Returns an empty string for a logged-out user, so callers get a String and never null.
     */
    private fun getUserToken(user: User): String {
        return when (user) {
            is User.LoggedInUser -> user.userToken
            is User.LoggedOutUser -> ""
        }
    }

    /**
     * Follows the same pattern as getUserToken: the username when logged in, otherwise an empty
     * string.
     */
    private fun getUserName(user: User): String {
        return when (user) {
            is User.LoggedInUser -> user.username
            is User.LoggedOutUser -> ""
        }
    }

    /**
     * Puts "+£" in front of the balance's string form, so a balance printed as 12.5 becomes
     * "+£12.5"; a logged-out user gets an empty string.
     */
    private fun getUserBalance(user: User): String {
        return when (user) {
            is User.LoggedInUser -> "+" + "£" + user.balance
            is User.LoggedOutUser -> ""
        }
    }
}
