/*
 * Keeps the match stats screen's state in LiveData for the UI to observe. The selected tab starts
 * at OVERVIEW and changes only through setNavigationState. loadMatchData asks the repository for
 * one leg's match, sets the request status to IN_PROGRESS, and then sets it to SUCCESS or FAILURE
 * from the repository callbacks. A failed load leaves matchData at whatever value it held before,
 * so observers should check the status before trusting the data.
 */
package com.alvetor.androidmatch.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetor.betting.constants.BettingAPIRequestStatus
import com.alvetor.betting.constants.MatchStatsNavigationState
import com.alvetor.betting.model.MatchDataResponseDTO
import com.alvetor.betting.model.PoolLegs
import com.alvetor.betting.repository.BettingRepository

/**
 * The match stats screen's state: which tab shows, and the stats of the chosen leg's match.
 */
class MatchStatsViewModel : ViewModel() {
    /**
     * The repository is created by each ViewModel instance rather than passed in, so every screen
     * instance has its own.
     */
    private val repository = BettingRepository()

    private val _navigationState = MutableLiveData(MatchStatsNavigationState.OVERVIEW)
    val navigationState: LiveData<MatchStatsNavigationState> = _navigationState

    /**
     * This has no value until the first loadMatchData call.
     */
    private val _matchStatsRequestStatus = MutableLiveData<BettingAPIRequestStatus>()
    val matchStatsRequestStatus: LiveData<BettingAPIRequestStatus> = _matchStatsRequestStatus

    private val _matchData = MutableLiveData<MatchDataResponseDTO>()
    val matchData: LiveData<MatchDataResponseDTO> = _matchData

    fun setNavigationState(state: MatchStatsNavigationState) {
        // setValue applies the change at once but must run on the main thread, unlike the
        // postValue calls below.
        _navigationState.value = state
    }

    fun loadMatchData(leg: PoolLegs, context: Context) {
        // postValue lets loadMatchData and its callbacks run on any thread, with delivery queued
        // to the main thread.
        _matchStatsRequestStatus.postValue(BettingAPIRequestStatus.IN_PROGRESS)
        val event = leg.sport_event
        // The event id and both team ids are sent as strings, together with the start time and the
        // leg's type code.
        repository.getMatchData(context, event.id.toString(), event.add_info_json.home_id.toString(),
            event.add_info_json.away_id.toString(), event.sched_start, leg.type_code, {
                // The data is posted before SUCCESS, so a SUCCESS observer is not handed stale
                // match data from an earlier load.
                _matchData.postValue(it)
                _matchStatsRequestStatus.postValue(BettingAPIRequestStatus.SUCCESS)
            }, {
                // Only the status changes here, and matchData keeps its previous value.
                _matchStatsRequestStatus.postValue(BettingAPIRequestStatus.FAILURE)
            })
    }
}
