/*
 * Binds each both-teams-to-score leg to an interactive row where the user toggles yes and no and
 * can open fixture stats. Binding clears leftovers from recycled rows and fills names, kit icons
 * and a time-plus-league label. It then restores the two toggles from the leg's stored selection
 * before attaching one shared checked-change listener. That listener reads the inherited
 * single-selection flag, reports each checked option through the leg-option callback and sends the
 * whole current choice to the selection callback. Tapping either the stats button or the row
 * itself passes the leg to the stats callback.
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
import com.alvetor.arsenal.databinding.BttsListItemLayoutBinding
import com.alvetor.betting.model.SportEventCompetitors
import com.alvetor.betting.utils.convertServerTimeToLocalEstimated
import com.squareup.picasso.Picasso

class BTTSListAdapter : BaseBettingListAdapter()
{
    // ---------------------------------------------------------------------
    // Base Class Impl
    // ---------------------------------------------------------------------
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder
    {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.btts_list_item_layout, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        try
        {
            // A fresh binding over the holder's own view is made on each bind, so no binding state
            // is shared between rows.
            val binding = BttsListItemLayoutBinding.bind(holder.itemView)
            val model = this.dataProvider[position]

            var shtTeamData: SportEventCompetitors?
            shtTeamData = model.legDTO.sport_event.sport_event_competitors.firstOrNull { it.status.equals("Home") }

            var lngTeamData: SportEventCompetitors?
            lngTeamData = model.legDTO.sport_event.sport_event_competitors.firstOrNull { it.status.equals("Away") }

            // A recycled row may still show another leg's names and kit icons.
            binding.betSelectionHomeTeamName.text = ""
            binding.betSelectionItemAwayTeamLabel.text = ""
            Picasso.with(App.getContext()).cancelRequest(binding.betSelectionItemTeamIcon1)
            Picasso.with(App.getContext()).cancelRequest(binding.betSelectionItemTeamIcon2)
            binding.betSelectionItemTeamIcon1.setImageDrawable(null)
            binding.betSelectionItemTeamIcon2.setImageDrawable(null)

            if (shtTeamData != null)
            {
                binding.betSelectionHomeTeamName.text = shtTeamData.name
            }

            if (lngTeamData != null)
            {
                binding.betSelectionItemAwayTeamLabel.text = lngTeamData.name
            }

            // Kit icons load only when the string is not blank; otherwise the view stays cleared
            // from the step above.
            if (model.legDTO.alvetorData?.localTeam?.homeKitIcon != null)
            {
                if (model.legDTO.alvetorData?.localTeam?.homeKitIcon!!.isNotEmpty() && !model.legDTO.alvetorData?.localTeam?.homeKitIcon.isNullOrBlank())
                {
                    Picasso.with(App.getContext()).load(model.legDTO.alvetorData?.localTeam?.homeKitIcon).into(binding?.betSelectionItemTeamIcon1)
                }
            }
            if (model.legDTO.alvetorData?.awayTeam?.awayKitIcon != null)
            {
                if (model.legDTO.alvetorData?.awayTeam?.awayKitIcon!!.isNotEmpty() && !model.legDTO.alvetorData?.awayTeam?.awayKitIcon.isNullOrBlank())
                {
                    Picasso.with(App.getContext()).load(model.legDTO.alvetorData?.awayTeam?.awayKitIcon).into(binding?.betSelectionItemTeamIcon2)
                }
            }

            val shtMatchTime = holder.itemView.findViewById<TextView>(R.id.bet_selection_item_time_label)
            var shtLeagueName = ""
            if (model.legDTO.alvetorData?.alvetorMatch?.leagueName != null)
            {
                shtLeagueName = model.legDTO.alvetorData?.alvetorMatch?.leagueName!!
            }

            // A converted time "T" with league "L" shows "T | L"; with no league the label is just
            // "T".
            var shtTime = convertServerTimeToLocalEstimated(model.legDTO.sport_event.sched_start)
            if (shtLeagueName.isNotEmpty())
            {shtTime += " | $shtLeagueName"}

            shtMatchTime.text = shtTime

            // On Click events for the both teams to score buttons
            val yesButton: ToggleButton = holder.itemView.findViewById(R.id.btts_list_item_yes_btn)
            // Listeners are removed before the checked states are restored; otherwise restoring a
            // recycled row would fire the previous leg's listener and report a choice the user
            // never made.
            yesButton.setOnCheckedChangeListener(null)
            val noButton: ToggleButton = holder.itemView.findViewById(R.id.btts_list_item_no_btn)
            noButton.setOnCheckedChangeListener(null)

             // The stored selection is matched as characters, so '1' checks yes and '2' checks no;
             // an empty selection leaves both off.
             yesButton.isChecked = model.selectionData.contains('1')
             noButton.isChecked  = model.selectionData.contains('2')

            // Declared lateinit so the listener can detach and reattach itself while it unchecks
            // the other button.
            lateinit var toggleButtonListener: CompoundButton.OnCheckedChangeListener
            toggleButtonListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                var selection = ArrayList<Int>()
                // unselect the other button
                if (this.singleSelectionEnabled)
                {
                    // Detaching first keeps the forced uncheck below from re-entering this
                    // listener; for example, checking yes while no is on turns no off silently,
                    // and the selection ends as [1].
                    yesButton.setOnCheckedChangeListener(null)
                    noButton.setOnCheckedChangeListener(null)
                    for (button in arrayListOf(yesButton,noButton))
                    {
                        if (button != buttonView)
                        {
                            button.isChecked = false
                        }
                    }
                    yesButton.setOnCheckedChangeListener(toggleButtonListener)
                    noButton.setOnCheckedChangeListener(toggleButtonListener)
                }

                // Without single selection both may be on, giving [1, 2] and two leg-option calls,
                // "Yes" then "No"; turning both off sends an empty list and makes no leg-option
                // call.
                if (yesButton.isChecked)
                {
                    selection.add(1)
                    if(legOptionSelectionCallBack != null)
                    {
                        legOptionSelectionCallBack.invoke(model.legDTO,"Yes")
                    }
                }

                if (noButton.isChecked)
                {
                    selection.add(2)
                    if(legOptionSelectionCallBack != null)
                    {
                        legOptionSelectionCallBack.invoke(model.legDTO,"No")
                    }
                }
                //update values and notify main controller
                selectionCallback?.invoke(Pair(model, selection))
            }
            // Attach listeners
            yesButton.setOnCheckedChangeListener(toggleButtonListener)
            noButton.setOnCheckedChangeListener(toggleButtonListener)

            // Show stats data on stats button tap
            val statsButton: View = holder.itemView.findViewById(R.id.bet_selection_item_stats_button)
            // The stats button and the whole row both hand the same leg to the stats callback,
            // which does nothing until it has been set.
            statsButton.setOnClickListener {
                this.showStatsCallback?.invoke(model.legDTO)
            }

            //also allows the item to be tappable - to show the same fixture stats
            holder.itemView.setOnClickListener {
                this.showStatsCallback?.invoke(model.legDTO)
            }
        }
        catch (ex: Exception)
        {
            // Errors during binding are only logged; a throw before the listeners are attached
            // leaves the row with whatever listeners it already had.
            ex.printStackTrace()
        }
    }
}
