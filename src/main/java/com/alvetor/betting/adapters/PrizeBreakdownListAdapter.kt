/*
 * Lists prize breakdown rows, copying four text fields of each PrizeBreakDownListItemModel into
 * the row's view binding. Rows arrive only through updateDataProvider, which swaps the whole list
 * and redraws all rows; before the first call the list is empty and no rows show.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.PrizeBreakdownListItemBinding
import com.alvetor.betting.model.PrizeBreakDownListItemModel

class PrizeBreakdownListAdapter : RecyclerView.Adapter<PrizeBreakdownListAdapter.ListViewHolder>() {
    private var dataProvider : List<PrizeBreakDownListItemModel> = emptyList()

    /**
     * The binding is created once per inflated view and reused on every rebind of that holder.
     */
    inner class ListViewHolder(listViewItem: View) : RecyclerView.ViewHolder(listViewItem){
         val binding = PrizeBreakdownListItemBinding.bind(listViewItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.prize_breakdown_list_item, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Fields pair crosswise: poolPrize fills poolOutput, poolFullPrize fills prizeOutput,
        // owners fills winUnitsOutput and prizeOwner fills dividentOutput.
        dataProvider[position].apply {
            holder.binding.poolOutput.text = poolPrize
            holder.binding.prizeOutput.text = poolFullPrize
            holder.binding.winUnitsOutput.text = owners
            holder.binding.dividentOutput.text = prizeOwner
        }
    }

    override fun getItemCount(): Int = dataProvider.size

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row rebinds.
     */
    fun updateDataProvider (value: List<PrizeBreakDownListItemModel>){
        dataProvider = value
        notifyDataSetChanged()
    }

}
