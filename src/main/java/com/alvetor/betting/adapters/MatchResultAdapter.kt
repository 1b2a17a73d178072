/*
 * Shows a team's recent results as rows, each with a score, the first letter of the result, a
 * result colour and a kit icon. Callers hand over the list through updateDataProvider, which
 * replaces it and rebinds every row. The kit icon depends on recentFormNavState: HOME shows the
 * away kit and AWAY shows the home kit. ALL looks the row up in homeGames to choose between the
 * two. Any exception during binding is printed and ends binding for that row.
 */
package com.alvetor.betting.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvetor.arsenal.App
import com.alvetor.arsenal.R
import com.alvetor.betting.constants.RecentFormWidgetNavState
import com.alvetor.betting.model.GameResultDTO
import com.squareup.picasso.Picasso

/**
 * Adapter for the recent form list used by the recent form widget.
 * Displays the match result (win, lose, draw) and score.
 *
 */
class MatchResultAdapter : RecyclerView.Adapter<MatchResultAdapter.ViewHolder>() {
    /**
     * Rows shown by the adapter; it is replaced only through updateDataProvider.
     */
    private var dataProvider = listOf<GameResultDTO>()
    var isHomeTeam = false
    /**
     * Read only in the ALL state, where a row counts as a home game if an entry here has the same
     * team id and date.
     */
    var homeGames = listOf<GameResultDTO>()
    var awayGames= listOf<GameResultDTO>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Setting this does not notify the adapter, so set it before updateDataProvider or rows keep
     * their old icons; null loads no icon.
     */
    var recentFormNavState: RecentFormWidgetNavState? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.recent_form_list_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: MatchResultAdapter.ViewHolder, position: Int) {
        try {
            val gameResult = dataProvider[position]
            // Fallback colour, still applied when generalResult is none of "win", "lose" or
            // "draw".
            var resultColor = "#cccccc"

            val scoreLbl = holder.itemView.findViewById<TextView>(R.id.recent_form_item_score_label)
            val winLbl = holder.itemView.findViewById<TextView>(R.id.recent_form_item_win_label)
            val avatarImage = holder.itemView.findViewById<ImageView>(R.id.team_icon)

            val iconUrl = when (recentFormNavState) {
                RecentFormWidgetNavState.HOME -> gameResult.team.awayKitIcon
                RecentFormWidgetNavState.AWAY -> gameResult.team.homeKitIcon
                RecentFormWidgetNavState.ALL -> {
                    // For example, a row for team 7 on a given date shows the away kit only if
                    // homeGames holds a team 7 entry with exactly that date; otherwise it shows
                    // the home kit.
                    if (homeGames.firstOrNull {it.team.id==gameResult.team.id&&it.date==gameResult.date} != null)
                        gameResult.team.awayKitIcon else gameResult.team.homeKitIcon
                }
                else -> null
            }

            // A recycled holder still shows the previous row's icon, so it is cleared before the
            // asynchronous load, and it stays cleared when iconUrl is null.
            avatarImage.setImageResource(android.R.color.transparent)

            iconUrl?.let {
                Picasso.with(App.getContext()).load(it).into(avatarImage)
            }


            scoreLbl.text = gameResult.score
            when (gameResult.generalResult) {
                "win" -> {
                    resultColor = "#417505"
                }
                "lose" -> {
                    resultColor = "#D0021B"
                }
                "draw" -> {
                    resultColor = "#878787"
                }
            }

            // "lose" becomes "L"; an empty generalResult makes first() throw, and the catch leaves
            // the colours unset.
            winLbl.text = gameResult.generalResult.first().uppercaseChar().toString()
            println("Result ${gameResult.generalResult}, color: $resultColor  score:${scoreLbl.text}")
            // If the layout has no background view, the label's text colour is not set either.
            holder.itemView.findViewById<View>(R.id.result_label_background)?.let {
               it.setBackgroundColor(Color.parseColor(resultColor))
                winLbl.setTextColor(Color.parseColor(resultColor))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = dataProvider.size

    /**
     * Adapter data provider
     * @param value List<GameResultDTO> values
     */
    fun updateDataProvider(value:List<GameResultDTO>){
        dataProvider = value
        notifyDataSetChanged()
    }

}
