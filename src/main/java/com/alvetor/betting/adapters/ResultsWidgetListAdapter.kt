/*
 * Shows a list of result rows in a RecyclerView, each row filled from one
 * ResultsWidgetListItemModel through view binding. Callers hand over a complete list through
 * updateDataProvider, which redraws every row. onBindViewHolder then copies the score, date, unit
 * text and bar scale of the entry at the row's position.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.ResultsListItemLayoutBinding
import com.alvetor.betting.model.ResultsWidgetListItemModel

class ResultsWidgetListAdapter : RecyclerView.Adapter<ResultsWidgetListAdapter.ListViewHolder>() {

	private var dataProvider: List<ResultsWidgetListItemModel> = emptyList()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
		val v: View = LayoutInflater.from(parent.context).inflate(R.layout.results_list_item_layout, parent, false)
		return ListViewHolder(v)
	}

	override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
		val currentItem: ResultsWidgetListItemModel = dataProvider[position]

		holder.binding.scoreLabel.text = currentItem.scoreData
		holder.binding.dateTimeOutput.text = currentItem.dateTimeFormatted
		holder.binding.unitCountLabel.text = currentItem.unitsData
		// The bar is stretched horizontally by the model's ratio, so each row's bar length follows
		// its own value rather than a fixed width.
		holder.binding.blueBar.scaleX = currentItem.barScaleRatio
	}

	override fun getItemCount(): Int {
		return dataProvider.size
	}

	fun updateDataProvider(value: List<ResultsWidgetListItemModel>) {
		dataProvider = value
		notifyDataSetChanged()
	}

	inner class ListViewHolder (listViewItem: View) : RecyclerView.ViewHolder(listViewItem) {
		val binding = ResultsListItemLayoutBinding.bind(listViewItem)
	}
}
