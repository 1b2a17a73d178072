/*
 * Shows a row of tab labels for consolation results and draws the selected one in medium weight
 * and the primary color. A tap on a label, a call to setSelectionIndex and a non-empty
 * updateDataProvider all go through handleItemSelection. That method stores the index, redraws
 * every row and then passes the chosen model to the callback if one is set.
 */
package com.alvetor.betting.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.ConsolationTabListItemBinding
import com.alvetor.betting.model.ResultsConsolationTabModel

@SuppressLint("NotifyDataSetChanged")
class ConsolationTabListAdapter(val context: Context) : RecyclerView.Adapter<ConsolationTabListAdapter.ListViewHolder>() {

    private var dataProvider: List<ResultsConsolationTabModel> = emptyList()
    /**
     * -1 means no tab is selected, so every row draws in the regular style.
     */
    private var selectedIndex: Int = -1
    private var _selectionCallBack: ((ResultsConsolationTabModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.consolation_tab_list_item, parent, false)
        return ListViewHolder(view)
    }

    override fun getItemCount() = dataProvider.size

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        if (position == selectedIndex) {
            // Looks the font up by family name; each bind creates the Typeface again.
            val typeFace = Typeface.create("rubik_medium", Typeface.BOLD)
            holder.binding.tabLabel.typeface = typeFace
            holder.binding.tabLabel.setTextColor(context.getColor(R.color.colorPrimary))
        } else {
            val typeFace = Typeface.create("rubik_regular", Typeface.NORMAL)
            holder.binding.tabLabel.typeface = typeFace
            holder.binding.tabLabel.setTextColor(context.getColor(R.color.black))
        }
        holder.binding.tabLabel.text = dataProvider[position].label
    }

    inner class ListViewHolder(listItemView: View): RecyclerView.ViewHolder(listItemView) {
        val binding = ConsolationTabListItemBinding.bind(listItemView)

        init {
            binding.tabLabel.setOnClickListener {
                // Reads the position at tap time because the row can move after binding;
                // NO_POSITION means it is no longer part of the list.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    handleItemSelection(position)
                }
            }
        }
    }

    private fun handleItemSelection(index: Int) {
        selectedIndex = index
        // The redraw is requested before the callback runs, so the callback sees the new
        // selectedIndex already stored.
        notifyDataSetChanged()
        _selectionCallBack?.invoke(dataProvider[selectedIndex])
    }

    /**
     * Behaves like a tap, so the callback also fires; value must be a valid index into the current
     * list or the lookup throws.
     */
    fun setSelectionIndex(value: Int) {
        handleItemSelection(value)
    }

    /**
     * Passing null stops selection changes from being reported.
     */
    fun setSelectionCallback(consumerFunc: ((ResultsConsolationTabModel) -> Unit)?) {
        this._selectionCallBack = consumerFunc
    }

    /**
     * Only a non-empty list triggers the callback; it resets the selection to the first tab. An
     * empty list clears the selection and the shown tabs.
     */
    fun updateDataProvider(value: List<ResultsConsolationTabModel>) {
        dataProvider = value
        if (value.isNotEmpty()) {
            this.setSelectionIndex(0)
        } else {
            selectedIndex = -1
            notifyDataSetChanged()
        }
    }
}
