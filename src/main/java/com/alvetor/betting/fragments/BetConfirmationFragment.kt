/*
 * Shows the confirmation screen for a placed bet. The pool details, the chosen selections and the
 * ticket response arrive as Bundle arguments, are unpacked in onCreate and are drawn in
 * onViewCreated. Drawing runs only when all three lateinit values were set, so a missing or
 * mistyped argument leaves the screen unbound instead of crashing. The pool's type code picks the
 * list adapter for the selections. An activity-scoped BettingViewModel receives the analytics
 * event and the navigation change when the user moves on.
 */
package com.alvetor.betting.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.BetConfirmationScreenLayoutBinding
import com.alvetor.betting.adapters.BTTSConfirmationAdapter
import com.alvetor.betting.adapters.BaseBettingListAdapter
import com.alvetor.betting.adapters.CorrectScoreConfirmationAdapter
import com.alvetor.betting.adapters.HDAConfirmationAdapter
import com.alvetor.betting.adapters.HDAListAdapter
import com.alvetor.betting.constants.BetTypeCodes
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.dialogs.FancyChangesDialog
import com.alvetor.betting.model.LegSelectionModel
import com.alvetor.betting.model.MakeTicketResponseDTO
import com.alvetor.betting.model.PoolDetailedInfoDTO
import com.alvetor.betting.utils.convertServerTimeToLocalEstimated
import com.alvetor.betting.utils.getReadableBetType
import com.alvetor.betting.utils.hide
import com.alvetor.betting.viewmodel.BettingViewModel

/**
 * A simple [Fragment] subclass.
 * Use the [BetConfirmationFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BetConfirmationFragment : Fragment(R.layout.bet_confirmation_screen_layout) {

    /**
     * These are set only in onCreate; each stays uninitialized if its read or cast fails, which
     * onViewCreated checks before any use.
     */
    private lateinit var poolDetailedData: PoolDetailedInfoDTO
    private lateinit var poolSelectionsArray: ArrayList<LegSelectionModel>
    private lateinit var ticketResponseDTO: MakeTicketResponseDTO
    private var isFreeplayPool: Boolean = false
    private lateinit var bettingViewModel: BettingViewModel
    /**
     * This stays null when the inputs are missing, which is why every view access below uses safe
     * calls.
     */
    private var binding: BetConfirmationScreenLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // One try covers all four reads, so an early failure skips the later ones. For
            // example, if "selectionsArray" is absent, the cast of null throws, so
            // ticketResponseDTO is never set and isFreeplayPool stays false.
            try {
                poolDetailedData = it.getSerializable("poolDetailedData") as PoolDetailedInfoDTO
                poolSelectionsArray = it.getSerializable("selectionsArray") as ArrayList<LegSelectionModel>
                ticketResponseDTO = it.getSerializable("ticketResponseDTO") as MakeTicketResponseDTO
                // getBoolean yields false when the key is absent.
                isFreeplayPool = it.getBoolean("isFreeplayPool")
            }catch (e: Exception){
                System.out.println("Failed to get serializeables")
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isInitialized is the only way to test a lateinit property without throwing.
        if(this::poolDetailedData.isInitialized && this::poolSelectionsArray.isInitialized && this::ticketResponseDTO.isInitialized){
            binding = BetConfirmationScreenLayoutBinding.bind(view)
            // The button is hidden for every pool; for freeplay pools it still gets its text and a
            // listener that opens the dialog with the same three inputs.
            binding?.fancyMoreButton?.hide()
            if(isFreeplayPool){
                binding?.fancyMoreButton?.text = getString(R.string.fancy_more_chances_to_win, "4", "£0.80")
                binding?.fancyMoreButton?.let {btn ->
                   btn.setOnClickListener {
                       FancyChangesDialog.display(poolDetailedData, poolSelectionsArray, ticketResponseDTO, parentFragmentManager)
                   }
                }
            }
            // Because it is scoped to the host activity, this is the same BettingViewModel
            // instance that other fragments of that activity receive.
            bettingViewModel = ViewModelProvider(activity as FragmentActivity).get(BettingViewModel::class.java)
            binding?.bettingConfirmationGotoGotoBtn?.setOnClickListener {
                var bundle = Bundle()
                bundle.putString("Interaction Name", "Your Bets")
                // The analytics event is logged before the navigation state changes, which may
                // take this screen away.
                bettingViewModel.logAnalyticsEvent("FZ – Football Bet Confirm", bundle)
                bettingViewModel.setBettingNavigationState(BettingNavigationState.YOUR_BET_SCREEN)
            }
            binding?.betConfirmationScreenRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            var bettingListAdapter: BaseBettingListAdapter
            // The type code is compared with three BetTypeCodes text values, and any other code
            // falls back to HDAListAdapter.
            if(poolDetailedData.typeCode == BetTypeCodes.FOOTBALL_HDA.textValue){
                bettingListAdapter = HDAConfirmationAdapter()
            } else if (poolDetailedData.typeCode == BetTypeCodes.FOOTBALL_BTTS.textValue) {
                bettingListAdapter = BTTSConfirmationAdapter()
            } else if (poolDetailedData.typeCode == BetTypeCodes.FOOTBALL_CORRECT_SCORE.textValue) {
                bettingListAdapter = CorrectScoreConfirmationAdapter()
            } else {
                bettingListAdapter = HDAListAdapter()
            }
            binding?.betConfirmationScreenRecyclerView?.adapter = bettingListAdapter
            binding?.betConfirmationScreenBetTypeLabel?.text = getReadableBetType(poolDetailedData.typeCode)
            binding?.betConfirmationScreenDateTimeHeader?.text = convertServerTimeToLocalEstimated(poolDetailedData.scheduledStartTime)
            binding?.betConfirmationScreenBetNumberOutput?.text = getString(R.string.ticket_id_output, ticketResponseDTO.body.id)
            // The adapter is already attached to the RecyclerView when it gets its data.
            bettingListAdapter.updateDataProvider(poolSelectionsArray)
        } else {
            System.out.println("BetConfirmationScreen cant be initialized as input params are missing")
        }

    }

    /**
     * The bundle is passed on unchanged, so callers must put the keys read in onCreate, with
     * "isFreeplayPool" being optional.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment BetConfirmationFragment.
         */
        @JvmStatic
        fun newInstance(args: Bundle? = null) =
            BetConfirmationFragment().apply {
               arguments = args
            }
    }
}
