/*
 * Shows DateFilterItem rows labelled by periodName, using the base adapter's radio check state,
 * and lets callers select a row by its label.
 */
package com.alvetor.betting.adapters

import com.alvetor.betting.model.DateFilterItem

class MonthFilterAdapter : RadioAdapter<DateFilterItem>() {
    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        dataProvider[position].apply {
            holder.binding.pickListItemRadioButton.text = periodName
        }
    }

    /**
     * Selects the first row whose periodName equals value, then fires the callback and redraws; an
     * unmatched label changes nothing and fires no callback.
     */
    fun setSelectedValue (value : String){
        val item = dataProvider.firstOrNull { x -> x.periodName == value }

        item?.let {
            selectedItem = dataProvider.indexOf(item)
            selectedItemData = dataProvider[selectedItem]
            _selectionCallback?.invoke(selectedItem)
            notifyDataSetChanged()
        }
    }
}
