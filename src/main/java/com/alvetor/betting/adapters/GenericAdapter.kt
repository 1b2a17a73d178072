/*
 * Base RecyclerView adapter whose item view type is itself a layout resource id. getItemViewType
 * asks the subclass for a layout, onCreateViewHolder inflates that id and passes the view to
 * ViewHolderFactory, and onBindViewHolder hands each item and the current selection to the holder.
 * Setting selectionIndex to a valid position calls a subclass hook and redraws the list.
 */
package com.alvetor.betting.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class GenericAdapter<T>(listItems: List<T>, protected val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected var listItems: List<T> = listItems
    /**
     * The value is always stored, but the hook and the redraw run only inside the list's range;
     * with 3 items, 2 triggers both, while -1 or 3 is just recorded.
     */
    var selectionIndex: Int = -1
        set(value) {
            field = value
            if (value in 0..(listItems.size - 1)) {
                handleSelectionIndexChange(value, listItems[value])
                notifyDataSetChanged()
            }
        }

    fun updateDataProvider(listItems: List<T>) = this.setItems(listItems)

    protected open fun handleSelectionIndexChange(selectionIndex: Int, data: T) {
    }

    interface Binder<in T> {

        fun bind(data: T, selectionIndex: Int, context: Context)
    }

    fun setItems(listItems: List<T>) {
        // This goes through the setter, and -1 is never in range, so no hook fires before the list
        // is swapped.
        this.selectionIndex = -1
        this.listItems = listItems
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            LayoutInflater.from(parent.context)
                    .inflate(viewType, parent, false)
                    .let { this.getViewHolder(it, viewType) }

    /**
     * Every holder returned by getViewHolder must implement Binder, or this cast throws at bind
     * time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Binder<T>).bind(listItems[position], this.selectionIndex, this.context)
    }

    override fun getItemCount(): Int = this.listItems.count()

    override fun getItemViewType(position: Int): Int = this.getLayoutId(position, this.listItems[position])

    @LayoutRes
    protected abstract fun getLayoutId(position: Int, obj: T): Int

    protected fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
            ViewHolderFactory.create(view, viewType, {selectionIndex = it})
}
