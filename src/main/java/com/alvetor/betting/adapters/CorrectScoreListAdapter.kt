/*
 * Renders each correct-score leg as an interactive row where the user toggles score outcomes.
 * onBindViewHolder fills the same header as the confirmation adapter, restores each toggle's
 * checked state from selectionDataArray, then attaches one shared listener. That listener can
 * enforce a single choice and reports the tapped option's textOff through
 * legOptionSelectionCallBack. It also reports all checked 1-based positions through
 * selectionCallback.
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
import com.alvetor.arsenal.databinding.CorrectScoreItemLayoutBinding
import com.alvetor.betting.model.LegSelectionModel
import com.alvetor.betting.utils.convertServerTimeToLocalEstimated
import com.squareup.picasso.Picasso

/** Adapter used to show selections of correct score **/

class CorrectScoreListAdapter : BaseBettingListAdapter() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.correct_score_item_layout, viewGroup, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        try{
            // A fresh binding is made on every bind, so no binding is shared between rows.
            val binding = CorrectScoreItemLayoutBinding.bind(holder.itemView)
            val data = dataProvider.get(pos) as LegSelectionModel
            val homeCompetitor = data.legDTO.sport_event.sport_event_competitors?.firstOrNull {
                it.status == "Home"
            }
            val awayCompetitor = data.legDTO.sport_event.sport_event_competitors?.firstOrNull {
                it.status == "Away"
            }
            holder.itemView.apply {
                val selectionTimeLabel = findViewById<TextView>(R.id.bet_selection_item_time_label)
                val localTeamHomeUrl = data.legDTO.alvetorData?.localTeam?.homeKitIcon
                val localTeamAwayUrl = data.legDTO.alvetorData?.awayTeam?.awayKitIcon
                if(localTeamHomeUrl?.isNotEmpty()==true && !localTeamHomeUrl.isBlank()) Picasso.with(App.getContext()).load(localTeamHomeUrl).into(binding.betSelectionItemTeamIcon1) else binding.betSelectionItemTeamIcon1.let { Picasso.with(App.getContext()).cancelRequest(it); it.setImageDrawable(null) }
                if(localTeamAwayUrl?.isNotEmpty()==true && !localTeamAwayUrl.isBlank()) Picasso.with(App.getContext()).load(localTeamAwayUrl).into(binding.betSelectionItemTeamIcon2) else binding.betSelectionItemTeamIcon2.let { Picasso.with(App.getContext()).cancelRequest(it); it.setImageDrawable(null) }
                if (homeCompetitor != null) binding.betSelectionHomeTeamName.text = homeCompetitor.name else binding.betSelectionHomeTeamName.text = ""
                if (awayCompetitor != null) binding.betSelectionItemAwayTeamLabel.text = awayCompetitor.name else binding.betSelectionItemAwayTeamLabel.text = ""
                var labelText:String?= ""
                data.legDTO.alvetorData?.alvetorMatch?.leagueName?.let {
                  labelText = it
                }
                val headerText = data.legDTO.sport_event.sched_start.convertServerTimeToLocalEstimated()
                // A converted time and a league give "time | league". When the league is missing
                // or empty, only the time is shown.
                selectionTimeLabel.text = if (labelText?.isNotEmpty() == true) "$headerText | $labelText" else headerText
                // set its visibility based on this logic
                val otherHomeWinBtn = findViewById<ToggleButton?>(R.id.correct_score_other_home_win)
                val hw10Btn = findViewById<ToggleButton?>(R.id.correct_score_hw_1_0_btn)
                val hw20Btn = findViewById<ToggleButton?>(R.id.correct_score_hw_2_0)
                val hw21Btn = findViewById<ToggleButton?>(R.id.correct_score_hw_2_1_btn)
                val hw30Btn = findViewById<ToggleButton?>(R.id.correct_score_hw_3_0)
                val hw31Btn = findViewById<ToggleButton?>(R.id.correct_score_hw_3_1_btn)
                val hw32Btn = findViewById<ToggleButton?>(R.id.correct_score_hw_3_2)
                val awOtherBtn = findViewById<ToggleButton?>(R.id.correct_score_other_draw)
                val awHome11 = findViewById<ToggleButton?>(R.id.correct_score_1_1)
                val awHome00 = findViewById<ToggleButton?>(R.id.correct_score_0_0)
                val homeOtherBtn = findViewById<ToggleButton?>(R.id.correct_score_other_away)
                val aw10Btn = findViewById<ToggleButton?>(R.id.correct_score_aw_1_0_btn)
                val aw20Btn = findViewById<ToggleButton?>(R.id.correct_score_aw_2_0)
                val aw21Btn = findViewById<ToggleButton?>(R.id.correct_score_aw_2_1_btn)
                val aw30Btn = findViewById<ToggleButton?>(R.id.correct_score_aw_3_0)
                val aw31Btn = findViewById<ToggleButton?>(R.id.correct_score_aw_3_1_btn)
                val aw32Btn = findViewById<ToggleButton?>(R.id.correct_score_aw_3_2)
                // This order fixes the 1-based numbering in selectionDataArray and
                // selectedIndices: 1 is other home win, 8 is 0-0, 9 is 1-1, 10 is other draw and
                // 17 is other away. It matches the confirmation adapter's list, so reordering one
                // without the other shows the wrong scores there.
                val views = arrayListOf<ToggleButton?>(otherHomeWinBtn,hw32Btn,hw31Btn,hw30Btn,hw21Btn,hw20Btn,hw10Btn,awHome00,awHome11,
                        awOtherBtn,aw10Btn,aw20Btn,aw21Btn,aw30Btn,aw31Btn,aw32Btn,homeOtherBtn)

                // Declared lateinit so the lambda can refer to itself when it reattaches to the
                // buttons.
                lateinit var listener: CompoundButton.OnCheckedChangeListener
                listener = CompoundButton.OnCheckedChangeListener { btn, isChecked ->
                    println("Selection made: ${views.indexOf(btn)+1}")
                    val selectedIndices = arrayListOf<Int>()
                    // Listeners are removed before the other buttons are unchecked, so each
                    // uncheck does not rerun this listener and fire the callbacks again. They are
                    // then put back. For example, with 0-0 checked, checking 1-1 silently unchecks
                    // 0-0.
                    if (singleSelectionEnabled) {
                        for (v in views) {
                            v?.setOnCheckedChangeListener(null)
                        }
                        for (v in views) {
                            if (v != btn) v?.isChecked = false
                        }
                        for (v in views) {
                            v?.setOnCheckedChangeListener(listener)
                        }
                    }
                    // Only a check reports an option, and the button's textOff string serves as
                    // the leg option.
                    if (legOptionSelectionCallBack != null && isChecked) {
                        val legOption = (btn as ToggleButton).textOff
                        legOptionSelectionCallBack?.invoke(data.legDTO, legOption as String)
                    }
                    btn?.let{
                        // Collects the positions of all buttons still checked after the
                        // single-selection pass, so in the example above selectedIndices is [9].
                        views.forEach { it1 ->
                            it1?.let{
                                if(it1.isChecked){
                                    selectedIndices.add(views.indexOf(it1)+1)
                                }
                            }
                        }
                    }
                    // Runs on every change, unchecks included, so an empty list means no score is
                    // selected for this leg.
                    selectionCallback?.invoke(Pair(data, selectedIndices))
                }
                // Checked state is restored with the listener removed so that binding a recycled
                // row fires no callbacks. Null buttons are skipped.
                for (v in views) {
                    v?.setOnCheckedChangeListener(null)
                    v?.isChecked = data.selectionDataArray.contains(views.indexOf(v)+1)
                    v?.setOnCheckedChangeListener(listener)
                }
                val statsButton = findViewById<View>(R.id.bet_selection_item_stats_button)
                statsButton.setOnClickListener { showStatsCallback?.invoke(data.legDTO) }
                // Both the stats button and a tap anywhere else on the row open the stats for this
                // leg.
                holder.itemView.setOnClickListener { showStatsCallback?.invoke(data.legDTO) }
            }
        }catch(ex:Exception){
            // Failures are only printed, and the row may be left partly bound.
            ex.printStackTrace()
        }
    }
}
