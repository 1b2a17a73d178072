/*
 * Lays out horizontal pool cards, each with a trimmed pool name, a headline prize, a start date
 * and a rollover marker. updateDataProvider swaps the list and rebinds every card.
 * onBindViewHolder sizes each card, fills its views and wires a click that hands the card's
 * PoolShortInfoDTO to the callback given to setSelectionCallback.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.HorizontalLitItemLayoutBinding
import com.alvetor.betting.model.GetFreePlaysItemDTO
import com.alvetor.betting.model.PoolShortInfoDTO
import com.alvetor.betting.utils.convertServerTimeToLocalEstimated
import com.alvetor.betting.utils.convertDpToPx
import com.alvetor.betting.utils.screenRectDp
import com.alvetor.betting.utils.showIf
import com.alvetor.betting.utils.getFormattedPrize

class HorizontalPoolListAdapter() : RecyclerView.Adapter<HorizontalPoolListAdapter.ListViewHolder>() {

    private var selectionCallback: ((PoolShortInfoDTO) -> Unit)? = null
    private var dataProvider: List<PoolShortInfoDTO> = listOf()
    /**
     * Read only during binding, so it affects cards bound after it is assigned.
     */
    var freePlayData: GetFreePlaysItemDTO? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        val contactView = inflater.inflate(R.layout.horizontal_lit_item_layout, parent, false)
        return ListViewHolder(contactView)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val dto = dataProvider[position]

        // Takes the first fxRates entry whose currency is exactly "GBP". A null list, no match or
        // a null rate all fall back to 1.0. Here the converted prize only picks the card width.
        val currencyRate = dto.fxRates?.firstOrNull { it.currency == "GBP" }?.rate?.toDouble() ?: 1.0
        val headLinePrize = dto.headlinePrize.toDouble() * currencyRate

        var width = convertDpToPx(130f)
        var bottomMargin = convertDpToPx(10f)
        var widthMultiplier = convertDpToPx(150f)

        // The two-item case is checked first, so it wins even for prizes of a million or more. For
        // example, a 360dp-wide screen gives 360 / 2 - 15 = 165dp per card. Otherwise a card is
        // 172.5dp wide for large prizes and 150dp by default.
        when {
            dataProvider.size == 2 -> {
                widthMultiplier = convertDpToPx(screenRectDp.width() / 2 - 10f * 1.5f)
            }
            headLinePrize >= 1_000_000 -> {
                widthMultiplier = convertDpToPx(172.5f)
            }
            else -> {}
        }

        // The 130dp value held in width is passed as the height argument.
        val linearParams = ConstraintLayout.LayoutParams(
            widthMultiplier.toInt(),
            width.toInt()
        )

        // Every card but the last gets a 10dp end margin, which spaces the cards with no trailing
        // gap.
        if (position != dataProvider.size - 1) {
            linearParams.marginEnd = bottomMargin.toInt()
        }

        holder.binding.poolListItem.layoutParams = linearParams

        val header = holder.listItemView.findViewById<TextView>(R.id.horizontal_item_header)
        header.text = getPreprocessedBetName(dto.name)
        val orderClippedLabel = holder.listItemView.findViewById<ImageView>(R.id.rollover_outline)
        orderClippedLabel.showIf(dto.rollover == true)

        val rolloverLabel = holder.listItemView.findViewById<TextView>(R.id.rollover_text)
        rolloverLabel.showIf(dto.rollover == true)

        holder.listItemView.findViewById<TextView>(R.id.horizontal_item_prize_label).apply {
            // If anything here throws, the label is cleared so this recycled view shows no old text.
            try {
                val targetCurrency = "GBP"
                val convertAmountToTargetCurrency = dto.fxRates?.firstOrNull { it.currency == targetCurrency }?.rate?.toFloat() ?: 1f
                var amount = dto.headlinePrize.toFloat() * convertAmountToTargetCurrency

                // The rate cancels out, leaving headlinePrize times stakeSize. For example, a
                // prize of 100 at rate 1.25 gives 125, and a stake of 0.5 then gives 125 × 0.5 /
                // 1.25 = 50. A null stakeSize counts as 1.
                freePlayData?.let { data ->
                    amount = (amount * (data.stakeSize ?: 1f)) / convertAmountToTargetCurrency
                    println(amount)
                }

                text = getFormattedPrize(amount.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                text = ""
            }
        }

        holder.listItemView.findViewById<TextView>(R.id.horizontal_item_bottom_line_label).apply {
            text = convertServerTimeToLocalEstimated(dto.scheduledStartTime, "dd MMM yyyy")
        }

        // Reassigned on every bind, so a recycled view reports its current item. If no callback
        // has been set, a tap does nothing.
        holder.listItemView.setOnClickListener {
            selectionCallback?.invoke(dto)
        }
    }

    override fun getItemCount() = dataProvider.size

    fun updateDataProvider(value: List<PoolShortInfoDTO>) {
        dataProvider = value
        notifyDataSetChanged()
    }

    fun setSelectionCallback(callbackFunction: (PoolShortInfoDTO) -> Unit) {
        selectionCallback = callbackFunction
    }

    private fun getPreprocessedBetName(inputString: String): String {
        return try {
            // The search is case-sensitive, so "Super Pick 6" becomes "Pick 6". If "Pick" is
            // absent, the index is -1 and substring throws, and the catch returns the name
            // unchanged.
            val index = inputString.indexOf("Pick", 0, false)
            inputString.substring(index)
        } catch (e: Exception) {
            e.printStackTrace()
            inputString
        }
    }

    class ListViewHolder(val listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        val binding = HorizontalLitItemLayoutBinding.bind(listItemView)
    }
}
