/*
 * Shows a list of InjuredTeam entries as rows, each giving a name and a description text. The list
 * is swapped whole through updateDataProvider, which then redraws every row; until that first call
 * the list is empty and nothing is shown.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.MissingPlayerListItemBinding
import com.alvetor.arsenal.models.betting.bets.widgets.injured.InjuredTeam

class MissingPlayersAdapter : RecyclerView.Adapter<MissingPlayersAdapter.ListViewHolder> (){
    private var dataProvider : List<InjuredTeam> = emptyList()

    class ListViewHolder (private val listItemView : View) : RecyclerView.ViewHolder(listItemView){
        val binding = MissingPlayerListItemBinding.bind(listItemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.missing_player_list_item, parent, false)

        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        dataProvider[position].apply {
            holder.binding.apply {
                missingPlayerName.text = name
                missingPlayerInjuryDescription.text = description
            }
        }
    }

    override fun getItemCount(): Int = dataProvider.size

    /**
     * Keeps the given list as the new source and calls notifyDataSetChanged, so all visible rows
     * rebind with no per-item change animation.
     */
    fun updateDataProvider (value : List<InjuredTeam>){
        dataProvider = value
        notifyDataSetChanged()
    }


}
