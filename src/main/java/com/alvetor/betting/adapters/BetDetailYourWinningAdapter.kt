/*
 * Shows a list of cashout transactions, one row per OfferTransactionsData entry, with the sold
 * percentage, a date and a pound amount. The caller assigns offerTransactions and must notify the
 * adapter itself, because the default setter does not trigger a refresh.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.betting.model.OfferTransactionsData
import com.alvetor.betting.utils.convertServerTimeToLocalEstimated
import java.text.NumberFormat
import java.util.Currency

class BetDetailYourWinningAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var offerTransactions: List<OfferTransactionsData> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.betting_detail_yourwining_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Scales the fraction to a percentage with two decimals, using the default locale's
        // separator, so 0.256 becomes "25.60 % Cashout".
        holder.itemView.findViewById<TextView>(R.id.yourwinningsPer).text =
            "%.2f".format(offerTransactions[position].amount_sold_fraction * 100) + " %" + " Cashout"

        holder.itemView.findViewById<TextView>(R.id.yourWinningDate).text =
            convertServerTimeToLocalEstimated(offerTransactions[position].created_at, "EEE dd MMM")

        holder.itemView.findViewById<TextView>(R.id.yourWinningPrize).text =
            getFormattedAmount(offerTransactions[position].amount_sold)
    }

     /**
      * Uses the device locale's currency pattern but forces the pound currency and at most two
      * decimals, so in a UK locale 12.5 gives "£12.50".
      */
     fun getFormattedAmount(value: Double): String {
        val format = NumberFormat.getCurrencyInstance()
        format.maximumFractionDigits = 2
        format.currency = Currency.getInstance("GBP")
        return format.format(value)
    }

    override fun getItemCount(): Int {
        return offerTransactions.size
    }
}
