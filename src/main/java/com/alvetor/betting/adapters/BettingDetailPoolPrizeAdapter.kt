/*
 * Shows one row per prize in prizesList, using the same row layout as the distribution list but
 * with the status icon hidden. In place of pool history it uses each prize's own win_units. Each
 * row gives a leg label, the amount converted by fx_rate, the win units and the amount per win
 * unit. ticketDetailResponse must be set before binding.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvetor.arsenal.R
import com.alvetor.betting.model.Prizes
import com.alvetor.betting.model.TicketDetailResponse

import java.text.NumberFormat
import java.util.Currency

class BettingDetailPoolPrizeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var ticketDetailResponse: TicketDetailResponse? = null
    var prizesList : List<Prizes> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.betting_destribution_layout, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (prizesList[position].prize_type_code == "WIN") {
            holder.itemView.findViewById<TextView>(R.id.poolName).text = String.format("%d of %d", ticketDetailResponse?.pool?.leg_num, ticketDetailResponse?.pool?.leg_num)

        } else {
            val code = prizesList[position].prize_type_code.split("_N")
            // A non-WIN code ending "_N1" subtracts 1 from leg_num, so leg_num 5 shows "4 of 5";
            // the code must contain "_N" followed by a number.
            holder.itemView.findViewById<TextView>(R.id.poolName).text = String.format("%d of %d", ticketDetailResponse?.pool?.leg_num?.minus(code[1].toInt()), ticketDetailResponse?.pool?.leg_num)

        }
        // The icon stays in the shared layout but takes no space in these rows.
        holder.itemView.findViewById<ImageView>(R.id.lostWinIcon).visibility = View.GONE
        val conversionAmount = (prizesList[position].amount * ticketDetailResponse?.fx_rate!!)
        // The per-unit value is amount × fx_rate / win_units, e.g. 50 × 2.0 / 4 = 25.0; zero
        // win_units gives 0.0.
        val minimumDividend = if (prizesList[position].win_units > 0) {
            (prizesList[position].amount * ticketDetailResponse?.fx_rate!!) / prizesList[position].win_units
        } else {
            0.0
        }

        holder.itemView.findViewById<TextView>(R.id.depositPrizeValue).text = (getFormattedAmount(conversionAmount))
        holder.itemView.findViewById<TextView>(R.id.remainingUnit).text = String.format("%.2f", prizesList[position].win_units)
        holder.itemView.findViewById<TextView>(R.id.minimumDividend).text = (getFormattedAmount(minimumDividend))
    }

    override fun getItemCount(): Int {
        return prizesList.size
    }

    /**
     * Formats the same way as the distribution list: default locale, GBP, and at most two
     * decimals.
     */
    fun getFormattedAmount(value: Double): String {
        val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance()
        currencyFormat.maximumFractionDigits = 2
        currencyFormat.setCurrency(Currency.getInstance("GBP"))
        return currencyFormat.format(value)
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

}
