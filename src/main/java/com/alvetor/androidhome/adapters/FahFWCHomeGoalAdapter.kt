/*
 * Lists goals as TextViews built in code, each showing goal_title, and hands a tapped goal to the
 * listener set by setClickOnGoalHighlight. setHomeGoalList replaces the list whole and rebinds
 * every row.
 */
package com.alvetor.androidhome.adapters

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.androidhome.model.FWCHomeGoalModel

/** Today's goals: a row per goal, in white on the home's green; a tap plays its video. */
class FahFWCHomeGoalAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var goals: List<FWCHomeGoalModel> = emptyList()
    private var onClick: ((FWCHomeGoalModel) -> Unit)? = null

    fun setHomeGoalList(goals: List<FWCHomeGoalModel>) {
        this.goals = goals
        notifyDataSetChanged()
    }

    fun setClickOnGoalHighlight(listener: (FWCHomeGoalModel) -> Unit) {
        onClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context).apply { setTextColor(Color.WHITE); setPadding(16, 12, 16, 12) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = goals[position].goal_title
        // The click listener is set again at every bind, so a recycled row reports its current
        // goal. With no listener set, a tap does nothing.
        holder.itemView.setOnClickListener { onClick?.invoke(goals[position]) }
    }

    override fun getItemCount(): Int = goals.size
}
