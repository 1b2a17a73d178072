/*
 * Shows a blocking age check before betting and saves the answer as a boolean under
 * USER_SELECTED_CORRECT_AGE_PROPERTY in the BETTING_PREFERENCES shared preferences. A yes answer
 * only closes the dialog. A no answer closes it and sends the host MainActivity to its news
 * screen. The layout is inflated in onViewCreated's predecessor, onCreateView, and bound
 * afterwards.
 */
package com.alvetor.betting.dialogs

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT
import androidx.fragment.app.DialogFragment
import com.alvetor.arsenal.R
import com.alvetor.arsenal.activities.MainActivity
import com.alvetor.arsenal.databinding.AgeConfirmationScreenLayoutBinding
import com.alvetor.versiontwo.viewmodels.activity.MainActivityViewModel
import com.alvetor.betting.constants.BettingModuleConstants

class AgeConfirmationDialog : DialogFragment() {
    companion object {
        const val LOG_TAG = "AgeConfirmationDialog"
    }

    private var mainActivityViewModel: MainActivityViewModel? = null
    private var binding: AgeConfirmationScreenLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = requireActivity().layoutInflater
            .inflate(R.layout.age_confirmation_screen_layout, container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches no longer dismiss the dialog, so the user has to pick
        // one of the two buttons.
        isCancelable = false
        binding = AgeConfirmationScreenLayoutBinding.bind(view)
        // The string resource is parsed as HTML, so any markup in it shows as styled text.
        binding?.ageRestrictionLabel?.text = HtmlCompat.fromHtml(
            getString(R.string.betting_age_explication),
            FROM_HTML_MODE_COMPACT
        )

        binding?.yesIAmOldBtn?.setOnClickListener {
            try {
                // If context is null, the safe-call chain skips the write, but the dialog is still
                // dismissed; apply() writes in the background.
                context?.getSharedPreferences(
                    BettingModuleConstants.PREF_NAME,
                    MODE_PRIVATE
                )?.edit()?.putBoolean(BettingModuleConstants.USER_SELECTED_CORRECT_AGE_PROPERTY, true)?.apply()

                dismiss()
            } catch (ex: Exception) {
                // An exception thrown before dismiss() is only printed, and the dialog stays open.
                ex.printStackTrace()
            }
        }

        // The host activity is cast to MainActivity; if it is anything else, the cast throws after
        // the dialog has been dismissed, and the exception is printed.
        binding?.noIAmUnder?.setOnClickListener {
            try {
                context?.getSharedPreferences(
                    BettingModuleConstants.PREF_NAME,
                    MODE_PRIVATE
                )?.edit()?.putBoolean(BettingModuleConstants.USER_SELECTED_CORRECT_AGE_PROPERTY, false)?.apply()
                dismiss()
                (requireActivity() as MainActivity).openNews()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
