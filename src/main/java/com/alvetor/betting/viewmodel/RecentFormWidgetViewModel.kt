/*
 * Holds which games (all, home or away) the home team's and away team's recent-form views show,
 * each in its own LiveData starting at ALL. Each setter changes one team only, so only that team's
 * observers are told. The setters use setValue, so they must run on the main thread.
 */
package com.alvetor.betting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetor.betting.constants.RecentFormWidgetNavState

/** Which games (all, home, away) each team's recent form shows. */
class RecentFormWidgetViewModel : ViewModel() {
    private val homeTeamNavState = MutableLiveData(RecentFormWidgetNavState.ALL)
    private val awayTeamNavState = MutableLiveData(RecentFormWidgetNavState.ALL)

    fun getHomeTeamNavState(): LiveData<RecentFormWidgetNavState> = homeTeamNavState

    fun getAwayTeamNavState(): LiveData<RecentFormWidgetNavState> = awayTeamNavState

    fun setHomeTeamNavigationState(state: RecentFormWidgetNavState) {
        homeTeamNavState.value = state
    }

    fun setAwayTeamNavigationState(state: RecentFormWidgetNavState) {
        awayTeamNavState.value = state
    }
}
