/*
 * Generic single-choice list in which each row shows a radio button and at most the row at
 * selectedItem is checked. A tap records the row's position and item, calls the optional selection
 * callback with the position, and rebinds all rows so the previous choice unchecks. Subclasses add
 * the row label in their own onBindViewHolder after calling super, and rows are loaded through
 * setListValues. A selectedItem of -1 matches no position, so no row is checked.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.SmartPickListItemLayoutBinding

abstract class RadioAdapter<T> : RecyclerView.Adapter<RadioAdapter<T>.ListViewHolder>() {

    protected var dataProvider: List<T> = emptyList()
    /**
     * setListValues does not reset this or selectedItemData, so a new list keeps the old index and
     * item.
     */
    var selectedItem = -1
    var selectedItemData : T? = null
    var _selectionCallback : ((Int) -> Unit)? = null

    inner class ListViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        val binding = SmartPickListItemLayoutBinding.bind(listItemView)

        init {
            // Installed once when the holder is created rather than on each bind.
            binding.pickListItemRadioButton.setOnClickListener {
                // adapterPosition is read at click time, so the choice stays correct after rows
                // shift. A row no longer in the adapter (NO_POSITION) ignores the tap.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedItem = adapterPosition
                selectedItemData = dataProvider[adapterPosition]
                _selectionCallback?.invoke(adapterPosition)
                notifyDataSetChanged()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.smart_pick_list_item_layout, parent, false)

        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Set on every bind, checked or not, so a recycled row drops a stale check.
        holder.binding.pickListItemRadioButton.isChecked = (position == selectedItem)
    }

    override fun getItemCount(): Int = dataProvider.size

    fun setListValues(value: List<T>) {
        dataProvider = value
        notifyDataSetChanged()
    }

    fun setSelectionCallback(consumerFunc : (Int) -> Unit){
        _selectionCallback = consumerFunc
    }
}
