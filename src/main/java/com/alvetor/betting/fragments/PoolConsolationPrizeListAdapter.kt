/*
 * Adapts a list of strings, inflating the same stake-size list item layout for every position
 * regardless of its value.
 */
package com.alvetor.betting.fragments

import android.content.Context
import com.alvetor.arsenal.R
import com.alvetor.betting.adapters.GenericAdapter

class PoolConsolationPrizeListAdapter(
    list: List<String>,
    context: Context
) : GenericAdapter<String>(list, context) {
    override fun getLayoutId(position: Int, obj: String): Int = R.layout.pool_stake_size_list_item
}
