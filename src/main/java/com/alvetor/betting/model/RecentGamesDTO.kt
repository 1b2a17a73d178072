/*
 * Holds one team's recent results split into home, away and all games, and overrides equality so
 * arrays compare by content.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Arrays

data class RecentGamesDTO(
    @Expose
    @SerializedName("home_games")
    val homeGames: Array<GameResultDTO>,
    @Expose
    @SerializedName("away_games")
    val awayGames: Array<GameResultDTO>,
    @Expose
    @SerializedName("all_games")
    val allGames: Array<GameResultDTO>
) {

    /**
     * Kotlin data classes compare Array fields by reference, so without this override two
     * instances parsed from identical JSON would be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and any other runtime class.
        if (javaClass != other?.javaClass) return false

        // Smart-casts other so its arrays can be read below.
        other as RecentGamesDTO

        // All three game lists decide equality.
        if (!Arrays.equals(homeGames, other.homeGames)) return false
        // Arrays.equals walks both arrays in order, using each GameResultDTO's equals per element.
        if (!Arrays.equals(awayGames, other.awayGames)) return false
        if (!Arrays.equals(allGames, other.allGames)) return false

        return true
    }

    /**
     * Hashes all three game lists, matching equals.
     */
    override fun hashCode(): Int {
        var result = Arrays.hashCode(homeGames)
        // The 31 multiplier weights position, so swapping the home and away arrays usually changes
        // the hash.
        result = 31 * result + Arrays.hashCode(awayGames)
        result = 31 * result + Arrays.hashCode(allGames)
        return result
    }
}
