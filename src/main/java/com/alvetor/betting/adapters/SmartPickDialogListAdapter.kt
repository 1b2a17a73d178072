/*
 * Lists line-count options as radio buttons, each entry pairing a count string with a selected
 * flag. Clicking a button rewrites every flag so only that row is true, reports the row index to
 * the callback set through setSelectionCallback, and redraws the list. The list passed to
 * updateDataProvider is kept by reference, so those flag changes also appear in the caller's list.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R

class SmartPickDialogListAdapter : RecyclerView.Adapter<SmartPickDialogListAdapter.ViewHolder>() {

	private var selectionCallback: ((index: Int) -> Unit)? = null
	private var dataProvider = ArrayList<Pair<String, Boolean>>()

	override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
		val inflatedView = LayoutInflater.from(viewGroup.context).inflate(R.layout.smart_pick_list_item_layout, viewGroup, false)
		return ViewHolder(inflatedView)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val currentItem = dataProvider[position]
		val radioButton = holder.itemView.findViewById<RadioButton>(R.id.pick_list_item_radio_button)

		radioButton.setOnClickListener(null)

		when (currentItem.second) {
			true -> {
				radioButton.isSelected = true
				radioButton.isChecked = true
			}

			false -> {
				radioButton.isSelected = false
				radioButton.isChecked = false
			}
		}

		radioButton.setOnClickListener {
			fun updateDataSet() {
				for ((index, value) in dataProvider.withIndex()) {
					if (index == position) {
						dataProvider[index] = Pair(value.first, true)
					} else {
						dataProvider[index] = Pair(value.first, false)
					}
				}

				selectionCallback?.invoke(position)
				notifyDataSetChanged()
			}

			updateDataSet()
		}

		// The label gets a plural suffix unless the count is the string "1": for example "1" gives
		// "1 Line" and "3" gives "3 Lines".
		radioButton.text = "${currentItem.first} Line${if (currentItem.first == "1") "" else "s"}"
	}

	override fun getItemCount(): Int {
		return dataProvider.size
	}

	fun setSelectionCallback(callbackFunction: (index: Int) -> Unit) {
		selectionCallback = callbackFunction
	}

	fun updateDataProvider(value: ArrayList<Pair<String, Boolean>>) {
		dataProvider = value
		notifyDataSetChanged()
	}

	class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
