/*
 * Renders betting tickets as rows, choosing which stake, free-play, cash-out, win and rollover
 * views are visible from each ticket's flags and amounts. The caller assigns
 * openSettledTicketModelList and isOpenBet directly; these plain properties do not notify the
 * adapter, so the caller must trigger the refresh. Each bind sets every visibility it touches in
 * both branches, because recycled views would otherwise keep the previous row's state. Taps pass
 * the row's ticket to itemClickListener.
 */
package com.alvetor.betting.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.betting.model.OpenSettledTicketModel
import com.alvetor.betting.utils.convertServerTimeToLocalEstimated

class OpenBetTicketAdapter  : RecyclerView.Adapter<OpenBetTicketAdapter.ViewHolder>() {

    var openSettledTicketModelList: List<OpenSettledTicketModel> = listOf()
    /**
     * Switches all rows at once: true shows cash-out state for open tickets, false shows the win
     * or cash-out outcome for settled ones.
     */
    var isOpenBet: Boolean = true
    /**
     * Defaults to a no-op so a tap before any listener is set does nothing.
     */
    var itemClickListener: (OpenSettledTicketModel) -> Unit = {}


    /**
     * Caches no child views; onBindViewHolder looks each one up with findViewById on every bind.
     */
    class ViewHolder        (view: View) : RecyclerView.ViewHolder(view)



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_betting_open_bets,
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return openSettledTicketModelList.size
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // Replaces whatever listener the recycled view had from its previous row, capturing this
        // bind's position.
        viewHolder.itemView.setOnClickListener {
            itemClickListener(openSettledTicketModelList[position])
        }

