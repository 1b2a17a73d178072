/*
 * Shows match events as a vertical timeline, sorted by minute when the list is set. "HT" and "FT"
 * rows show a filled circle and print the type in the minute slot. Every other event prints its
 * minute and puts the player text and an action icon on the home or guest side, chosen by the
 * event's team. The connecting line is hidden on the last row.
 */
package com.alvetor.betting.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.MatchTimelineListItemBinding
import com.alvetor.arsenal.models.summary.Event
import com.alvetor.betting.utils.setInvisible
import com.alvetor.betting.utils.show
import com.alvetor.betting.utils.showIf

/**
 * Adapter for match timeline list on match timeline screen.
 * Displays match events
 *
 */
class MatchTimelineAdapter(val context: Context) : RecyclerView.Adapter<MatchTimelineAdapter.ListViewHolder>(){
    /**
     * Always held in ascending minute order, because updateDataProvider sorts before storing.
     */
    private var dataProvider = listOf<Event>()


    class ListViewHolder(private val listView: View) : RecyclerView.ViewHolder(listView){
        val binding = MatchTimelineListItemBinding.bind(listView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.match_timeline_list_item, parent, false))
    }

    override fun onBindViewHolder(holderList: ListViewHolder, position: Int) {
        val event = dataProvider[position]
        // Stays empty for HT/FT rows and for team values other than "visitorteam" and "localteam".
        var eventPlayerText = ""
        var eventLabel: TextView? = null
        var actionImage: ImageView? = null

        // Both sides are cleared on every bind because holders are recycled and only one side, or
        // neither, is filled below.
        holderList.binding.guestTeamEventLabel.text = ""
        holderList.binding.homeTeamEventLabel.text = ""
        holderList.binding.guestTeamActionIcon.setImageDrawable(null)
        holderList.binding.localTeamActionIcon.setImageDrawable(null)

        // The last row has no following event, so its line is hidden.
        holderList.binding.verticalLine.showIf(position != dataProvider.size-1)


        when {
            // The HT and FT branches are identical; both put the type itself where the minute
            // would go.
            event.type=="HT" -> {
                holderList.binding.timelineCirclePrimaryColor.show()
                holderList.binding.timelineCircleWhite.setInvisible()
                holderList.binding.minuteOutputLabel.setTextColor(context.getColor(R.color.white))
                holderList.binding.minuteOutputLabel.text = event.type
            }
            event.type=="FT" -> {
                holderList.binding.timelineCirclePrimaryColor.show()
                holderList.binding.timelineCircleWhite.setInvisible()
                holderList.binding.minuteOutputLabel.setTextColor(context.getColor(R.color.white))
                holderList.binding.minuteOutputLabel.text = event.type
            }
            else -> {
                holderList.binding.timelineCirclePrimaryColor.setInvisible()
                holderList.binding.timelineCircleWhite.show()
                holderList.binding.minuteOutputLabel.setTextColor(context.getColor(R.color.colorPrimary))
                // A minute of "45" is shown as "45'".
                holderList.binding.minuteOutputLabel.text = event.minute + "'"
                when {
                    // Exact string match on the team; any other value leaves eventLabel and
                    // actionImage null, so that row shows no text or icon.
                    event.team == "visitorteam" -> {
                        eventLabel = holderList.binding.guestTeamEventLabel
                        actionImage = holderList.binding.guestTeamActionIcon
                        eventPlayerText = event.player?:""
                        if (event.assist != null && event.assist!!.isNotEmpty()){
                            // The assist goes on a second line in parentheses, for example
                            // "Player\n(Assister)"; the local branch also adds a trailing space.
                            eventPlayerText += "\n(" + event.assist + ")"
                        }
                    }
                    event.team == "localteam" -> {
                        eventLabel = holderList.binding.homeTeamEventLabel
                        actionImage = holderList.binding.localTeamActionIcon
                        eventPlayerText = event.player?:""
                        if (event.assist != null && event.assist!!.isNotEmpty()){
                            eventPlayerText += "\n(" + event.assist + ") "
                        }
                    }
                }
            }
        }
        // Null when no side was chosen, so both labels stay cleared.
        eventLabel?.text = eventPlayerText
        // The icon is set only when the type maps to a drawable and a side was chosen. Otherwise
        // the image view stays empty.
        getImageIdByAction(event.type)?.let{
            actionImage?.setImageResource(it)
        }
    }

    /**
     * Types other than the four listed, including "HT" and "FT", map to null and get no icon.
     */
    private fun getImageIdByAction(action:String): Int?{
        return when (action) {
            "yellowcard" -> R.drawable.ic_yellow_card_timeline_icon
            "goal" -> R.drawable.ic_goal_timeline_icon
            "redcard" -> R.drawable.ic_red_card_timeline_icon
            "subst" -> R.drawable.ic_subst_timeline_icon
            else -> null
        }
    }

    override fun getItemCount(): Int = dataProvider.size

    /**
     * Adapter data provider
     * @param value List<Event> values
     */
    fun updateDataProvider(value: List<Event>){
        // Sorting numerically puts "9" before "45", where string order would not; equal minutes
        // keep their input order, and a minute that is not a plain number makes toFloat throw, so
        // the list is not replaced.
        dataProvider = value.sortedBy { it.minute.toFloat() }
        notifyDataSetChanged()
    }
}
