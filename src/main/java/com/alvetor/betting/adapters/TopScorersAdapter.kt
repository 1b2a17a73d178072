/*
 * Shows top scorers as rows of player name and goal count, one row per ScorersTeam entry, using
 * the view binding held by each view holder. updateDataProvider swaps in the whole list and
 * redraws every row, and onBindViewHolder reads the entry at the row's position.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.TopScorersListItemBinding
import com.alvetor.arsenal.models.betting.bets.widgets.scorers.ScorersTeam

class TopScorersAdapter : RecyclerView.Adapter<TopScorersAdapter.ListViewHolder>() {

	private var dataProvider: List<ScorersTeam> = emptyList()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
		val v: View = LayoutInflater
			.from(parent.context)
			.inflate(R.layout.top_scorers_list_item, parent, false)
		return ListViewHolder(v)
	}

	override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
		val currentItem = dataProvider[position]

		holder.binding.playerNameLabel.text = currentItem.name
		// A null goal count clears the label, so a recycled row never shows the text from its
		// last bind.
		holder.binding.goalsLabel.text = currentItem.goals?.let{"$it"} ?: ""
	}

	override fun getItemCount(): Int {
		return dataProvider.size
	}

	/**
	 * The list is replaced rather than merged, so an empty list clears the view, and every row is
	 * rebound afterwards.
	 */
	fun updateDataProvider(value: List<ScorersTeam>) {
		dataProvider = value
		notifyDataSetChanged()
	}

	class ListViewHolder(private val listItemView: View) : RecyclerView.ViewHolder(listItemView) {
		val binding: TopScorersListItemBinding = TopScorersListItemBinding.bind(listItemView)
	}
}
