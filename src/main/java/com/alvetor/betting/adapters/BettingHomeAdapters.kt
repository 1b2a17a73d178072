/*
 * All three adapters share TextCardAdapter, which inflates the platform's one-line list item and
 * binds lines[position]; each subclass only supplies the lines. The two feed adapters replace
 * their whole list and redraw every row, while the bet-type adapter fixes its lines at
 * construction in enum order.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.betting.constants.BetTypeCodes
import com.alvetor.betting.model.PoolShortInfoDTO
import com.alvetor.betting.utils.getFormattedPoolName
import com.alvetor.betting.utils.getFormattedPrize
import com.alvetor.betting.utils.getReadableBetType

/** A carousel of one-line text cards. */
abstract class TextCardAdapter : RecyclerView.Adapter<TextCardAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    protected abstract val lines: List<String>

    /**
     * The cast relies on simple_list_item_1 having a TextView as its root.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = lines[position]
    }

    /**
     * An empty list shows no cards.
     */
    override fun getItemCount() = lines.size
}

/** Upcoming pools: name and headline prize. */
class UpcomingPoolsAdapter : TextCardAdapter() {
    override var lines = listOf<String>()

    fun updateDataProvider(pools: List<PoolShortInfoDTO>) {
        // Each card reads as the formatted pool name, a space, then the formatted headline prize.
        lines = pools.map { getFormattedPoolName(it.typeCode, it.name) + " " + getFormattedPrize(it.headlinePrize) }
        // Redraws every row, because the whole list was replaced.
        notifyDataSetChanged()
    }
}

/** Top winners: a name and what they won. */
class TopWinnerAdapter : TextCardAdapter() {
    override var lines = listOf<String>()

    fun updateDataProvider(winners: List<Pair<String, String>>) {
        // Destructures each pair as (name, prize) and joins them with one space.
        lines = winners.map { (name, prize) -> "$name $prize" }
        notifyDataSetChanged()
    }
}

/** One card per football bet type. */
class BetTypeExplainerAdapter : TextCardAdapter() {
    /**
     * One card per enum constant, in declaration order, worked out once when the adapter is
     * created.
     */
    override val lines = BetTypeCodes.values().map { getReadableBetType(it.textValue) }
}
