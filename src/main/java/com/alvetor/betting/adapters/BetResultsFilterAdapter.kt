/*
 * Renders a checkbox list of bet type filters and tracks which ones are ticked. updateDataProvider
 * loads value/checked pairs and rebuilds selectionSet from them. Each toggle then updates both the
 * pair in the list and the set, and passes the live set to the optional selection callback.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.App
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.BetResultsFilterListItemLayoutBinding
import com.alvetor.betting.model.BetTypeFilterValue

class BetResultsFilterAdapter : RecyclerView.Adapter<BetResultsFilterAdapter.ListViewHolder>() {

    /**
     * Keeps the caller's ArrayList itself rather than a copy, so toggles write back into that same
     * list.
     */
    private var dataProvider = arrayListOf<Pair<BetTypeFilterValue, Boolean>>()
    private var selectionCallback: ((HashSet<BetTypeFilterValue>) -> Unit)? = null

    var selectionSet: HashSet<BetTypeFilterValue> = hashSetOf()
        private set

    class ListViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        val binding = BetResultsFilterListItemLayoutBinding.bind(listItemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.bet_results_filter_list_item_layout, parent, false)
        return ListViewHolder(v)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val data = dataProvider[position]
        // If no application context is available, the label keeps whatever text the recycled view
        // last showed.
        App.getContext()?.let {
            holder.binding.filterValueCheckBox.text = it.getString(data.first.readableNameResId)
        }
        // Detaching the old listener first stops the isChecked assignment below from firing a
        // listener left over from an earlier binding of this recycled view.
        holder.binding.filterValueCheckBox.setOnCheckedChangeListener(null)
        holder.binding.filterValueCheckBox.isChecked = data.second
        holder.binding.filterValueCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dataProvider[position] = data.first to true
                selectionSet.add(data.first)
            } else if (!isChecked && selectionSet.contains(data.first)) {
                dataProvider[position] = data.first to false
                selectionSet.remove(data.first)
            }
            selectionCallback?.invoke(selectionSet)
        }
    }

    override fun getItemCount(): Int = dataProvider.size

    fun updateDataProvider(value: ArrayList<Pair<BetTypeFilterValue, Boolean>>) {
        dataProvider = value
        selectionSet = hashSetOf()
        // For [(A, true), (B, false)] the set becomes {A}.
        dataProvider.forEach { if (it.second) selectionSet.add(it.first) }
        notifyDataSetChanged()
    }

    fun setSelectionCallback(value: ((HashSet<BetTypeFilterValue>) -> Unit)?) {
        selectionCallback = value
    }
}
