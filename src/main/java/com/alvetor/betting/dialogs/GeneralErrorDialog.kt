/*
 * Shows a centred error dialog whose header, sub-header, cancel behaviour and optional follow-up
 * navigation state all come from the arguments built by display. Pressing OK passes that state,
 * when present, to the activity-scoped BettingViewModel and then dismisses. onResume sizes the
 * window to the full screen width and three quarters of its height.
 */
package com.alvetor.betting.dialogs

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.GeneralErrorDialogBinding
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.viewmodel.BettingViewModel

class GeneralErrorDialog : DialogFragment() {

    private var binding: GeneralErrorDialogBinding? = null

    companion object {
        const val TAG = "GeneralErrorDialog"

        /**
         * Messages default to empty strings. A null redirect leaves no usable state, so OK then
         * only dismisses.
         */
        fun display(
            isCancellable: Boolean,
            headerMessage: String = "",
            subHeaderMessage: String = "",
            redirectNavigationState: BettingNavigationState? = null,
        ): GeneralErrorDialog {
            val generalErrorDialog = GeneralErrorDialog()
            val bundle = Bundle()
            bundle.putBoolean("isCancellable", isCancellable)
            bundle.putString("headerMessage", headerMessage)
            bundle.putString("subHeaderMessage", subHeaderMessage)
            bundle.putSerializable("redirectNavigationState", redirectNavigationState)
            generalErrorDialog.arguments = bundle
            return generalErrorDialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return requireActivity().layoutInflater.inflate(R.layout.general_error_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            binding = GeneralErrorDialogBinding.bind(view)

            // A missing argument shows as empty text rather than null.
            binding?.headerLabel?.text = arguments?.getString("headerMessage") ?: ""
            binding?.subHeaderLabel?.text = arguments?.getString("subHeaderMessage") ?: ""

            binding?.okButton?.setOnClickListener {
                // OK leads on to the screen the caller named, if any.
                (arguments?.getSerializable("redirectNavigationState") as BettingNavigationState?)?.let {
                    ViewModelProvider(requireActivity())[BettingViewModel::class.java].setBettingNavigationState(it)
                }
                dismiss()
            }

            // A missing key reads as cancellable, and false comes only from absent arguments or a
            // stored false. Example: display(false) stores false, so back presses and outside taps
            // are ignored.
            isCancelable = arguments?.getBoolean("isCancellable", true) ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        try {
            // This runs before super.onResume, so the window is resized every time the fragment
            // resumes.
            val dialog = getDialog()!!
            val window = dialog.window
            val size = Point()
            val display = window?.windowManager?.defaultDisplay
            display?.getSize(size)

            // Full width, three quarters of the screen height
            val width = size.x
            // Example: a 1080 by 1920 display gives a window 1080 wide and 1440 high.
            window?.setLayout(width, (size.y * 0.75).toInt())
            window?.setGravity(Gravity.CENTER)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onResume()
    }
}
