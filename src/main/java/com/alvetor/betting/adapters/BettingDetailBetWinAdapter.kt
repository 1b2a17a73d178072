/*
 * Fills a RecyclerView with one row per prize of a betting ticket, showing the legs the row
 * covers, a per-line value, a line count and the raw dividend. For non-WIN prizes,
 * onBindViewHolder picks one of value_n1 to value_n5 and divides it by a line count. That count
 * comes from one of the two counting helpers, chosen by whether value_win is positive. Both
 * helpers walk the pool's legs by index against the slash-separated selections string. Neither
 * public field has a setter, so changing one does not refresh the rows.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvetor.arsenal.R
import com.alvetor.betting.model.Prizes
import com.alvetor.betting.model.TicketDetailResponse

import android.widget.ImageView
import android.widget.TextView

import java.text.NumberFormat
import java.util.Currency

// The row views of betting_destribution_layout, looked up by id.
private val View.poolName get() = findViewById<TextView>(R.id.poolName)
private val View.lostWinIcon get() = findViewById<ImageView>(R.id.lostWinIcon)
private val View.depositPrizeValue get() = findViewById<TextView>(R.id.depositPrizeValue)
private val View.remainingUnit get() = findViewById<TextView>(R.id.remainingUnit)
private val View.minimumDividend get() = findViewById<TextView>(R.id.minimumDividend)

class BettingDetailBetWinAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Shared by every row and both counting helpers; binding casts its values to Double, so it
    // must be set before rows are bound.
    var ticketDetailResponse: TicketDetailResponse? = null
    // One row per entry, in list order.
    var winPrizeArray: List<Prizes> = listOf<Prizes>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.betting_destribution_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(winPrizeArray[position].prize_type_code != "WIN")
        {
            val valueRawN = when
            {
                // Branches are tried from N1 to N5, so the first tier found in the code with a
                // value above zero is used; a matching tier worth zero falls through to later
                // tests and finally to 0.0.
                winPrizeArray[position].prize_type_code.contains("N1") && ticketDetailResponse?.value_n1 as Double > 0  ->
                {
                    ticketDetailResponse?.value_n1
                }
                winPrizeArray[position].prize_type_code.contains("N2") && ticketDetailResponse?.value_n2 as Double > 0  ->
                {
                    ticketDetailResponse?.value_n2
                }
                winPrizeArray[position].prize_type_code.contains("N3") && ticketDetailResponse?.value_n3 as Double > 0 ->
                {
                    ticketDetailResponse?.value_n3
                }
                winPrizeArray[position].prize_type_code.contains("N4") && ticketDetailResponse?.value_n4 as Double > 0  ->
                {
                    ticketDetailResponse?.value_n4
                }
                winPrizeArray[position].prize_type_code.contains("N5") && ticketDetailResponse?.value_n5 as Double > 0  ->
                {
                    ticketDetailResponse?.value_n5
                }
                else->0.0
            }

            // A positive value_win sums the lines per leg; otherwise they are multiplied across
            // the legs that have no winner.
            val lines = when
            {
                ticketDetailResponse?.value_win as Double > 0 ->
                {
                    calculateLineCountsWhenOneWin()
                }
                else->calculateLineCountsWhenNoWin()

            }
            val valuePL = valueRawN!!/lines
            // The digits after "_N" give the tier; e.g. a code ending "_N2" with leg_num 6 shows
            // "4 of 6".
            val linePart = winPrizeArray[position].prize_type_code.split("_N")
            holder.itemView.poolName.text = String.format("%d of %d",ticketDetailResponse?.pool?.let { it.leg_num - linePart[1].toInt() },ticketDetailResponse?.pool?.leg_num)
            holder.itemView.lostWinIcon.setImageResource(R.drawable.ic_deposit_correct)
            holder.itemView.depositPrizeValue.text = getFormattedAmount(valuePL)
            holder.itemView.remainingUnit.text = lines.toString()
            holder.itemView.minimumDividend.text = getFormattedAmount(valueRawN)
        }
        else
        {
            //WIN has no N pairs. So N is replaced by simple 1
            holder.itemView.poolName.text = String.format("%d of %d",ticketDetailResponse?.pool?.leg_num,ticketDetailResponse?.pool?.leg_num)
            holder.itemView.lostWinIcon.setImageResource(R.drawable.ic_deposit_correct)
            val value = ticketDetailResponse?.value_win as Double
            // Dividing by 1 and showing "1" as the unit keeps the WIN row in the same layout as
            // the tier rows.
            holder.itemView.depositPrizeValue.text = getFormattedAmount(value/1)
            holder.itemView.remainingUnit.text ="1"
            holder.itemView.minimumDividend.text = getFormattedAmount(value)
        }
    }

    override fun getItemCount(): Int {
        return winPrizeArray.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Uses the default locale with GBP as the currency, so the locale decides symbol placement and
    // separators; e.g. 1234.5 shows as £1,234.50 in a UK locale.
    fun getFormattedAmount(value: Double):String {

        val df = NumberFormat.getCurrencyInstance()
        df.maximumFractionDigits = 2
        df.currency = Currency.getInstance("GBP")
        return  df.format(value)
    }
    //Sums the non-winning selections over all official legs
    fun calculateLineCountsWhenOneWin():Int
    {
        var lines = 0
        // Groups are matched to legs by position, so there must be one group per leg in pool
        // order. Each group holds comma-separated numbers, and only the first winning_selections
        // entry is compared.
        val selectedarray  = ticketDetailResponse?.selections?.split("/")

        for (position in ticketDetailResponse?.pool?.legs!!.indices)
            if(ticketDetailResponse?.pool?.legs!![position].official)
            {
                val selectedItemsToCompare = selectedarray!![position].split(",")
                var countNotReplacing = 0
                for (itemSelected: String in selectedItemsToCompare) {
                    if(!(ticketDetailResponse?.pool?.legs!![position].winning_selections[0].selections.contains(itemSelected.toInt())))
                    {
                        countNotReplacing++
                    }
                }
                // Example: groups "1,2/3" with winners {1} and {4} give 1 + 1 = 2; with no
                // official legs the result is 0.
                lines = lines + (countNotReplacing)
            }
        return lines
    }
    //Multiplies the non-winning selection counts of official legs in which no selection won
    fun calculateLineCountsWhenNoWin():Int
    {
        // Starts at 1, so the result is 1 when every official leg has a winner.
        var lines = 1
        val selectedarray  = ticketDetailResponse?.selections?.split("/")

        for (position in ticketDetailResponse?.pool?.legs!!.indices)
            if(ticketDetailResponse?.pool?.legs!![position].official)
            {
                var countNotReplacing = 0
                val selectedItemsToCompare = selectedarray!![position].split(",")
                var isReplacedFlag = false
                for (itemSelected: String in selectedItemsToCompare)
                {
                    if((ticketDetailResponse?.pool?.legs!![position].winning_selections[0].selections.contains(itemSelected.toInt())))
                    {
                        isReplacedFlag = true
                    }
                    else
                        countNotReplacing++
                }
                // Example: groups "1,2/3,5" with winners {7} and {3} give 2, because the second
                // leg is skipped when its 3 won.
                if(!isReplacedFlag)
                    lines *= countNotReplacing
            }
        return lines
    }
}
