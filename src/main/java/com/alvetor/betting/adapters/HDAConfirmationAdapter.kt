/*
 * Builds read-only rows that summarize the chosen legs. Each row shows the home and away names,
 * the start time with an optional league name, the kit icons, and only the toggles for options the
 * leg has selected. The toggles are made non-clickable. The binding field is reassigned in both
 * create and bind, and each bind rebinds it to the holder's own view before using it. Any
 * exception during bind is printed, and the row keeps whatever was set before the failure.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvetor.arsenal.App
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.BetSelectionItemLayoutBinding
import com.alvetor.betting.model.LegSelectionModel
import com.alvetor.betting.utils.convertServerTimeToLocalEstimated
import com.alvetor.betting.utils.hide
import com.alvetor.betting.utils.showIf
import com.squareup.picasso.Picasso

class HDAConfirmationAdapter : BaseBettingListAdapter() {

    /**
     * This field is shared by all rows, so it is only meaningful for the row currently being
     * bound.
     */
    private var binding: BetSelectionItemLayoutBinding? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BaseBettingListAdapter.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.bet_selection_item_layout, viewGroup, false)
        // The next create or bind overwrites this, so the rows depend on the rebind in
        // onBindViewHolder.
        binding = BetSelectionItemLayoutBinding.bind(view)
        return BaseBettingListAdapter.ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: BaseBettingListAdapter.ViewHolder, i: Int) {
        try {
            // Bind to the views of the holder being bound, not the last one created
            binding = BetSelectionItemLayoutBinding.bind(viewHolder.itemView)
            // The cast throws for any other item type, and the catch below then skips the rest of
            // this row.
            val leg = dataProvider[i] as LegSelectionModel
            // Competitors are matched by status. If none has "Home" or "Away", that name view
            // stays empty.
            val homeTeam = leg.legDTO.sport_event.sport_event_competitors.firstOrNull { it.status == "Home" }
            val awayTeam = leg.legDTO.sport_event.sport_event_competitors.firstOrNull { it.status == "Away" }

            // The names are cleared first so a recycled row doesn't keep another leg's names when
            // no competitor matches.
            binding?.betSelectionHomeTeamName?.text = ""
            binding?.betSelectionItemAwayTeamLabel?.text = ""
            homeTeam?.let {
                binding?.betSelectionHomeTeamName?.text = it.name
            }

            awayTeam?.let {
                binding?.betSelectionItemAwayTeamLabel?.text = awayTeam.name
            }

            val leagueName = leg.legDTO.alvetorData?.alvetorMatch?.leagueName ?: ""

            // The label is the converted start time, followed by " | " and the league only when a
            // league name is present.
            var timeLabelString = convertServerTimeToLocalEstimated(leg.legDTO.sport_event.sched_start)

            if (leagueName.isNotEmpty()) {
                timeLabelString += " | $leagueName"
            }

            // An icon is loaded only for a non-blank URL. Otherwise the image view is cleared.
            if(!leg.legDTO.alvetorData?.localTeam?.homeKitIcon.isNullOrBlank()) {
                Picasso.with(App.getContext())
                    .load(leg.legDTO.alvetorData?.localTeam?.homeKitIcon).into(binding?.betSelectionItemTeamIcon1)
            } else {
                // Cancelling stops a pending load for the row's previous leg from landing after
                // the image is cleared.
                binding?.betSelectionItemTeamIcon1?.let { Picasso.with(App.getContext()).cancelRequest(it); it.setImageDrawable(null) }
            }
            if(!leg.legDTO.alvetorData?.awayTeam?.awayKitIcon.isNullOrBlank()) {
                Picasso.with(App.getContext())
                    .load(leg.legDTO.alvetorData?.awayTeam?.awayKitIcon).into(binding?.betSelectionItemTeamIcon2)
            } else {
                binding?.betSelectionItemTeamIcon2?.let { Picasso.with(App.getContext()).cancelRequest(it); it.setImageDrawable(null) }
            }
            binding?.betSelectionItemTimeLabel?.text = timeLabelString
            binding?.betSelectionItemStatsButton?.hide()
            binding?.betSelectionItemToggle1?.isClickable = false
            // Selected codes 1, 2 and 3 map to the 1, X and 2 toggles, and each toggle's
            // visibility follows whether its code is in selectionDataArray.
            binding?.betSelectionItemToggle1?.showIf(leg.selectionDataArray.contains(1))
            binding?.betSelectionItemToggleX?.isClickable = false
            binding?.betSelectionItemToggleX?.showIf(leg.selectionDataArray.contains(2))
            binding?.betSelectionItemToggle2?.isClickable = false
            binding?.betSelectionItemToggle2?.showIf(leg.selectionDataArray.contains(3))
        } catch (e: Exception) {
            // Printing the exception means a bad leg leaves only its own row partly filled, not a
            // crash.
            e.printStackTrace()
        }
    }

}
