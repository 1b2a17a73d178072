/*
 * Shows a non-cancellable dialog asking the user to update the app. One button starts the update
 * flow through the activity-scoped AppUpdateViewModel, and the other closes the application. All
 * setup and both click handlers are wrapped so that a failure is printed rather than thrown.
 */
package com.alvetor.betting.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.ForceUpdateDialogBinding
import com.alvetor.betting.utils.forceCloseApplication
import com.alvetor.betting.viewmodel.AppUpdateViewModel

class ForceUpdateDialog : DialogFragment(R.layout.force_update_dialog) {

    private var binding: ForceUpdateDialogBinding? = null
    private var updateViewModel: AppUpdateViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // With cancelling turned off, back presses and outside taps cannot dismiss the dialog,
            // so only the update button calls dismiss.
            isCancelable = false
            binding = ForceUpdateDialogBinding.bind(view)

            // Scoping to the activity returns the same AppUpdateViewModel instance that the
            // activity and its other fragments get.
            val activity = requireActivity() as ViewModelStoreOwner
            updateViewModel =
                ViewModelProvider(activity).get<AppUpdateViewModel>(AppUpdateViewModel::class.java)

            binding?.subHeaderLabel?.text =
                getString(R.string.please_update_to_latest_version, getString(R.string.app_name))
            binding?.updateButton?.setOnClickListener {
                try {
                    updateViewModel!!.startUpdateFlow(requireActivity())
                    // Dismissal comes after the flow starts, so if startUpdateFlow throws, the
                    // dialog stays open.
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            binding?.quitApplicationButton?.setOnClickListener {
                try {
                    forceCloseApplication()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        const val LOG_TAG = "ForceUpdateDialog"
    }
}
