/*
 * Renders the header strip of the betting screens from a view model shared with the hosting
 * activity. When the user is logged in it shows the balance and the menu button, and otherwise the
 * login and join buttons. The page title comes from the navigation state, and on the bet selection
 * screen the selected pool's bet type replaces it. The binding lives only between onViewCreated
 * and onDestroyView, and every observer is tied to the view lifecycle so none outlives it.
 */
package com.alvetor.betting.fragments.widgets

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.BettingScreenHeaderLayoutBinding
import com.alvetor.betting.activity.BettingMenuActivity
import com.alvetor.betting.constants.BetTypeCodes
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.utils.convertToteCurrencyToSymbol
import com.alvetor.betting.utils.hide
import com.alvetor.betting.utils.show
import com.alvetor.betting.viewmodel.BettingViewModel
import com.veltara.authentication.LoginActivity
import com.veltara.authentication.RegistrationActivity
import com.veltara.core.user.User

class BettingScreenHeaderWidget : Fragment(R.layout.betting_screen_header_layout) {

    private var binding: BettingScreenHeaderLayoutBinding? = null
    private lateinit var bettingViewModel: BettingViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Scoping the view model to the activity makes this fragment read the same user,
        // navigation and pool data as the activity's other fragments.
        bettingViewModel = ViewModelProvider(activity as FragmentActivity).get(BettingViewModel::class.java)

        binding = BettingScreenHeaderLayoutBinding.bind(view)

        binding?.btnToteLogin?.setOnClickListener {
            startActivity(Intent(activity, LoginActivity::class.java))
        }

        binding?.btnToteJoin?.setOnClickListener {
            startActivity(Intent(activity, RegistrationActivity::class.java))
        }

        // Any user state other than LoggedInUser, including null, falls to the else branch and
        // shows the login and join buttons.
        bettingViewModel.user.observe(viewLifecycleOwner) { user ->
            when (user) {
                is User.LoggedInUser -> {
                    binding?.btnToteLogin?.hide()
                    binding?.btnToteJoin?.hide()
                    binding?.balanceTextView?.show()
                    binding?.headerWidgetMenuButton?.show()

                    // The balance is formatted to two decimals before insertion, so a balance of
                    // 12.5 is shown as 12.50 after the converted currency symbol.
                    binding?.balanceTextView?.text = getString(
                        R.string.header_balance_output_label,
                        convertToteCurrencyToSymbol(user.currency),
                        String.format("%.2f", user.balance)
                    )
                }
                else -> {
                    binding?.btnToteLogin?.show()
                    binding?.btnToteJoin?.show()
                    binding?.balanceTextView?.hide()
                    binding?.headerWidgetMenuButton?.hide()
                }
            }
        }

        bettingViewModel.getBettingNavigationState().observe(viewLifecycleOwner) { screenState ->
            if (screenState != null) {
                // The first element of the pair is the navigation state, and its resource id gives
                // the title.
                val pageName = getString(screenState.first.readableNameResId)
                binding?.pageNameLabel?.text = pageName
            }
        }

        bettingViewModel.selectedPoolDetailedData.observe(viewLifecycleOwner) { pool ->
            if (pool != null) {
                // Both this observer and the navigation observer write the title. A pool whose
                // type code matches none of the three branches leaves the navigation title in
                // place.
                if (bettingViewModel.getBettingNavigationState().value?.first ==
                    BettingNavigationState.BET_SELECTION_SCREEN) {
                    when (pool.typeCode) {
                        BetTypeCodes.FOOTBALL_HDA.textValue -> {
                            binding?.pageNameLabel?.text = getString(R.string.home_draw_away_selection_header)
                        }

                        BetTypeCodes.FOOTBALL_CORRECT_SCORE.textValue -> {
                            binding?.pageNameLabel?.text = getString(R.string.correct_score_selection_header)
                        }

                        BetTypeCodes.FOOTBALL_BTTS.textValue -> {
                            binding?.pageNameLabel?.text = getString(R.string.btts_selection_header)
                        }
                    }
                }

            }
        }

        binding?.headerWidgetMenuButton?.setOnClickListener {
            val intent = Intent(activity, BettingMenuActivity::class.java).apply {
                // The same activity opens from both buttons, and this flag is false for the menu
                // button and true for a tap on the balance.
                putExtra("openAddBalance", false)
            }
            startActivity(intent)
        }

        binding?.balanceTextView?.setOnClickListener {
            val intent = Intent(activity, BettingMenuActivity::class.java).apply {
                putExtra("openAddBalance", true)
            }
            startActivity(intent)
        }

    }

    private fun User.getUserToken(): String {
        // A logged-in user's token is returned, and any other user state gets an empty string.
        return if (this is User.LoggedInUser) userToken else ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the destroyed view, and the null-safe calls above then do
        // nothing.
        binding = null
    }
}