        // Free-play tickets hide the stake label and value and show the free-play icon and text;
        // the else branch restores the opposite state.
        if (openSettledTicketModelList[position].is_free_play){
            viewHolder.itemView.findViewById<TextView>(R.id.totalStakeLabelText).visibility = View.GONE
            viewHolder.itemView.findViewById<TextView>(R.id.totalStackValue).visibility = View.GONE


            viewHolder.itemView.findViewById<ImageView>(R.id.freePlayIcon).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.freePlayTextView).visibility = View.VISIBLE
        }else {
            viewHolder.itemView.findViewById<TextView>(R.id.totalStakeLabelText).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.totalStackValue).visibility = View.VISIBLE


            viewHolder.itemView.findViewById<ImageView>(R.id.freePlayIcon).visibility = View.GONE
            viewHolder.itemView.findViewById<TextView>(R.id.freePlayTextView).visibility  = View.GONE
        }



        if (isOpenBet){
            // open

            viewHolder.itemView.findViewById<TextView>(R.id.cashedOutText).visibility  = View.GONE
            viewHolder.itemView.findViewById<TextView>(R.id.cashOutValueText).visibility = View.GONE
            // The cash-out button first follows pool.has_offers, but an accepted offer below hides
            // it again.
            if ( openSettledTicketModelList[position].pool.has_offers) {
                viewHolder.itemView.findViewById<Button>(R.id.cashOutBtn).visibility = View.VISIBLE
            } else {
                viewHolder.itemView.findViewById<Button>(R.id.cashOutBtn).visibility =
                    View.GONE
            }

            // An accepted offer shows its amount with %s, which prints the Double as is, e.g. 12.5
            // gives "£12.5" rather than "£12.50".
            if (openSettledTicketModelList[position].offers_accepted > 0.0) {
                viewHolder.itemView.findViewById<Button>(R.id.cashOutBtn).visibility = View.GONE

                viewHolder.itemView.findViewById<TextView>(R.id.cashedOutText).visibility = View.VISIBLE
                viewHolder.itemView.findViewById<TextView>(R.id.cashedOutText).text = "Cashed out:"
                viewHolder.itemView.findViewById<TextView>(R.id.cashOutValueText).visibility = View.VISIBLE
                viewHolder.itemView.findViewById<TextView>(R.id.cashOutValueText).text = "£%s".format(openSettledTicketModelList[position].offers_accepted)

            } else {
                viewHolder.itemView.findViewById<TextView>(R.id.cashedOutText).visibility  = View.GONE
                viewHolder.itemView.findViewById<TextView>(R.id.cashOutValueText).visibility = View.GONE
            }
        }else {
            // settled

            viewHolder.itemView.findViewById<Button>(R.id.cashOutBtn).visibility = View.GONE

            // Winnings take priority and the shown total adds any accepted offer, e.g. winnings
            // 10.0 plus offers 2.5 gives "£12.50".
            if (openSettledTicketModelList[position].customer_winnings > 0.0){
                viewHolder.itemView.findViewById<TextView>(R.id.cashedOutText).visibility = View.VISIBLE
                viewHolder.itemView.findViewById<TextView>(R.id.cashedOutText).text = "Won:"
                viewHolder.itemView.findViewById<TextView>(R.id.cashOutValueText).visibility = View.VISIBLE
                viewHolder.itemView.findViewById<TextView>(R.id.cashOutValueText).text = "£%.2f".format(openSettledTicketModelList[position].customer_winnings  + openSettledTicketModelList[position].offers_accepted)
            }else if (openSettledTicketModelList[position].offers_accepted > 0.0) {
                viewHolder.itemView.findViewById<TextView>(R.id.cashedOutText).visibility  = View.VISIBLE
                viewHolder.itemView.findViewById<TextView>(R.id.cashedOutText).text = "Cashed out:"
                viewHolder.itemView.findViewById<TextView>(R.id.cashOutValueText).visibility = View.VISIBLE
                viewHolder.itemView.findViewById<TextView>(R.id.cashOutValueText).text = "£%s".format(openSettledTicketModelList[position].offers_accepted)
            } else {
                // Neither amount is positive, so both outcome views are hidden.
                viewHolder.itemView.findViewById<TextView>(R.id.cashedOutText).visibility  = View.GONE
                viewHolder.itemView.findViewById<TextView>(R.id.cashOutValueText).visibility = View.GONE

            }

        }

        if (openSettledTicketModelList[position].pool.rollover){
            viewHolder.itemView.findViewById<TextView>(R.id.rolleOverText).visibility = View.VISIBLE
        }else {
            viewHolder.itemView.findViewById<TextView>(R.id.rolleOverText).visibility = View.GONE
        }


        var name : String = ""
        name = openSettledTicketModelList[position].pool.name
        // Expands a short prefix in the pool name for three type codes; other codes keep the name.
        // E.g. type HDA with "1X2 Match" becomes "Home Draw Away - Match". replace changes every
        // occurrence, not only a leading one.
        if (openSettledTicketModelList[position].pool.type_code == "HDA"){
            name = name.replace("1X2 ", "Home Draw Away - ")

        } else  if (openSettledTicketModelList[position].pool.type_code == "BTTS"){
            name = name.replace("BTTS ", "Both Teams to Score - ")

        } else  if (openSettledTicketModelList[position].pool.type_code == "CORRECT_SCORE"){
            name = name.replace("CS ", "Correct Score - ")

        }

        viewHolder.itemView.findViewById<TextView>(R.id.betTypeName).text = name
        // Passes the pattern dd/MM/yyyy, so only the date of created_at is requested.
        viewHolder.itemView.findViewById<TextView>(R.id.betPlaceTime).text = convertServerTimeToLocalEstimated(openSettledTicketModelList[position].created_at, "dd/MM/yyyy")
        // Cost is shown with two decimals, e.g. 5.0 gives "£5.00"; it is set even when a free-play
        // ticket hides this view.
        viewHolder.itemView.findViewById<TextView>(R.id.totalStackValue).text = "£%.2f".format(openSettledTicketModelList[position].cost)

    }


}
