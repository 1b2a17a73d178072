/*
 * Builds editable rows where the user picks outcomes for each leg. Binding fills the names, the
 * time and league label, and the kit icons. It then sets the three toggles from the leg's
 * selectionData and attaches one shared listener to all three. On any toggle change, the listener
 * can uncheck the other two, then reports each checked option through legOptionSelectionCallBack
 * and the full set through selectionCallback. The stats button and the whole row both call
 * showStatsCallback. Any exception during bind is printed.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.ToggleButton
import com.alvetor.arsenal.App
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.BetSelectionItemLayoutBinding
import com.alvetor.betting.model.LegSelectionModel
import com.alvetor.betting.utils.convertServerTimeToLocalEstimated
import com.squareup.picasso.Picasso

class HDAListAdapter : BaseBettingListAdapter() {

    override fun onCreateViewHolder(viewGroup: ViewGroup,  i: Int): BaseBettingListAdapter.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.bet_selection_item_layout, viewGroup, false)

        return BaseBettingListAdapter.ViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseBettingListAdapter.ViewHolder, position: Int) {
        try {

        // A fresh binding from this holder's view keeps each row's views separate.
        val binding = BetSelectionItemLayoutBinding.bind(holder.itemView)

        val leg = dataProvider[position] as LegSelectionModel
        // Matching on status is exact and case-sensitive, and no match leaves that name label
        // empty.
        val homeTeam = leg.legDTO.sport_event.sport_event_competitors.firstOrNull { it.status == "Home" }
        val awayTeam = leg.legDTO.sport_event.sport_event_competitors.firstOrNull { it.status == "Away" }

        // A recycled row may still show another leg's names.
        binding.betSelectionHomeTeamName.text = ""
        binding.betSelectionItemAwayTeamLabel.text = ""
        homeTeam?.let {
            binding.betSelectionHomeTeamName.text = it.name
        }
        awayTeam?.let {
            binding.betSelectionItemAwayTeamLabel.text = awayTeam.name
        }

        val timeLabel = holder.itemView.findViewById<TextView>(R.id.bet_selection_item_time_label)

        val leagueName = leg.legDTO.alvetorData?.alvetorMatch?.leagueName ?: ""
        // A failed conversion gives an empty time, so the label can still show " | " and the
        // league name.
        var timeLabelString = try {
            convertServerTimeToLocalEstimated(leg.legDTO.sport_event.sched_start)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        if (leagueName.isNotEmpty()) {
            timeLabelString += " | $leagueName"
        }

        timeLabel.text = timeLabelString
        val toggle1 = holder.itemView.findViewById<ToggleButton>(R.id.bet_selection_item_toggle_1)

        // The listener is removed before the checked state is restored below, so restoring the
        // model's state doesn't fire the callbacks.
        toggle1.setOnCheckedChangeListener(null)
        val toggleX = holder.itemView.findViewById<ToggleButton>(R.id.bet_selection_item_toggle_x)

        toggleX.setOnCheckedChangeListener(null)
        val toggle2 = holder.itemView.findViewById<ToggleButton>(R.id.bet_selection_item_toggle_2)

        toggle2.setOnCheckedChangeListener(null)

        if(!leg.legDTO.alvetorData?.localTeam?.homeKitIcon.isNullOrBlank()) {
            Picasso.with(App.getContext())
                .load(leg.legDTO.alvetorData?.localTeam?.homeKitIcon).into(binding.betSelectionItemTeamIcon1)
        } else {
            // Cancelling stops a pending load for the row's previous leg from replacing the
            // cleared image.
            Picasso.with(App.getContext()).cancelRequest(binding.betSelectionItemTeamIcon1)
            binding.betSelectionItemTeamIcon1.setImageDrawable(null)
        }
        if(!leg.legDTO.alvetorData?.awayTeam?.awayKitIcon.isNullOrBlank()) {
            Picasso.with(App.getContext())
                .load(leg.legDTO.alvetorData?.awayTeam?.awayKitIcon).into(binding.betSelectionItemTeamIcon2)
        } else {
            Picasso.with(App.getContext()).cancelRequest(binding.betSelectionItemTeamIcon2)
            binding.betSelectionItemTeamIcon2.setImageDrawable(null)
        }


        // selectionData is searched for the characters '1', '2' and '3', which map to toggles 1, X
        // and 2; for example, "13" checks the first and last toggles.
        toggle1.isChecked = leg.selectionData.contains('1')
        toggleX.isChecked = leg.selectionData.contains('2')
        toggle2.isChecked = leg.selectionData.contains('3')

        // The variable is declared before the lambda so the lambda can reattach itself after
        // unchecking the others.
        var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null
        onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            var legSelectionArray = arrayListOf<Int>()
            // In single-selection mode, the listener is detached so that unchecking the other
            // toggles doesn't re-enter it for each of them.
            if (singleSelectionEnabled) {
                // Detach the listener while unchecking the other options so it doesn't fire for them
                toggle1.setOnCheckedChangeListener(null)
                toggleX.setOnCheckedChangeListener(null)
                toggle2.setOnCheckedChangeListener(null)
                // The toggle that fired keeps its new state, and the other two are forced off.
                listOf(toggle1, toggleX, toggle2).forEach {
                    if (it != buttonView) {
                        it.isChecked = false
                    }
                }
                toggle1.setOnCheckedChangeListener(onCheckedChangeListener)
                toggleX.setOnCheckedChangeListener(onCheckedChangeListener)
                toggle2.setOnCheckedChangeListener(onCheckedChangeListener)
            }
            // The list gets codes 1, 2 and 3, while the per-option callback gets "1", "X" and "2";
            // with only toggleX checked, the list is [2] and the callback receives "X".
            if (toggle1.isChecked) {
                legSelectionArray.add(1)
                legOptionSelectionCallBack?.invoke(leg.legDTO, "1")
            }
            if (toggleX.isChecked) {
                legSelectionArray.add(2)
                legOptionSelectionCallBack?.invoke(leg.legDTO, "X")
            }
            if (toggle2.isChecked) {
                legSelectionArray.add(3)
                legOptionSelectionCallBack?.invoke(leg.legDTO, "2")
            }
            // This is sent on every change, including an uncheck that leaves the list empty.
            selectionCallback?.invoke(Pair(leg, legSelectionArray))
        }


        toggle1.setOnCheckedChangeListener(onCheckedChangeListener)
        toggleX.setOnCheckedChangeListener(onCheckedChangeListener)
        toggle2.setOnCheckedChangeListener(onCheckedChangeListener)

        val statsButton = holder.itemView.findViewById<View>(R.id.bet_selection_item_stats_button)

        statsButton.setOnClickListener {
            showStatsCallback?.invoke(leg.legDTO)
        }

        // Tapping anywhere on the row has the same effect as the stats button.
        holder.itemView.setOnClickListener {
            showStatsCallback?.invoke(leg.legDTO)
        }
    } catch (e: Exception) {
        // The exception is printed, so a failing leg leaves its row as far as it got instead of
        // stopping the list.
        e.printStackTrace()
    }
  }

}
