/*
 * Holds the list state and callbacks shared by the betting-leg adapters. Subclasses must override
 * view creation and binding, because the base versions throw. Replacing the list redraws every
 * row, and the row count always equals the list size.
 */
package com.alvetor.betting.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.betting.model.LegSelectionModel
import com.alvetor.betting.model.PoolLegs
import kotlin.Pair

// Match Selection listing adapter
open class BaseBettingListAdapter : RecyclerView.Adapter<BaseBettingListAdapter.ViewHolder>() {
    protected var dataProvider: List<LegSelectionModel> = emptyList()
    /**
     * Read by the toggle listener to keep at most one of yes and no checked.
     */
    var singleSelectionEnabled = false
    /**
     * Must be assigned before any toggle fires, since reading an unassigned lateinit property
     * throws.
     */
    lateinit var legOptionSelectionCallBack: (PoolLegs, String) -> Unit

    protected var selectionCallback: ((Pair<LegSelectionModel, ArrayList<Int>>) -> Unit)? = null
    protected var showStatsCallback: ((PoolLegs) -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        TODO("Has to be implemented in descendant classes")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        TODO("Has to be implemented in descendant classes")
    }

    override fun getItemCount(): Int {
        return this.dataProvider.size
    }

    fun updateDataProvider(value:List<LegSelectionModel>) {
        this.dataProvider = value
        this.notifyDataSetChanged()
    }

    fun setItemSelectionCallback(value:((Pair<LegSelectionModel, ArrayList<Int>>) -> Unit)) {
        this.selectionCallback = value
    }

    fun setShowStatsDataCallback(value: (PoolLegs)->Unit) {
        this.showStatsCallback = value
    }
}
