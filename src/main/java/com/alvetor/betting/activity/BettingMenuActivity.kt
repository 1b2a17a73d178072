/*
 * Shows the betting account screen in one of two modes, chosen once in onCreate by the
 * "openAddBalance" intent extra: the account menu fragment, or an authenticated web view loaded
 * with the injected add-funds URL. Each mode shows its own header and container and hides the
 * other pair. Both modes observe the view model's user LiveData. A logged-in user's currency and
 * balance fill the header, and any other user state clears the saved login token and closes the
 * screen.
 */
package com.alvetor.betting.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.BettingFragmentMyaccountBinding
import com.alvetor.betting.utils.convertToteCurrencyToSymbol
import com.alvetor.betting.viewmodel.BettingViewModel
import com.veltara.accounts.MenuFragment
import com.veltara.authenticatedwebview.AuthenticatedWebViewFragment
import com.veltara.core.user.User
import dagger.hilt.android.AndroidEntryPoint
import com.veltara.core.account.AccountAddFundsUrl
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

@AndroidEntryPoint
class BettingMenuActivity : Hilt_BettingMenuActivity() {
    private lateinit var menuFragment: MenuFragment
    /**
     * Hilt fills this from the AccountAddFundsUrl binding during super.onCreate, so it is set
     * before the add-funds branch reads it.
     */
    @Inject
    @field:AccountAddFundsUrl
    lateinit var addFundsUrl: String
    /**
     * Assigned first in onCreate; every view reference and click handler below goes through it.
     */
    lateinit var binding: BettingFragmentMyaccountBinding
    lateinit var bettingViewModel: BettingViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BettingFragmentMyaccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bettingViewModel = ViewModelProvider(this).get(BettingViewModel::class.java)

        // The observer is tied to this activity's lifecycle, so it runs only while the screen is
        // at least started and stops when it is destroyed.
        bettingViewModel.user.observe(this, Observer { user->
            if (user is User.LoggedInUser) {
                // The balance is formatted with two decimals in the default locale, so 12.5 shows
                // as "12.50" after the currency symbol.
                binding.balanceText.setText(
                    getString(
                        R.string.header_balance_output_label,
                        convertToteCurrencyToSymbol(user.currency),
                        "%.2f".format(user.balance)
                    )
                )
            } else {
                // Logged out: clear the stored login token and close
                getSharedPreferences("BETTING_PREFERENCES", android.content.Context.MODE_PRIVATE)?.edit()?.putString("bettingLoginToken", "")?.apply()
                finish()
            }
        })


        // A missing extra counts as false, so a plain launch opens the account menu.
        val openAddBalance = intent.getBooleanExtra("openAddBalance", false)
        if (openAddBalance) {
            binding.myAccountHeader.visibility = View.GONE
            binding.bettingMenuContainer.visibility = View.GONE
            binding.addFundAccountHeader.visibility = View.VISIBLE
            binding.addfundMenuContainer.visibility = View.VISIBLE
            binding.addFundCloseButtonContainer.setOnClickListener {
                finish()
            }
            // replace swaps out whatever is in the container, so on recreation a restored fragment
            // is replaced by a new one.
            val fm: FragmentManager = supportFragmentManager
            val ft: FragmentTransaction = fm.beginTransaction()
            ft.replace(binding.addfundMenuContainer.id,AuthenticatedWebViewFragment.newInstance(addFundsUrl))
            ft.commit()
        } else {
            // This is the only place menuFragment is set, so reading it in add-funds mode would
            // throw.
            menuFragment = MenuFragment()
            binding.myAccountHeader.visibility = View.VISIBLE
            binding.bettingMenuContainer.visibility = View.VISIBLE
            binding.addFundAccountHeader.visibility = View.GONE
            binding.addfundMenuContainer.visibility = View.GONE

            val fm: FragmentManager = supportFragmentManager
            val ft: FragmentTransaction = fm.beginTransaction()
            ft.replace(binding.bettingMenuContainer.id, menuFragment)
            ft.commit()
        }

        // Only asks the view model to log out; this activity closes only when the observed user
        // stops being LoggedInUser.
        binding.signOutLink.setOnClickListener {
            bettingViewModel.logOut()
        }
        // This close control is separate from the add-funds close control wired above, and both
        // just finish the activity.
        binding.closeButtonContainer.setOnClickListener {
            finish()
        }
    }
}
