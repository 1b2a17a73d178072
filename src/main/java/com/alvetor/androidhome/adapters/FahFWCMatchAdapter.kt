/*
 * Shows matches as TextViews built in code and hands a tapped match to the listener from
 * setClickOnTodayMatch. Subclasses change only the text colour, by overriding textColor. matchList
 * is readable from outside but replaced only through setMatchList, which rebinds every row.
 */
package com.alvetor.androidhome.adapters

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.androidhome.model.Match

/** Today's matches on the World Cup home: a row per match with its score and minute; a tap opens it. */
open class FahFWCMatchAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var matchList: List<Match> = emptyList()
        private set
    private var onClick: ((Match) -> Unit)? = null
    /**
     * Read in onCreateViewHolder, after construction, so a subclass's override is already set when
     * rows are made.
     */
    protected open val textColor = Color.WHITE

    fun setMatchList(matches: List<Match>) {
        matchList = matches
        notifyDataSetChanged()
    }

    fun setClickOnTodayMatch(listener: (Match) -> Unit) {
        onClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context).apply { setTextColor(textColor); setPadding(16, 12, 16, 12) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Home team A and guest team B with no total or minute read "A v B  ".
        val match = matchList[position]
        (holder.itemView as TextView).text =
            "${match.homeTeam?.name} ${match.total ?: "v"} ${match.guestTeam?.name}  ${match.currentTimeMatch ?: ""}"
        holder.itemView.setOnClickListener { onClick?.invoke(match) }
    }

    override fun getItemCount(): Int = matchList.size
}
