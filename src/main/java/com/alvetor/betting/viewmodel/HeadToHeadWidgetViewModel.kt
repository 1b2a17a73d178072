/*
 * Holds the head-to-head match list and an expanded flag, and publishes to the UI either every
 * match or only the first three. updateSourceData and toggleExpanded each change one input and
 * then call publish, so dataSet always matches the latest list under the current flag. The list
 * starts empty and collapsed, and a new list keeps the current flag.
 */
package com.alvetor.betting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetor.betting.model.HeadToHeadMatchDTO

/**
 * The head-to-head list: the latest few matches, or all of them while expanded.
 */
class HeadToHeadWidgetViewModel : ViewModel() {
    private var sourceData = arrayListOf<HeadToHeadMatchDTO>()

    private val _expandedStateData = MutableLiveData(false)
    val expandedStateData: LiveData<Boolean> = _expandedStateData

    private val _dataSet = MutableLiveData<List<HeadToHeadMatchDTO>>(emptyList())
    val dataSet: LiveData<List<HeadToHeadMatchDTO>> = _dataSet

    fun updateSourceData(matches: ArrayList<HeadToHeadMatchDTO>) {
        sourceData = matches
        publish()
    }

    fun toggleExpanded() {
        _expandedStateData.value = _expandedStateData.value != true
        publish()
    }

    private fun publish() {
        // Collapsed, five matches publish the first three and two matches publish both; expanded,
        // the source list itself is published.
        _dataSet.value = if (_expandedStateData.value == true) sourceData else sourceData.take(COLLAPSED_COUNT)
    }

    private companion object {
        const val COLLAPSED_COUNT = 3
    }
}
