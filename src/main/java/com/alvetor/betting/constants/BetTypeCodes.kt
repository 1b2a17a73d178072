package com.alvetor.betting.constants

/**
 * The football pool types, with textValue as the server's pool typeCode.
 */
enum class BetTypeCodes(val textValue: String) {
    FOOTBALL_HDA("HDA"),
    FOOTBALL_CORRECT_SCORE("CORRECT_SCORE"),
    FOOTBALL_BTTS("BTTS")
}

enum class MatchStatsNavigationState { OVERVIEW, HOME, AWAY }

enum class RecentFormWidgetNavState { ALL, HOME, AWAY }
