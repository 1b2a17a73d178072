/*
 * Shows one row per match statistic, with a home and a guest value and two bars sized against each
 * other. Bar lengths come from scaleX relative to the larger of the two values, so the leading
 * side always fills its bar. Team colours come in through setColors as hex strings without '#'.
 * Both setColors and updateDataProvider rebind every row. Rows whose titles contain "cards" also
 * show a yellow or red card icon.
 */
package com.alvetor.betting.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.YourBetMatchStatsListItemBinding
import com.alvetor.arsenal.models.Stats
import com.alvetor.betting.utils.hide
import com.alvetor.betting.utils.show

/**
 * Adapter for match stats.
 * Displays team stats.
 *
 */
class MatchStatsAdapter (val context: Context): RecyclerView.Adapter<MatchStatsAdapter.ListViewHolder>(){
    private var dataProvider = listOf<Stats>()
    /**
     * Hex colour without the leading '#', which is added at parse time; a string parseColor cannot
     * read throws and is caught in onBindViewHolder.
     */
    private var localTeamColor:String? = null
    private var guestTeamColor:String? = null

    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val binding = YourBetMatchStatsListItemBinding.bind(view)!!
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.your_bet_match_stats_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        try{
            val stats = dataProvider[position]
            holder.binding.propertyNameLabel.text = stats.titleStats?:""
            // Hidden first so that a recycled holder that showed a card icon does not keep it on a
            // non-card row.
            holder.binding.cardImage.hide()

            // Exact title match; the label is then replaced by the localized possession string
            // followed by " (%)".
            if (stats.titleStats =="Possesion (%)") {
              holder.binding.propertyNameLabel.text = context.getString(R.string.possession) + " (%)"
            }

            // For this title the preformatted percent strings are shown instead of the numeric
            // values.
            if (stats.titleStats =="Possesion time") {
                holder.binding.homeValueLabel.text = stats.homeValuePorcent
                holder.binding.guestValueLabel.text = stats.guestValuePorcent
            }else{
                holder.binding.homeValueLabel.text = stats.homeValue.toString()
                holder.binding.guestValueLabel.text = stats.guestValue.toString()
            }

            // Uses the maximum, not the sum: home 6 and guest 3 gives total 6, so the home scale
            // is 1.0 and the guest scale is 0.5; both zero gives 0 instead of dividing by zero.
            val total = maxOf(stats.homeValue.toFloat(),stats.guestValue.toFloat())
            val homePercent = if (total==0f) 0.0f else stats.homeValue/total
            val guestPercent = if (total==0f) 0.0f else stats.guestValue/total


            holder.binding.homeBarProgress.scaleX = homePercent

            holder.binding.guestBarProgress.scaleX = guestPercent

            // Measured width is 0 before layout, so the pivot is set 100 ms later, at the
            // background's measured width, which makes the home bar scale from that edge.
            Handler().postDelayed({
                holder.binding.homeBarProgress.pivotX = holder.binding.homeBarBackground.measuredWidth.toFloat()
            },100)

            // A null colour leaves whatever tint the recycled holder already had.
            localTeamColor?.let {
                holder.binding.homeBarProgress.imageTintList = ColorStateList.valueOf(Color.parseColor("#${it}"))
            }

            guestTeamColor?.let {
                holder.binding.guestBarProgress.setBackgroundColor(Color.parseColor("#$it"))
            }

            // Case-sensitive; a title containing "cards" that is neither exact string shows the
            // image view with whatever drawable it already held.
            if(stats.titleStats?.contains("cards") == true){
                holder.binding.cardImage.show()
                when(stats.titleStats){
                    "Yellow cards" -> {
                        holder.binding.cardImage.setImageResource(R.drawable.ic_yellow_card_timeline_icon)
                    }
                    "Red cards" -> {
                        holder.binding.cardImage.setImageResource(R.drawable.ic_red_card_timeline_icon)
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
            println("MatchStatsAdapter.onBindViewHolder() thrown an exception")

        }
    }

    override fun getItemCount(): Int = dataProvider.size

    /**
     * Adapter data provider
     * @param value List<Stats> values
     */
    fun updateDataProvider(value: List<Stats>){
        dataProvider = value
        notifyDataSetChanged()
    }

    /**
     * Stores both colours and rebinds every row so the bars pick them up.
     */
    fun setColors(
        localTeamColor: String?,
        guestTeamColor: String?,
    ) {
        this.localTeamColor = localTeamColor
        this.guestTeamColor = guestTeamColor
        notifyDataSetChanged()
    }

}
