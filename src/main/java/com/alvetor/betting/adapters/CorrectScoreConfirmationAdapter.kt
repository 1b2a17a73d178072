/*
 * Renders each confirmed correct-score leg as a read-only row showing kit icons, team names, a
 * kick-off time with an optional league name, and only the score toggles the user picked.
 * onCreateViewHolder inflates the row. onBindViewHolder then reads the LegSelectionModel at that
 * position from dataProvider and fills the row. Picked scores arrive as 1-based positions in
 * selectionDataArray, which are matched against the fixed order of the views list.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvetor.arsenal.App
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.CorrectScoreConfirmationListItemBinding
import com.alvetor.betting.model.LegSelectionModel
import com.alvetor.betting.utils.convertServerTimeToLocalEstimated
import com.alvetor.betting.utils.showIf
import com.squareup.picasso.Picasso

/** Adapter used to show  selections of correct score **/
class CorrectScoreConfirmationAdapter:BaseBettingListAdapter(){
    /**
     * Shared by all rows, this holds the binding of whichever row was created or bound last.
     */
    private var binding: CorrectScoreConfirmationListItemBinding? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.correct_score_confirmation_list_item, viewGroup, false)
        binding = CorrectScoreConfirmationListItemBinding.bind(v)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        try{
            // Rebinding to this holder's view is required, because the field may still point at a
            // different row.
            binding = CorrectScoreConfirmationListItemBinding.bind(holder.itemView)
            val data = dataProvider.get(pos) as LegSelectionModel
            // Competitors are matched by their status text. If none is marked Home or Away, or the
            // list is null, the name below is cleared to an empty string.
            val homeCompetitor = data.legDTO.sport_event.sport_event_competitors?.firstOrNull {
                it.status == "Home"
            }
            val awayCompetitor = data.legDTO.sport_event.sport_event_competitors?.firstOrNull {
                it.status == "Away"
            }
            val localTeamHomeUrl = data.legDTO.alvetorData?.localTeam?.homeKitIcon
            val localTeamAwayUrl = data.legDTO.alvetorData?.awayTeam?.awayKitIcon
            // An icon loads only for a non-blank URL. Otherwise the recycled view's icon is
            // cleared.
            if(localTeamHomeUrl?.isNotEmpty()==true && !localTeamHomeUrl.isBlank()) Picasso.with(App.getContext()).load(localTeamHomeUrl).into(binding?.betSelectionItemTeamIcon1) else binding?.betSelectionItemTeamIcon1?.let { Picasso.with(App.getContext()).cancelRequest(it); it.setImageDrawable(null) }
            if(localTeamAwayUrl?.isNotEmpty()==true && !localTeamAwayUrl.isBlank()) Picasso.with(App.getContext()).load(localTeamAwayUrl).into(binding?.betSelectionItemTeamIcon2) else binding?.betSelectionItemTeamIcon2?.let { Picasso.with(App.getContext()).cancelRequest(it); it.setImageDrawable(null) }
            if (homeCompetitor != null) binding?.betSelectionHomeTeamName?.text = homeCompetitor.name else binding?.betSelectionHomeTeamName?.text = ""
            if (awayCompetitor != null) binding?.betSelectionItemAwayTeamLabel?.text = awayCompetitor.name else binding?.betSelectionItemAwayTeamLabel?.text = ""
            val labelText:String = data.legDTO.alvetorData?.alvetorMatch?.leagueName ?: ""
            val headerText = data.legDTO.sport_event.sched_start.convertServerTimeToLocalEstimated()
                    headerText.let {
                      // With a league name the label reads as the converted time, then " | ", then
                      // the league. With an empty league only the time is shown.
                      if (labelText.isNotEmpty()){
                        binding?.betSelectionItemTimeLabel?.text= "$headerText | $labelText"
                    }else{
                          binding?.betSelectionItemTimeLabel?.text=headerText
                      }
                    }
            // set its visibility based on this logic
            val views = arrayListOf(binding?.correctScoreOtherHomeWin,binding?.correctScoreHw32,
                    binding?.correctScoreHw31Btn,binding?.correctScoreHw30,binding?.correctScoreHw21Btn,
                    binding?.correctScoreHw20,binding?.correctScoreHw10Btn,
                    binding?.correctScore00,binding?.correctScore11,binding?.correctScoreOtherDraw,
                    binding?.correctScoreAw10Btn,binding?.correctScoreAw20,binding?.correctScoreAw21Btn,
                    binding?.correctScoreAw30,binding?.correctScoreAw31Btn,
                    binding?.correctScoreAw32,binding?.correctScoreOtherAway)

            views.forEach {
                // Each view is shown only when its 1-based place in this list is in
                // selectionDataArray. For example, 8 is correctScore00 (index 7) and 17 is
                // correctScoreOtherAway.
                it?.let{ it1 -> showIf(it1,data.selectionDataArray.contains(views.indexOf(it1)+1)) }
                // Buttons cannot be toggled here, since this row only displays the choice.
                it?.isClickable=false
            }
        }catch(ex:Exception){
            // Any failure, such as an item that is not a LegSelectionModel, is only printed, and
            // the row keeps whatever was set before the failing step.
            ex.printStackTrace()
        }
    }

}
