/*
 * Lists players under the top-assists heading, one "name total" line each, and an empty list
 * leaves the heading alone; the base page reads text() when it builds the view.
 */
package com.alvetor.androidhome.fragments

import com.alvetor.androidhome.R
import com.alvetor.androidhome.model.PlayerModel

/** The players with most assists. */
class FahBannerTopAssistFragment : FahBannerPageFragment() {
    private var players: List<PlayerModel> = emptyList()

    fun setPlayerData(players: List<PlayerModel>) {
        this.players = players
    }

    override fun text() = getString(R.string.home_banner_top_assists) + players.joinToString("") { "\n${it.name} ${it.total}" }
}
