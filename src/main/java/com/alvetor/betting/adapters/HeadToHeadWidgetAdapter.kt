/*
 * Shows a list of head-to-head matches, one row per HeadToHeadMatchDTO, with a date, both team
 * names, the score text and a shared competition abbreviation. updateDataProvider swaps in a new
 * list and abbreviation together, and RecyclerView then rebinds every row. Each team's name is
 * colored by its own result string.
 */
package com.alvetor.betting.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.HeadToHeadListItemBinding
import com.alvetor.betting.model.HeadToHeadMatchDTO
import com.alvetor.betting.utils.convertHeadToHeadMatchSeverDateToLocal

class HeadToHeadWidgetAdapter(): RecyclerView.Adapter<HeadToHeadWidgetAdapter.ListViewHolder>() {

    /**
     * Replaced as a whole by updateDataProvider, and read by getItemCount and onBindViewHolder, so
     * positions always index the current list.
     */
    private var dataProvider: List<HeadToHeadMatchDTO> = listOf()
    /**
     * Shown in every row. A null passed to updateDataProvider is stored as an empty string.
     */
    private var abbreviation = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        val contactView = inflater.inflate(R.layout.head_to_head_list_item, parent, false)
        return ListViewHolder(contactView)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val dto = dataProvider[position]

        holder.binding.dateLabel.text = convertHeadToHeadMatchSeverDateToLocal(dto.date)
        holder.binding.homeLabel.text = dto.homeTeam.name
        holder.binding.matchResultLabel.text = dto.total
        holder.binding.awayLabel.text = dto.guestTeam.name
        holder.binding.compLabel.text = abbreviation

        // Matching is exact and case-sensitive, so "Win" matches no branch. Home and guest results
        // are checked separately, so in a draw both names get the draw color.
        when(dto.homeTeam.result){
            "win" -> {
                holder.binding.homeLabel.setTextColor(Color.parseColor("#417505"))
            }
            "lose" -> {
                holder.binding.homeLabel.setTextColor(Color.parseColor("#D0021B"))
            }
            "draw" -> {
                holder.binding.homeLabel.setTextColor(Color.parseColor("#878787"))
            }
        }

        when(dto.guestTeam.result){
            "win" -> {
                holder.binding.awayLabel.setTextColor(Color.parseColor("#417505"))
            }
            "lose" -> {
                holder.binding.awayLabel.setTextColor(Color.parseColor("#D0021B"))
            }
            "draw" -> {
                holder.binding.awayLabel.setTextColor(Color.parseColor("#878787"))
            }
        }


    }

    override fun getItemCount() = dataProvider.size

    fun updateDataProvider(value: List<HeadToHeadMatchDTO>, newAbbreviation: String?){
        dataProvider = value
        abbreviation = newAbbreviation ?: ""
        notifyDataSetChanged()
    }

    class ListViewHolder(listItemView: View): RecyclerView.ViewHolder(listItemView) {
        /**
         * Bound once when the holder is created, so each rebind reuses the same view references.
         */
        val binding = HeadToHeadListItemBinding.bind(listItemView)
    }
}
