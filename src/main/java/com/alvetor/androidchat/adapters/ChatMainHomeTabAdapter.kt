/*
 * Draws a fixed row of three tab labels, colouring the one at selectedTabIndex as selected and the
 * rest as plain tabs. A tap moves the selection to the tapped row, redraws every tab and then
 * hands that tab's label to the listener. setSelectedTabIndex moves the selection without calling
 * the listener.
 */
package com.alvetor.androidchat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alvetor.androidchat.R

/**
 * The tab row of the chat home; the listener gets the label of the tapped tab.
 */
class ChatMainHomeTabAdapter(private val context: Context) : RecyclerView.Adapter<ChatMainHomeTabAdapter.ViewHolder>() {

    /**
     * List order fixes the indexes: 0 is "Popular", which starts selected.
     */
    private val tabs = listOf("Popular", "Home", "Categories")
    private var selectedTabIndex = 0
    private var tabSelectionListener: ((tab: String) -> Unit)? = null

    class ViewHolder(val tab: TextView) : RecyclerView.ViewHolder(tab)

    fun setTabSelectionListener(listener: (tab: String) -> Unit) {
        tabSelectionListener = listener
    }

    fun setSelectedTabIndex(index: Int) {
        selectedTabIndex = index
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The layout's root must be a TextView, or this cast throws.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.fac_chat_home_tab_item, parent, false) as TextView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tab.text = tabs[position]
        holder.tab.setTextColor(ContextCompat.getColor(context,
            if (position == selectedTabIndex) R.color.chat_tab_selected else R.color.chat_tab))
        holder.tab.setOnClickListener {
            // The index is set before the listener runs, so tapping the third tab passes
            // "Categories".
            setSelectedTabIndex(holder.bindingAdapterPosition)
            tabSelectionListener?.invoke(tabs[selectedTabIndex])
        }
    }

    override fun getItemCount(): Int = tabs.size
}
