/*
 * Shows one row per prize in prizeArray. Each row gives a leg label, a status icon chosen from
 * prizeMap, the prize amount converted by the ticket's fx_rate, the lowest official remaining
 * units for that prize and the amount per remaining unit. ticketDetailResponse and both
 * collections must be filled before the list binds, because every row reads them.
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

class BettingDetailDistributionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var ticketDetailResponse: TicketDetailResponse? = null
    var prizeMap: MutableMap<Prizes, Boolean> = LinkedHashMap()
    /**
     * Sets the row count and order; every element must also be a key in prizeMap.
     */
    var prizeArray: ArrayList<Prizes> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.betting_destribution_layout, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // A WIN prize is labelled with all legs, e.g. leg_num 6 gives "6 of 6".
        if (prizeArray[position].prize_type_code == "WIN") {
            holder.itemView.findViewById<TextView>(R.id.poolName).text = String.format("%d of %d", ticketDetailResponse?.pool?.leg_num, ticketDetailResponse?.pool?.leg_num)

        } else {
            // Any other code must contain "_N" followed by a number; a code ending "_N2" with
            // leg_num 6 yields "4 of 6".
            val code = prizeArray[position].prize_type_code.split("_N")
            holder.itemView.findViewById<TextView>(R.id.poolName).text = String.format("%d of %d", ticketDetailResponse?.pool?.leg_num?.minus(code[1].toInt()), ticketDetailResponse?.pool?.leg_num)

        }
        // A true value shows ic_deposit_correct, and a false value shows ic_deposit_cancel.
        if (prizeMap.get(prizeArray[position])!!) {
            holder.itemView.findViewById<ImageView>(R.id.lostWinIcon).setImageResource(R.drawable.ic_deposit_correct)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.lostWinIcon).setImageResource(R.drawable.ic_deposit_cancel)
        }

        // Only OFFICIAL history entries for this prize count, and the smallest remaining_units is
        // used; with no match the units fall back to 0.0.
        val history = ticketDetailResponse!!.pool.history.filter { it.prize_code == prizeArray[position].prize_type_code }.filter { it.event_code == "OFFICIAL" }.minByOrNull { it.remaining_units }
        val remainingUnit = history?.remaining_units ?: 0.0
        val conversionAmount = (prizeArray[position].amount * ticketDetailResponse?.fx_rate!!)
        // The amount times fx_rate is divided by the remaining units, e.g. 100 × 1.0 / 4 = 25.0;
        // zero units shows 0.0 instead of dividing.
        val minimumDividend = if (remainingUnit > 0) {
            (prizeArray[position].amount * ticketDetailResponse?.fx_rate!!) / remainingUnit
        } else {
            0.0
        }

        holder.itemView.findViewById<TextView>(R.id.depositPrizeValue).text = (getFormattedAmount(conversionAmount))
        holder.itemView.findViewById<TextView>(R.id.remainingUnit).text = String.format("%.2f", remainingUnit)
        holder.itemView.findViewById<TextView>(R.id.minimumDividend).text = (getFormattedAmount(minimumDividend))
    }

    override fun getItemCount(): Int {
        return prizeArray.size
    }

    /**
     * Builds a new currency formatter for the default locale on each call, but always in GBP and
     * capped at two decimals.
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
