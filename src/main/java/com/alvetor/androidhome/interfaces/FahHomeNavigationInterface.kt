/*
 * The home's destinations: each method opens one module or screen and takes what that screen
 * needs, such as a sport's name, a league or classic id, a match or a product.
 */
package com.alvetor.androidhome.interfaces

import com.alvetor.androidhome.model.Match
import com.alvetor.androidhome.model.ProductModel

/** Where the home's taps lead; the host of the home fragment sets it. */
interface FahHomeNavigationInterface {
    fun openNewsModule(sportName: String)
    fun openSocialModule(sportName: String)
    fun openVideoModule(sportName: String)
    fun openMatchDetail(matchData: Match?)
    fun openPodCastModule(sportsName: String?)
    fun openFullLeagueTable(league_id: Int)
    fun openWcClassicVideo(classicId: Int)
    fun openSpecificProductPage(productData: ProductModel?)
    /**
     * The pool's fields, passed one by one in BettingModel's order.
     */
    fun openBetDetail(poolId: String?, name: String?, headLinePrice: String?, competitionName: String?, scheduleStart: String?, fxRate: String?, fxCurrency: String?)
    fun openEmailModule()
    fun openStoreMainScreen()
}
