/*
 * Hosts the GamStop Compose screen in a dialog fragment, wrapped in the Material theme adapter so
 * that it takes on the app's theme.
 */
package com.veltara.authentication.gamstop

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.composethemeadapter.MdcTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GamStopDialogFragment : Hilt_GamStopDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MdcTheme {
                    // Closing goes through the screen's callback; `dialog` is null-checked because
                    // the fragment may not be showing as a dialog.
                    GamStopScreen { dialog?.dismiss() }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Stops back presses and outside touches from dismissing the dialog.
        isCancelable = false
        return dialog
    }
}
