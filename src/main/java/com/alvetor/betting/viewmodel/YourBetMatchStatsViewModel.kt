/*
 * Loads a started leg's match timeline and team stats from the betting repository and exposes each
 * as LiveData. The two loads are independent calls that take the same match id, team ids and
 * kickoff time. Each success posts its result, so it may arrive off the main thread. A failure is
 * dropped and leaves the previous value in place.
 */
package com.alvetor.betting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetor.arsenal.models.Stats
import com.alvetor.arsenal.models.summary.Summary
import com.alvetor.betting.repository.BettingRepository

/** A started leg's match: its event timeline and its team stats. */
class YourBetMatchStatsViewModel : ViewModel() {
    private val repository = BettingRepository()

    private val _eventSummaryData = MutableLiveData<Summary>()
    val eventSummaryData: LiveData<Summary> = _eventSummaryData

    private val _matchStatsData = MutableLiveData<List<Stats>?>()
    val matchStatsData: LiveData<List<Stats>?> = _matchStatsData

    fun loadMatchEventData(matchId: String, homeId: String, awayId: String, matchDateTime: String) =
        repository.getMatchEvents(matchId, homeId, awayId, matchDateTime, { _eventSummaryData.postValue(it) }, {})

    fun loadMatchStatsData(matchId: String, homeId: String, awayId: String, matchDateTime: String) =
        repository.getMatchStats(matchId, homeId, awayId, matchDateTime, { _matchStatsData.postValue(it) }, {})
}
