package com.alvetor.betting.constants

import com.alvetor.arsenal.R

/**
 * Enum providing a method of identifying and accessing the human readable
 * form of various betting module states which the betting module supports and is aware of
 * */
enum class BettingNavigationState(val readableNameResId: Int) {
    /**
     * Leaving the betting section shows the Home title.
     */
    BETTING_SECTION_LEAVING(R.string.home),
    FREEPLAY(R.string.bet_nav_menu_freeplay),
    FOOTBALL_BETS(R.string.football_bets_screen_header),
    BET_CONFIRMATION_SCREEN(R.string.bet_confirmation_screen_header),
    MATCH_STATS_SCREEN(R.string.match_stats_screen_header),
    BET_SELECTION_SCREEN(R.string.bet_selection_screen_header),
    YOUR_BET_SCREEN(R.string.bet_your_bet_screen_header),
    BET_DETAIL_FRAGMENT(R.string.bet_detail_screen_header),
    BET_RESULTS(R.string.betting_results),
    BET_RESULT_DETAILED(R.string.bet_results_detailed),
    /**
     * Match stats reached from your bets use a different header depending on whether the leg has
     * started.
     */
    YOUR_BETS_MATCH_STATS_FOR_FINISHED_OR_IN_PLAY_LEGS(R.string.match_statistics_header),
    YOUR_BETS_MATCH_STATS_FOR_NOT_STARTED_LEG(R.string.match_stats_screen_header),
    /**
     * Free-play variants reuse the freeplay title, so several states share one text. Compare the
     * states, not their titles.
     */
    FOOTBALL_BETS_FREE_PLAY(R.string.bet_nav_menu_freeplay),
    BET_SELECTION_FREE_PLAY(R.string.bet_nav_menu_freeplay),
    BET_MYACCOUNT_SCREEN(R.string.preview_header_myaccount)
}
