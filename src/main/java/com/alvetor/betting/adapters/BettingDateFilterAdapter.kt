/*
 * Shows date filter options as radio buttons. Checking one replaces the contents of selectedOption
 * with its label and records its row in selectedIndex. It then redraws every row so the other
 * buttons uncheck.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R

class BettingDateFilterAdapter : RecyclerView.Adapter<BettingDateFilterAdapter.ViewHolder>() {

    var optionList: List<String> = emptyList()
    var selectedOption: ArrayList<String> = arrayListOf()
    /**
     * -1 means no option is selected.
     */
    var selectedIndex: Int = -1

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.betting_date_filter_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return optionList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val buttonView = viewHolder.itemView.findViewById<RadioButton>(R.id.filterValueCheck)
        buttonView.text = optionList[position]

        buttonView.setOnCheckedChangeListener(null)
        // Matching is by label text, so a preselected label checks its row, and two equal labels
        // would both show as checked.
        buttonView.isChecked = selectedOption.contains(buttonView.text.toString())

        // selectedIndex is also set during binding, so it reflects a preselected option only after
        // that option's row has been bound.
        if (selectedOption.contains(buttonView.text.toString())) selectedIndex = position

        buttonView.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                selectedOption.clear()
                selectedOption.add(buttonView.text.toString())
                selectedIndex = position
                notifyDataSetChanged()
            } else {
                selectedIndex = -1
                selectedOption.remove(buttonView.text.toString())
                notifyDataSetChanged()
            }
        }
    }
}
