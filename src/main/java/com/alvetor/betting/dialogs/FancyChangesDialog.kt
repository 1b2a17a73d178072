/*
 * Shows a full-screen confirmation dialog that lists a pool's leg selections in a vertical list.
 * The static display builder packs the pool details, the selections and the ticket response into
 * the fragment arguments under fixed keys. onCreate reads them back into nullable fields, and
 * onViewCreated builds the list only when all three are present. The pool's type code chooses
 * which confirmation adapter renders the selections, and the cancel button simply dismisses.
 */
package com.alvetor.betting.dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.FancyChangesConfirmationDialogBinding
import com.alvetor.betting.adapters.BTTSConfirmationAdapter
import com.alvetor.betting.adapters.BaseBettingListAdapter
import com.alvetor.betting.adapters.CorrectScoreConfirmationAdapter
import com.alvetor.betting.adapters.HDAConfirmationAdapter
import com.alvetor.betting.adapters.HDAListAdapter
import com.alvetor.betting.constants.BetTypeCodes
import com.alvetor.betting.model.LegSelectionModel
import com.alvetor.betting.model.MakeTicketResponseDTO
import com.alvetor.betting.model.PoolDetailedInfoDTO

class FancyChangesDialog : DialogFragment(R.layout.fancy_changes_confirmation_dialog) {

    /**
     * Filled from the arguments in onCreate and null when reading or casting them failed, which
     * makes onViewCreated stop early.
     */
    private var poolDetailedData: PoolDetailedInfoDTO? = null
    private var poolSelectionsArray: ArrayList<LegSelectionModel>? = null
    private var ticketResponseDTO: MakeTicketResponseDTO? = null
    private var binding: FancyChangesConfirmationDialogBinding? = null

    companion object {

        /**
         * Only builds the fragment and its arguments, and showing it is left to the caller. The
         * keys written here must match the ones read in onCreate.
         */
        fun display(
            poolDetailedData: PoolDetailedInfoDTO,
            selectionsArray: ArrayList<LegSelectionModel>,
            ticketResponseDTO: MakeTicketResponseDTO,
            fragmentManager: FragmentManager
        ): FancyChangesDialog {
            val fancyChangesDialog = FancyChangesDialog()
            val bundle = Bundle()
            bundle.putSerializable("poolDetailedData", poolDetailedData)
            bundle.putSerializable("selectionsArray", selectionsArray)
            bundle.putSerializable("ticketResponseDTO", ticketResponseDTO)
            fancyChangesDialog.arguments = bundle
            return fancyChangesDialog
        }

        const val TAG = "fancy_confirmation_dialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen theme here because setStyle takes effect only when it is called
        // before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        arguments?.let {
            // A missing key or a wrong type throws at its cast, and the exception is printed.
            // Every field not yet assigned stays null.
            try {
                poolDetailedData = it.getSerializable("poolDetailedData") as PoolDetailedInfoDTO
                poolSelectionsArray =
                    it.getSerializable("selectionsArray") as ArrayList<LegSelectionModel>
                ticketResponseDTO = it.getSerializable("ticketResponseDTO") as MakeTicketResponseDTO
            } catch (e: Exception) {
                println("Failed to get serializeables")
                e.printStackTrace()
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to match the screen in both directions. This is done in onStart
        // because the dialog and its window exist by then.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any null field means the arguments were not read, so the view is left without a binding
        // or listeners.
        if (poolDetailedData == null || poolSelectionsArray == null || ticketResponseDTO == null) {
            println("Fancy dialog cant be initialized as input params are missing")
            return
        }

        binding = FancyChangesConfirmationDialogBinding.bind(view)

        binding?.let { binding ->
            binding.fancyLabel.text =
                getString(R.string.fancy_more_chances_to_win, "4", "£0.80")

            binding.smartPickDialogCancelBtn.setOnClickListener {
                dismiss()
            }

            binding.recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Pick the confirmation adapter matching the pool's bet type
            val adapter: BaseBettingListAdapter =
                when (poolDetailedData!!.typeCode) {
                    BetTypeCodes.FOOTBALL_HDA.textValue -> HDAConfirmationAdapter()
                    BetTypeCodes.FOOTBALL_BTTS.textValue -> BTTSConfirmationAdapter()
                    BetTypeCodes.FOOTBALL_CORRECT_SCORE.textValue -> CorrectScoreConfirmationAdapter()
                    else -> HDAListAdapter()
                }

            // The adapter is attached first, and updateDataProvider then hands it the selections
            // read from the arguments.
            binding.recyclerView.adapter = adapter
            adapter.updateDataProvider(poolSelectionsArray!!)
        }
    }
}
