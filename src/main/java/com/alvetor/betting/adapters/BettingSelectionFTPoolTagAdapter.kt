/*
 * Shows the pool's prize tiers as "x of y" tags, where y is the pool's leg count, and tracks one
 * selected tag. A tap records the new position, passes that tag's Prizes to itemClickListener and
 * rebinds every row, so only the selected tag is drawn bold in the primary color.
 */
package com.alvetor.betting.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvetor.arsenal.R
import com.alvetor.betting.model.Prizes
import com.alvetor.betting.model.TicketDetailResponse

class BettingSelectionFTPoolTagAdapter (): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var ticketDetailResponse: TicketDetailResponse? = null
    var tagValues: List<Prizes> = emptyList<Prizes>()
    /**
     * Starts at 0, so the first tag is highlighted before any tap.
     */
    var selectedPosition = 0
    var parentcontext : Context? = null

    /**
     * Defaults to a no-op, so taps before a listener is set only move the highlight.
     */
    var itemClickListener : ((Prizes) -> Unit) = { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.bet_selection_ftpool_tag_item, parent, false)
        parentcontext =parent.context
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return tagValues.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(tagValues[position]?.prize_type_code!="WIN"){
            // The number after "_N" is subtracted from leg_num: code "PRIZE_N2" with 6 legs reads
            // "4 of 6", while "WIN" reads "6 of 6".
            val splitCode = tagValues[position]?.prize_type_code?.split("_N")
            holder.itemView.findViewById<TextView>(R.id.poolLegTag).text =  String.format("%d of %d",
                ticketDetailResponse?.pool?.leg_num?.minus(splitCode!![1].toInt()), ticketDetailResponse?.pool?.leg_num)
        }else{
            holder.itemView.findViewById<TextView>(R.id.poolLegTag).text = String.format("%d of %d", ticketDetailResponse?.pool?.leg_num, ticketDetailResponse?.pool?.leg_num)
        }

        if(selectedPosition==position){
            // The primary color is applied only once onCreateViewHolder has stored a context.
            parentcontext?.let { holder.itemView.findViewById<TextView>(R.id.poolLegTag).setTextColor(it.getColor(R.color.colorPrimary)) }
            holder.itemView.findViewById<TextView>(R.id.poolLegTag).setTypeface(Typeface.DEFAULT_BOLD)
        }else{

            holder.itemView.findViewById<TextView>(R.id.poolLegTag).setTextColor(Color.parseColor("#2A2A2A"))
            holder.itemView.findViewById<TextView>(R.id.poolLegTag).setTypeface(Typeface.DEFAULT)
        }

        holder.itemView.setOnClickListener {
            val clickedPosition = holder.adapterPosition
            // Ignores taps on a row that no longer has a position in the adapter, such as one
            // being removed.
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedPosition = clickedPosition
            itemClickListener(tagValues[selectedPosition])
            notifyDataSetChanged()
        }

    }

    class ViewHolder( itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
