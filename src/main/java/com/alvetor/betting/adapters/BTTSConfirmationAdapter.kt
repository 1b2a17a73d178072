/*
 * Renders each leg of a both-teams-to-score bet as a read-only confirmation row, reusing the same
 * row layout as the selectable list. Creating a holder inflates that layout. Binding looks up the
 * leg at that position in the inherited data list and fills team names, kit icons and a
 * time-plus-league label. It then sets the yes and no buttons from the leg's stored choices with
 * their clicks turned off. The single binding field is shared by all rows and is reassigned on
 * every create and bind, so it only refers to the row handled last.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvetor.arsenal.App
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.BttsListItemLayoutBinding
import com.alvetor.betting.model.SportEventCompetitors
import com.alvetor.betting.utils.convertServerTimeToLocalEstimated
import com.alvetor.betting.utils.showIf
import com.squareup.picasso.Picasso

class BTTSConfirmationAdapter : BaseBettingListAdapter()
{
    /**
     * Nullable because no row exists until the first holder is created; every use goes through
     * safe calls.
     */
    private var binding: BttsListItemLayoutBinding? = null
    // ---------------------------------------------------------------------
    // Base Class Impl
    // ---------------------------------------------------------------------
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder
    {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.btts_list_item_layout, viewGroup, false)
        binding = BttsListItemLayoutBinding.bind(view)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        try
        {
            // Bind to the view of the holder being bound, not the last one created
            binding = BttsListItemLayoutBinding.bind(holder.itemView)
            val model = this.dataProvider[position]


            // Competitors are picked by status "Home" and "Away". When no match is found, that
            // name label stays empty.
            val shtTeamData: SportEventCompetitors?
            shtTeamData = model.legDTO.sport_event.sport_event_competitors.firstOrNull { it.status.equals("Home") }

            val lngTeamData: SportEventCompetitors?
            lngTeamData = model.legDTO.sport_event.sport_event_competitors.firstOrNull { it.status.equals("Away") }

            // A recycled row may still show another leg's names and kit icons.
            binding?.betSelectionHomeTeamName?.text = ""
            binding?.betSelectionItemAwayTeamLabel?.text = ""
            // Cancelling the pending load stops an older image request from landing in this view
            // after it has been reused for another leg.
            binding?.betSelectionItemTeamIcon1?.let { Picasso.with(App.getContext()).cancelRequest(it); it.setImageDrawable(null) }
            binding?.betSelectionItemTeamIcon2?.let { Picasso.with(App.getContext()).cancelRequest(it); it.setImageDrawable(null) }

            if (shtTeamData != null)
            {
                binding?.betSelectionHomeTeamName?.text = shtTeamData.name
            }

            if (lngTeamData != null)
            {
                binding?.betSelectionItemAwayTeamLabel?.text = lngTeamData.name
            }

            if (model.legDTO.alvetorData?.localTeam?.homeKitIcon != null)
            {
                // An icon loads only for a non-blank string. Otherwise the image view stays
                // empty.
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
            var shtLeagueName = ""
            if (model.legDTO.alvetorData?.alvetorMatch?.leagueName != null)
            {
                shtLeagueName = model.legDTO.alvetorData?.alvetorMatch?.leagueName!!
            }
        var shtMatchTime  : String
                 shtMatchTime = convertServerTimeToLocalEstimated(model.legDTO.sport_event.sched_start)
            // With a converted time "T" and league "L" the label reads "T | L"; an absent or empty
            // league leaves just "T".
            if (shtLeagueName.isNotEmpty())
            {
                shtMatchTime += " | " + shtLeagueName
            }
            binding?.betSelectionItemTimeLabel?.text = shtMatchTime

            // Clicks are turned off, so the buttons only display the stored choice and no listener
            // is attached here.
            binding?.bttsListItemYesBtn?.isClickable = false
            binding?.bttsListItemNoBtn?.isClickable = false

            // Option 1 drives the yes button and option 2 the no button; a leg holding both passes
            // true for each.
            binding?.bttsListItemYesBtn?.showIf( model.selectionDataArray.contains(1))
            binding?.bttsListItemNoBtn?.showIf( model.selectionDataArray.contains(2))

        }
        catch (ex: Exception)
        {
            // Any failure while binding is only logged, so the row keeps whatever fields were set
            // before the throw.
            ex.printStackTrace()
        }
    }
}
