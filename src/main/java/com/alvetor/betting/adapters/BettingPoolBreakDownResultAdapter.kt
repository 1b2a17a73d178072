/*
 * Draws one row per pool leg, each showing the match time, the final score and a read-only SeekBar
 * whose fill and color report how that leg went for the ticket. The caller sets
 * ticketDetailResponse, legs, prizes and historyList before binding. legs sets the row count, and
 * the response gives the bar maximum and the ticket's selections. prizes and historyList pick the
 * remaining units shown for each leg. isLegWining compares the ticket's picks for a leg with that
 * leg's winning selections to choose the win or lost bar drawable.
 */
package com.alvetor.betting.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvetor.arsenal.R
import com.alvetor.betting.model.PoolHistory
import com.alvetor.betting.model.PoolLegs
import com.alvetor.betting.model.Prizes
import com.alvetor.betting.model.TicketDetailResponse
import com.alvetor.betting.utils.convertServerTimeToLocalEstimated

class BettingPoolBreakDownResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var ticketDetailResponse: TicketDetailResponse? = null
    var legs: List<PoolLegs> = emptyList()
    var context: Context? = null
    var prizes: Prizes? = null
    var historyList: List<PoolHistory> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Kept from the parent so onBindViewHolder can load the win or lost bar drawables.
        context = parent.context
        val view:View = LayoutInflater.from(parent.context).inflate(R.layout.betting_result_seekbar_item, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return legs.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binds nothing while the response is null, so a recycled row keeps what its last binding
        // set.
        if(ticketDetailResponse!=null) {
            val effectedLeg = legs[position]
            /**filter history list for specific events*/
            val tempHistoryList = ArrayList<PoolHistory>()
            // Keeps only history entries for the chosen prize type and this row's sport event;
            // only the first match is read below.
            for (h in historyList) {
                if (h.prize_code == prizes?.prize_type_code && h.sport_event_history.sport_event_id == effectedLeg.sport_event.id) {
                    tempHistoryList.add(h)
                }
            }

            if(effectedLeg != null) {

                val matchDateLabel: TextView = holder.itemView.findViewById(R.id.unitLabel)
                matchDateLabel.text = convertServerTimeToLocalEstimated(effectedLeg.sport_event.sched_start)

                val matchLabel: TextView = holder.itemView.findViewById(R.id.unitTeamLabel)
                matchLabel.text = String.format("%s %d : %d %s", effectedLeg.sport_event.add_info_json.home_name,
                    effectedLeg.sport_event.add_info_json.home_score, effectedLeg.sport_event.add_info_json.away_score,
                    effectedLeg.sport_event.add_info_json.away_name)

                val seekBar: SeekBar = holder.itemView.findViewById(R.id.unitSeekBar)
                seekBar.max = ticketDetailResponse?.pool?.num_units!!.toInt()

                // Returning true consumes every touch, so the user cannot drag the bar.
                holder.itemView.findViewById<SeekBar>(R.id.unitSeekBar).setOnTouchListener { v, event -> true }

                if (tempHistoryList.isNotEmpty()) {
                    val unitLabel: TextView = holder.itemView.findViewById(R.id.unitValue)
                    // Formats with one decimal, so remaining_units 2.5 reads "2.5 Units".
                    unitLabel.text = String.format("%.1f Units", tempHistoryList[0].remaining_units)

                } else {
                    val unitLabel: TextView = holder.itemView.findViewById(R.id.unitValue)
                    unitLabel.text = String.format("%.1f Units", 0.0f)
                }



                // mutate() gives this bar its own thumb drawable, so hiding it with alpha 0 leaves
                // other bars that share the drawable unchanged.
                holder.itemView.findViewById<SeekBar>(R.id.unitSeekBar).thumb.mutate().setAlpha(0);
                if (isLegWining(effectedLeg)) {

                    holder.itemView.findViewById<SeekBar>(R.id.unitSeekBar).progressDrawable = context?.getDrawable(R.drawable.betting_result_seek_bar_win)
                } else {

                    holder.itemView.findViewById<SeekBar>(R.id.unitSeekBar).progressDrawable = context?.getDrawable(R.drawable.betting_result_seek_bar_lost)
                }



                if (tempHistoryList.isNotEmpty()) {
                    // toInt() truncates, so 2.5 remaining units fills 2 steps of the bar.
                    holder.itemView.findViewById<SeekBar>(R.id.unitSeekBar).progress = tempHistoryList[0].remaining_units.toInt()
                } else {
                    holder.itemView.findViewById<SeekBar>(R.id.unitSeekBar).progress = 0
                }


                // if progress is zero
                if (holder.itemView.findViewById<SeekBar>(R.id.unitSeekBar).progress == 0) {
                    if (ticketDetailResponse?.pool?.num_units!!.toInt() == 0) {
                        holder.itemView.findViewById<SeekBar>(R.id.unitSeekBar).max = 1
                        holder.itemView.findViewById<SeekBar>(R.id.unitSeekBar).progress = 1

                    } else {

                        holder.itemView.findViewById<SeekBar>(R.id.unitSeekBar).progress = ticketDetailResponse?.pool?.num_units!!.toInt()
                    }

                }
            }
        }
        }

    fun isLegWining(effectedLeg: PoolLegs): Boolean {
        // The selections string holds one group per leg separated by "/", each group holding
        // comma-separated picks, and leg_order is 1-based; for "1,3/2" and leg_order 2 the group
        // is "2", giving picks ["2"].
        val individualSelections = ticketDetailResponse?.selections?.split("/")?.get(effectedLeg.leg_order - 1)?.split(",")
        if (individualSelections != null) {
            for (lA in individualSelections) {
                // A leg counts as won as soon as any pick appears in the first winning selection
                // entry; each pick must parse as an integer or toInt() throws.
                if (effectedLeg.winning_selections[0].selections.contains(lA.toInt()))
                    return true
            }
        }
        return false
    }

    class ViewHolder( itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


}
