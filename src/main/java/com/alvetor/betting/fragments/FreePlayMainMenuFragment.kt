/*
 * Shows the free play list to a logged-in user who has free plays, or a static information panel
 * otherwise, and turns a tap on an entry into a navigation request. The BettingViewModel is scoped
 * to the activity, so the user and the free play list are state shared with the activity's other
 * screens. Two observers watch the list: one picks which panel is visible through
 * updateTokensListState, the other loads the items into the adapter. A tap fills a Bundle and
 * passes it to setBettingNavigationState instead of starting a screen itself.
 */
package com.alvetor.betting.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.FreeplayMainMenuFragmentBinding
import com.alvetor.betting.activity.BettingResultFreePlayHelp
import com.alvetor.betting.adapters.GenericAdapter
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.model.FootballBetsInitModel
import com.alvetor.betting.model.GetFreePlaysItemDTO
import com.alvetor.betting.utils.hide
import com.alvetor.betting.utils.show
import com.alvetor.betting.viewmodel.BettingViewModel
import com.veltara.core.user.User

class FreePlayMainMenuFragment : Fragment(R.layout.freeplay_main_menu_fragment) {

    /**
     * Set in onViewCreated; updateTokensListState reads it, so it must be assigned before any
     * observer can call that method.
     */
    private lateinit var binding: FreeplayMainMenuFragmentBinding

    lateinit var bettingViewModel: BettingViewModel




    companion object {
        @JvmStatic
        fun newInstance() = FreePlayMainMenuFragment().apply {
            val args = Bundle()
            arguments = args
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FreeplayMainMenuFragmentBinding.bind(view, )
        // Stored before the observers below are registered, because their callbacks go through
        // updateTokensListState, which reads this field.
        this.binding = binding

        bettingViewModel = ViewModelProvider(requireActivity()).get(BettingViewModel::class.java)
        // Both the user and the free play list feed the same visibility check, since the choice
        // depends on both and either can change alone.
        bettingViewModel.user.observe(viewLifecycleOwner, Observer {
            updateTokensListState()
        })

        bettingViewModel.getFreePlaysListData().observe(viewLifecycleOwner, Observer {
            updateTokensListState()
        })

        val freePlayListAdapter =
            object : GenericAdapter<GetFreePlaysItemDTO>(emptyList<GetFreePlaysItemDTO>(), requireContext()) {
                override fun getLayoutId(position: Int, obj: GetFreePlaysItemDTO): Int = R.layout.free_play_list_item_layout

                override fun handleSelectionIndexChange(selectionIndex: Int, data: GetFreePlaysItemDTO) {

                    val bundle  = Bundle();
                    // The freePlayScreen flag is set on both routes below.
                    bundle.putBoolean("freePlayScreen", true)

                    // More than one verified pool id sends the whole item, wrapped in
                    // FootballBetsInitModel, to FOOTBALL_BETS_FREE_PLAY; one or zero ids send the
                    // item's pool and the item itself to BET_SELECTION_FREE_PLAY. For example, 2
                    // ids go to football bets and 1 id goes to bet selection.
                    if (data.verifiedPoolIds.size > 1) {
                        bundle.putSerializable("footballBetsInitModel", FootballBetsInitModel(data))
                        bettingViewModel.setBettingNavigationState(BettingNavigationState.FOOTBALL_BETS_FREE_PLAY, bundle)
                    } else {
                        bundle.putSerializable("poolData", data.pool)
                        bundle.putSerializable("freePlayPoolData", data)

                        bettingViewModel.setBettingNavigationState(BettingNavigationState.BET_SELECTION_FREE_PLAY, bundle)
                    }
                }
            }

        // A null list is replaced with an empty one, so the adapter shows no rows rather than
        // receiving null.
        bettingViewModel.getFreePlaysListData().observe(viewLifecycleOwner) { freePlays ->
            freePlayListAdapter.setItems(freePlays ?: emptyList())
        }

        binding.freePlayRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.freePlayRv.adapter = freePlayListAdapter

        // Both help texts open the same help activity.
        binding.whatIsFreePlayText.setOnClickListener {
            startActivity(Intent(activity, BettingResultFreePlayHelp::class.java))
        }
        binding.freePlayContainerHelpText.setOnClickListener {
            startActivity(Intent(activity, BettingResultFreePlayHelp::class.java))
        }
    }

    /**
     * Only a LoggedInUser with a non-empty list sees the dynamic view. A logged-in user with a
     * null or empty list, or any other user value including null, sees the static information. An
     * exception is printed and swallowed, leaving visibility as it was.
     */
    private fun updateTokensListState() {
        try {
            if (bettingViewModel.user.value is User.LoggedInUser) {
                if (bettingViewModel.getFreePlaysListData().value.isNullOrEmpty()) {
                    binding.loggedOutStaticInformation.show()
                    binding.loggedInDynamicView.hide()
                } else {
                    binding.loggedOutStaticInformation.hide()
                    binding.loggedInDynamicView.show()
                }
            } else {
                binding.loggedOutStaticInformation.show()
                binding.loggedInDynamicView.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
