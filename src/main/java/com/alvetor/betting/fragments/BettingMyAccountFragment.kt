/*
 * Shows the logged-in user's balance from the activity-scoped BettingViewModel and hosts a
 * MenuFragment in a child container. The observer on user drives both display and logout. A
 * LoggedInUser fills the balance text. Any other value clears the stored betting token and
 * switches navigation to football bets. The sign-out link only asks the model to log out, and the
 * observer then carries out the rest.
 */
package com.alvetor.betting.fragments

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.BettingFragmentMyaccountBinding
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.utils.convertToteCurrencyToSymbol
import com.alvetor.betting.viewmodel.BettingViewModel
import com.veltara.accounts.MenuFragment
import com.veltara.core.user.User
import kotlin.jvm.JvmStatic

class BettingMyAccountFragment : Fragment(R.layout.betting_fragment_myaccount) {

    private lateinit var binding: BettingFragmentMyaccountBinding
    private lateinit var bettingViewModel: BettingViewModel
    private lateinit var menuFragment: MenuFragment

    companion object {
        @JvmStatic
        fun newInstance() = BettingMyAccountFragment()

        /**
         * A call with no arguments resolves to the parameterless overload above, so this one is
         * reached only when a Bundle, or an explicit null, is passed.
         */
        @JvmStatic
        fun newInstance(args: Bundle? = null) = BettingMyAccountFragment().apply {
            arguments = args
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = BettingFragmentMyaccountBinding.bind(view)
        bettingViewModel = ViewModelProvider(activity!!).get(BettingViewModel::class.java)

        bettingViewModel.user.observe(viewLifecycleOwner, {
            if (it is User.LoggedInUser) {
                // The currency goes through convertToteCurrencyToSymbol and the balance is fixed
                // to two decimals, so a balance of 12.5 is shown as "12.50" inside the resource
                // string.
                binding.balanceText?.text = getString(
                    R.string.header_balance_output_label,
                    convertToteCurrencyToSymbol(it.currency),
                    String.format("%.2f", it.balance)
                )
            } else {
                // Logged out: drop the stored token and go back to the football bets
                context?.getSharedPreferences(
                    "BETTING_PREFERENCES",
                    MODE_PRIVATE
                )
                    ?.edit()
                    ?.putString("bettingLoginToken", "")
                    ?.apply()
                bettingViewModel.setBettingNavigationState(BettingNavigationState.FOOTBALL_BETS)
            }
        })

        // A new MenuFragment is made each time the view is created. replace swaps out any menu
        // already in the container instead of stacking another on top.
        menuFragment = MenuFragment()
        childFragmentManager.beginTransaction().apply {
            replace(binding.bettingMenuContainer.id, menuFragment)
            commit()
        }

        binding.signOutLink.setOnClickListener { bettingViewModel.logOut() }
        binding.closeButtonContainer.setOnClickListener { bettingViewModel.navigateBack() }
    }
}
