/*
 * Lists pools as clickable rows showing a formatted name, headline prize and start date.
 * updateDataProvider replaces the whole list and redraws every row. Clicks are forwarded as that
 * row's PoolDetailedInfoDTO to the callback set with setOnItemClickCallback.
 */
package com.alvetor.betting.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.BetResultsListItemBinding
import com.alvetor.betting.model.PoolDetailedInfoDTO
import com.alvetor.betting.utils.getFormattedHeadlinePrize
import com.alvetor.betting.utils.getFormattedPoolName
import com.alvetor.betting.utils.simplyFormatDate

class BetResultsListAdapter(val context: Context) : RecyclerView.Adapter<BetResultsListAdapter.ListViewHolder>() {

    private var dataProvider: List<PoolDetailedInfoDTO> = emptyList()
    private var itemClickCallback: ((PoolDetailedInfoDTO) -> Unit)? = null

    /**
     * Declared inner so the click listener reads the adapter's current list and callback when the
     * click happens, not when the row was bound.
     */
    inner class ListViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        val binding = BetResultsListItemBinding.bind(listItemView)

        init {
            // adapterPosition is -1 while the row has no position, and getOrNull then returns
            // null, so the click is ignored.
            binding.root.setOnClickListener { val data = dataProvider.getOrNull(adapterPosition) ?: return@setOnClickListener
                itemClickCallback?.invoke(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.bet_results_list_item, parent, false)
        return ListViewHolder(v)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Any formatting failure is only printed, and the row's labels keep whatever the recycled
        // view held before.
        try {
            val data = dataProvider[position]
            holder.binding.poolHeaderLabel.text = getFormattedPoolName(data.typeCode, data.name)
            holder.binding.poolPrizeLabel.text = getFormattedHeadlinePrize(data)
            holder.binding.poolTimeLabel.text = simplyFormatDate(data.scheduledStartTime, "dd/MM/yyyy")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int = dataProvider.size

    fun updateDataProvider(value: List<PoolDetailedInfoDTO>) {
        dataProvider = value
        notifyDataSetChanged()
    }

    fun setOnItemClickCallback(value: (PoolDetailedInfoDTO) -> Unit) {
        itemClickCallback = value
    }
}
