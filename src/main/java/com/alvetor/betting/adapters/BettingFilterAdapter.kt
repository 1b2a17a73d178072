/*
 * Lists filter options as checkboxes and keeps the ticked labels in selectedOption, which callers
 * can preset before binding and read afterwards. Each row's checked state is rebuilt from that
 * list, and toggling a box adds or removes its label there.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.alvetor.arsenal.R

class BettingFilterAdapter : RecyclerView.Adapter<BettingFilterAdapter.ViewHolder>() {

    var optionList: List<String> = emptyList()
    /**
     * Entries are matched against the option text, so options with equal labels tick together.
     */
    var selectedOption: ArrayList<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BettingFilterAdapter.ViewHolder {

        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.betting_filter_list_item, parent, false)

        return BettingFilterAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return optionList.size
    }

    override fun onBindViewHolder(viewHolder: BettingFilterAdapter.ViewHolder, position: Int) {

        val checkBox = viewHolder.itemView.findViewById<CheckBox>(R.id.filterValueCheck)
        checkBox.text = optionList[position]

        // detach the old listener so restoring the checked state doesn't change the selection
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = (selectedOption.contains(checkBox.text.toString()))
        // Toggles edit the shared list directly; the label is read from the button, so a recycled
        // holder records the option it currently shows.
        checkBox.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                selectedOption.add(compoundButton.text.toString())
            } else {
                selectedOption.remove(compoundButton.text.toString())
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
